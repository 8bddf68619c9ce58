// Stand-in for Volley's NetworkResponse (a replacement doing the real work).
package com.android.volley;

import java.util.List;
import java.util.Map;

public class NetworkResponse {
    public final byte[] data;
    /** Response headers by name, names compared without case. */
    public final Map<String, String> headers;
    /** Every response header, in order, repeated names included. */
    public final List<Map.Entry<String, String>> allHeaders;

    public NetworkResponse(byte[] data, Map<String, String> headers, List<Map.Entry<String, String>> allHeaders) {
        this.data = data;
        this.headers = headers;
        this.allHeaders = allHeaders;
    }
}
