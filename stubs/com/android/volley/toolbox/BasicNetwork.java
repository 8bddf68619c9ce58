// Stand-in for Volley's toolbox BasicNetwork (a replacement doing the real work): performs a request
// through the HurlStack, revalidating a cached entry with its ETag and Last-Modified, and retries
// once after a timeout with twice the time.
package com.android.volley.toolbox;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.dralafen.PooledByteArrayStream;

/**
 * Builds If-None-Match and If-Modified-Since from the request's cached entry, opens the connection
 * through HurlStack and reads the body into a pooled stream, and on a 304 reuses the cached body
 * with merged headers. Unlike Volley, whose timeout and retries come from each request's retry
 * policy and whose failures are typed errors such as TimeoutError or ServerError, this stub starts
 * every request at 2500 ms, retries a timeout once at double that, and throws plain VolleyError.
 */
public class BasicNetwork {
    private final HurlStack stack;
    private final ByteArrayPool pool = new ByteArrayPool(4096);

    public BasicNetwork(HurlStack stack) {
        this.stack = stack;
    }

    public NetworkResponse performRequest(Request<?> request) throws VolleyError {
        Map<String, String> requestHeaders = new HashMap<>();
        Cache.Entry entry = request.cacheEntry;
        if (entry != null) {
            if (entry.etag != null) {
                requestHeaders.put("If-None-Match", entry.etag);
            }
            if (entry.lastModified > 0) {
                requestHeaders.put("If-Modified-Since", HttpHeaderParser.formatEpochAsRfc1123(entry.lastModified));
            }
        }
        int timeout = 2500;
        for (int attempt = 0; ; attempt++) {
            HttpURLConnection connection = null;
            try {
                connection = stack.open(request, requestHeaders, timeout);
                int status = connection.getResponseCode();
                Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                List<Map.Entry<String, String>> allHeaders = new ArrayList<>();
                for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
                    if (field.getKey() != null) {
                        for (String value : field.getValue()) {
                            headers.put(field.getKey(), value);
                            allHeaders.add(new AbstractMap.SimpleImmutableEntry<>(field.getKey(), value));
                        }
                    }
                }
                if (status == HttpURLConnection.HTTP_NOT_MODIFIED && entry != null) {
                    // The cached body stands; the new headers replace the cached ones.
                    Map<String, String> merged = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                    merged.putAll(entry.responseHeaders);
                    merged.putAll(headers);
                    return new NetworkResponse(entry.data, merged, allHeaders);
                }
                byte[] body = read(status >= 400 ? connection.getErrorStream() : connection.getInputStream());
                if (status < 200 || status > 299) {
                    throw new VolleyError("HTTP " + status + " for " + request.url);
                }
                return new NetworkResponse(body, headers, allHeaders);
            } catch (SocketTimeoutException e) {
                if (attempt == 1) {
                    throw new VolleyError(e);
                }
                timeout *= 2;
            } catch (IOException e) {
                throw new VolleyError(e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }

    private byte[] read(InputStream in) throws IOException {
        if (in == null) {
            return new byte[0];
        }
        PooledByteArrayStream bytes = new PooledByteArrayStream(pool, 1024);
        byte[] buffer = pool.getBuf(1024);
        try {
            int count;
            while ((count = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            return bytes.toByteArray();
        } finally {
            in.close();
            pool.returnBuf(buffer);
            bytes.close();
        }
    }
}
