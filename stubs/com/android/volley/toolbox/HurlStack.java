// Stand-in for Volley's toolbox HurlStack (a replacement doing the real work): opens the
// HttpURLConnection of a request.
package com.android.volley.toolbox;

import com.android.volley.Request;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Sends no request body and none of the request's own headers, unlike Volley's HurlStack, which
 * writes both.
 */
public class HurlStack {
    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE"};

    public HttpURLConnection open(Request<?> request, Map<String, String> headers, int timeoutMillis) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        connection.setConnectTimeout(timeoutMillis);
        connection.setReadTimeout(timeoutMillis);
        connection.setUseCaches(false);
        connection.setDoInput(true);
        connection.setRequestMethod(METHODS[request.method]);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        return connection;
    }
}
