// Stand-in for the YouTube Data API v3 server (www.googleapis.com and youtube.googleapis.com), a
// replacement doing the real work: an HTTPS server on port 443 of this machine that answers the
// channels and playlistItems list requests from the JSON data file that the system property
// "youtube.data" names, read at each request (without it there are no channels). The run points
// the API's host names at this machine with the JVM's jdk.net.hosts.file (stubs/hosts); the
// server's key and self-signed certificate are in the PKCS12 file that the run's
// javax.net.ssl.trustStore names (made by the build with keytool, see pom.xml).
//
// The data file: {"channels": {"<channel id>": {"title", "description", "thumbnail",
// "videos": [{"id", "title", "description", "publishedAt", "thumbnail"}]}}}. A channel's uploads
// playlist is "UU" + its id after the "UC", newest video first. An image path without a scheme is
// a file beside the data file, given out as its file: URL.
package youtubedata;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class YouTubeDataServer {
    private YouTubeDataServer() {
    }

    /**
     * Starts the server once per JVM (whichever class loader asks) on port 443 of the address that
     * www.googleapis.com resolves to.
     */
    public static void start() throws Exception {
        synchronized (System.getProperties()) {
            if (System.getProperties().get(YouTubeDataServer.class.getName()) != null) {
                return;
            }
            HttpsServer server = HttpsServer.create(new InetSocketAddress("www.googleapis.com", 443), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(tls()));
            server.createContext("/youtube/v3/", YouTubeDataServer::answer);
            server.start();
            System.getProperties().put(YouTubeDataServer.class.getName(), server);
        }
    }

    /** TLS with the key in the run's trust store, which the stand-in servers on this machine share. */
    public static SSLContext tls() throws Exception {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        return tls;
    }

    private static void answer(HttpExchange exchange) throws IOException {
        int status = 200;
        JSONObject body;
        try {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String method = exchange.getRequestURI().getPath().substring("/youtube/v3/".length());
            // Only channels and playlistItems are served here; any other API method the real
            // service answers, such as videos or search, gets a 404.
            if (!exchange.getRequestMethod().equals("GET")
                    || !(method.equals("channels") || method.equals("playlistItems"))) {
                throw new ApiError(404, "notFound", "global", "Not Found", null);
            }
            body = method.equals("channels") ? channels(query, data()) : playlistItems(query, data());
        } catch (ApiError e) {
            status = e.code;
            body = e.json;
        } catch (JSONException | IOException e) {
            status = 500;
            body = new ApiError(500, "backendError", "global", "Backend Error", null).json;
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JSONObject channels(Map<String, String> query, Data data) throws ApiError, JSONException {
        // Parts that the real API also accepts for channels, such as brandingSettings or status,
        // fail here with a 400 unknownPart error.
        List<String> parts = check(query, Arrays.asList("part", "id", "key"),
                Arrays.asList("id", "snippet", "contentDetails", "statistics"));
        if (!query.containsKey("id")) {
            throw new ApiError(400, "missingRequiredParameter", "youtube.parameter",
                    "No filter selected. Expected one of: id", "parameters.");
        }
        JSONArray items = new JSONArray();
        for (String id : query.get("id").split(",")) {
            JSONObject channel = data.channels.optJSONObject(id);
            if (channel == null) {
                continue;
            }
            JSONObject item = new JSONObject().put("kind", "youtube#channel").put("id", id);
            if (parts.contains("snippet")) {
                item.put("snippet", new JSONObject().put("title", channel.getString("title"))
                        .put("description", channel.optString("description"))
                        .put("thumbnails", thumbnails(data, channel)));
            }
            if (parts.contains("contentDetails")) {
                item.put("contentDetails", new JSONObject().put("relatedPlaylists",
                        new JSONObject().put("likes", "").put("uploads", "UU" + id.substring(2))));
            }
            if (parts.contains("statistics")) {
                // Statistics carry only videoCount and hiddenSubscriberCount here, while the real
                // API also gives counts such as viewCount and subscriberCount.
                item.put("statistics", new JSONObject().put("hiddenSubscriberCount", false)
                        .put("videoCount", String.valueOf(channel.getJSONArray("videos").length())));
            }
            items.put(item);
        }
        return list("youtube#channelListResponse", items, items.length(), 5);
    }

    private static JSONObject playlistItems(Map<String, String> query, Data data) throws ApiError, JSONException {
        // pageToken is not among these names, so it gets a 400 here, and no answer carries a
        // nextPageToken, unlike the real API, which pages through long playlists.
        List<String> parts = check(query, Arrays.asList("part", "playlistId", "key", "maxResults"),
                Arrays.asList("id", "snippet", "contentDetails"));
        String playlistId = query.get("playlistId");
        if (playlistId == null) {
            throw new ApiError(400, "missingRequiredParameter", "youtube.parameter",
                    "No filter selected. Expected one of: playlistId", "parameters.");
        }
        int maxResults = 5;
        if (query.containsKey("maxResults")) {
            try {
                maxResults = Integer.parseInt(query.get("maxResults"));
            } catch (NumberFormatException e) {
                maxResults = -1;
            }
            if (maxResults < 0 || maxResults > 50) {
                throw new ApiError(400, "invalidParameter", "global", "Invalid value '" + query.get("maxResults")
                        + "'. Values must be within the range: [0, 50]", "maxResults");
            }
        }
        String channelId = "UC" + playlistId.substring(Math.min(2, playlistId.length()));
        // Only the uploads playlists (UU ids) of channels in the data file exist here; the real
        // API also lists ordinary playlists.
        JSONObject channel = playlistId.startsWith("UU") ? data.channels.optJSONObject(channelId) : null;
        if (channel == null) {
            throw new ApiError(404, "playlistNotFound", "youtube.playlistItem",
                    "The playlist identified with the request's <code>playlistId</code> parameter cannot be found.",
                    "playlistId");
        }
        // An uploads playlist lists the newest video first.
        List<JSONObject> videos = new ArrayList<>();
        JSONArray all = channel.getJSONArray("videos");
        for (int i = 0; i < all.length(); i++) {
            videos.add(all.getJSONObject(i));
        }
        videos.sort((a, b) -> b.optString("publishedAt").compareTo(a.optString("publishedAt")));
        JSONArray items = new JSONArray();
        for (int position = 0; position < Math.min(maxResults, videos.size()); position++) {
            JSONObject video = videos.get(position);
            String videoId = video.getString("id");
            JSONObject item = new JSONObject().put("kind", "youtube#playlistItem").put("id", playlistId + "." + videoId);
            if (parts.contains("snippet")) {
                item.put("snippet", new JSONObject().put("publishedAt", video.getString("publishedAt"))
                        .put("channelId", channelId).put("title", video.getString("title"))
                        .put("description", video.optString("description"))
                        .put("thumbnails", thumbnails(data, video))
                        .put("channelTitle", channel.getString("title")).put("playlistId", playlistId)
                        .put("position", position)
                        .put("resourceId", new JSONObject().put("kind", "youtube#video").put("videoId", videoId)));
            }
            if (parts.contains("contentDetails")) {
                item.put("contentDetails", new JSONObject().put("videoId", videoId)
                        .put("videoPublishedAt", video.getString("publishedAt")));
            }
            items.put(item);
        }
        return list("youtube#playlistItemListResponse", items, videos.size(), maxResults);
    }

    /** Checks the key, the parameter names and the part list, and returns the parts. */
    private static List<String> check(Map<String, String> query, List<String> names, List<String> partNames)
            throws ApiError {
        for (String name : query.keySet()) {
            if (!names.contains(name)) {
                throw new ApiError(400, "unexpectedParameter", "youtube.parameter",
                        "The request specifies an unexpected parameter: " + name, name);
            }
        }
        // Any non-empty key passes here, whereas the real API refuses a key it does not know with
        // an error.
        if (query.get("key") == null || query.get("key").isEmpty()) {
            throw new ApiError(403, "forbidden", "global",
                    "The request is missing a valid API key.", null);
        }
        if (query.get("part") == null || query.get("part").isEmpty()) {
            throw new ApiError(400, "required", "global", "Required parameter: part", "part");
        }
        List<String> parts = Arrays.asList(query.get("part").split(","));
        for (String part : parts) {
            if (!partNames.contains(part)) {
                throw new ApiError(400, "unknownPart", "youtube.part", "'" + part + "'", "part");
            }
        }
        return parts;
    }

    /** The item's image in the three sizes, or none when it has no image. */
    private static JSONObject thumbnails(Data data, JSONObject item) throws JSONException {
        JSONObject thumbnails = new JSONObject();
        String url = item.optString("thumbnail");
        if (!url.isEmpty()) {
            if (!url.contains(":")) {
                url = new File(data.folder, url).toURI().toString();
            }
            // All three sizes get the same url and no width or height, unlike the real API, which
            // gives each size its own image and dimensions.
            for (String size : new String[] {"default", "medium", "high"}) {
                thumbnails.put(size, new JSONObject().put("url", url));
            }
        }
        return thumbnails;
    }

    private static JSONObject list(String kind, JSONArray items, int total, int perPage) throws JSONException {
        // These list answers carry no etag or page tokens, which real list responses include.
        return new JSONObject().put("kind", kind).put("items", items)
                .put("pageInfo", new JSONObject().put("totalResults", total).put("resultsPerPage", perPage));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (!pair.isEmpty()) {
                    String[] nameValue = pair.split("=", 2);
                    query.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
                            nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
                }
            }
        }
        return query;
    }

    private static Data data() throws IOException, JSONException {
        String path = System.getProperty("youtube.data");
        if (path == null) {
            return new Data(new JSONObject(), null);
        }
        File file = new File(path).getAbsoluteFile();
        JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        return new Data(json.optJSONObject("channels") != null ? json.getJSONObject("channels") : new JSONObject(),
                file.getParentFile());
    }

    private static final class Data {
        final JSONObject channels;
        final File folder;

        Data(JSONObject channels, File folder) {
            this.channels = channels;
            this.folder = folder;
        }
    }

    /** An error answer in the API's error shape. */
    private static final class ApiError extends Exception {
        final int code;
        final JSONObject json;

        ApiError(int code, String reason, String domain, String message, String location) {
            this.code = code;
            try {
                JSONObject detail = new JSONObject().put("message", message).put("domain", domain).put("reason", reason);
                if (location != null) {
                    detail.put("location", location).put("locationType", location.equals("parameters.") ? "other" : "parameter");
                }
                String status = code == 400 ? "INVALID_ARGUMENT" : code == 403 ? "PERMISSION_DENIED"
                        : code == 404 ? "NOT_FOUND" : "INTERNAL";
                json = new JSONObject().put("error", new JSONObject().put("code", code).put("message", message)
                        .put("errors", new JSONArray().put(detail)).put("status", status));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
