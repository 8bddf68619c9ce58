// Stand-in for Volley's toolbox HurlStack (a replacement doing the real work), under the obfuscated
// name the app's files use: opens the HttpURLConnection of a request.
package d.a.b.w;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import d.a.b.n;

public class f_2 {
    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE"};

    public HttpURLConnection open(n<?> request, Map<String, String> headers, int timeoutMillis) throws IOException {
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
