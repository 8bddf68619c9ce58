// Stand-in for Firebase Storage's download server (firebasestorage.googleapis.com), a replacement
// doing the real work: an HTTPS server on port 443 of this machine that answers
// GET /v0/b/<bucket>/o/<url-encoded object path> with the bytes of that object's file under the
// folder that the system property "firebase.storage" names (read at each request; without it no
// object is there), with its content type. A missing object gets 404 and an error JSON. The query
// (alt=media, token) is ignored. The buckets in the app's addresses (your-project-id, example-app,
// example-project) stand for the app's one bucket, so every bucket is served from that folder.
// The run points the host name at 127.0.0.2 with the JVM's jdk.net.hosts.file (stubs/hosts), so
// that it binds 443 beside the YouTube Data API stand-in; its key and self-signed certificate are
// in the PKCS12 file that the run's javax.net.ssl.trustStore names (made by the build with
// keytool, see pom.xml), loaded by YouTubeDataServer.tls().
package firebasestorage;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import youtubedata.YouTubeDataServer;

public final class StorageDownloadServer {
    private StorageDownloadServer() {
    }

    /**
     * Starts the server once per JVM (whichever class loader asks) on port 443 of the address that
     * firebasestorage.googleapis.com resolves to.
     */
    public static void start() throws Exception {
        synchronized (System.getProperties()) {
            if (System.getProperties().get(StorageDownloadServer.class.getName()) != null) {
                return;
            }
            HttpsServer server = HttpsServer.create(new InetSocketAddress("firebasestorage.googleapis.com", 443), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(YouTubeDataServer.tls()));
            server.createContext("/v0/b/", StorageDownloadServer::answer);
            server.start();
            System.getProperties().put(StorageDownloadServer.class.getName(), server);
        }
    }

    private static void answer(HttpExchange exchange) throws IOException {
        // getPath() is URL-decoded: <bucket>/o/<object path> after /v0/b/.
        String rest = exchange.getRequestURI().getPath().substring("/v0/b/".length());
        int slash = rest.indexOf('/');
        String object = slash > 0 && rest.startsWith("/o/", slash) ? rest.substring(slash + "/o/".length()) : "";
        String folder = System.getProperty("firebase.storage");
        File file = folder == null || object.isEmpty() ? null : new File(folder, object);
        int status = 200;
        byte[] body;
        String type;
        if (exchange.getRequestMethod().equals("GET") && file != null && file.isFile()) {
            body = Files.readAllBytes(file.toPath());
            type = Files.probeContentType(file.toPath());
            if (type == null) {
                type = "application/octet-stream";
            }
        } else {
            status = 404;
            body = "{\n  \"error\": {\n    \"code\": 404,\n    \"message\": \"Not Found.\"\n  }\n}"
                    .getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=UTF-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
