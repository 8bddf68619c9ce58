// Stand-in for Volley's Cache and Cache.Entry (a replacement doing the real work; the disk cache is
// toolbox.DiskBasedCache).
package com.android.volley;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public interface Cache {
    /** The entry stored under the key, or null. */
    Entry get(String key);

    void put(String key, Entry entry);

    /** Prepares the storage; called on the cache thread before the first get. */
    void initialize();

    class Entry {
        public byte[] data;
        public String etag;
        public long serverDate;
        public long lastModified;
        /** Time after which the entry is expired. */
        public long ttl;
        /** Time after which the entry must be checked with the server before use. */
        public long softTtl;
        public Map<String, String> responseHeaders = Collections.emptyMap();
        public List<Map.Entry<String, String>> allResponseHeaders;

        public boolean refreshNeeded() {
            return softTtl < System.currentTimeMillis();
        }
    }
}
