// Stand-in for Volley's toolbox DiskBasedCache and its FileSupplier (a replacement doing the real
// work): one file per entry in the folder the supplier gives, the oldest files removed beyond 5 MB.
package com.android.volley.toolbox;

import android.util.Log;

import com.android.volley.Cache;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stores each entry as one file named from the hash codes of its key's two halves, holding the
 * key, ETag, dates, TTLs, headers and body; a failed read deletes the file. Unlike Volley, which
 * loads an index of every entry in initialize and evicts least recently used entries before
 * writing, this stub only creates the folder there and, after each write, deletes files by oldest
 * modification time until the folder holds at most 5 MB.
 */
public class DiskBasedCache implements Cache {
    private static final long MAX_BYTES = 5 * 1024 * 1024;

    /** Gives the cache folder; asked when the cache first needs it. */
    public interface FileSupplier {
        File get();
    }

    private final FileSupplier folder;

    public DiskBasedCache(FileSupplier folder) {
        this.folder = folder;
    }

    @Override
    public synchronized void initialize() {
        File root = folder.get();
        if (!root.exists() && !root.mkdirs()) {
            Log.e("Volley", "Unable to create cache dir " + root);
        }
    }

    @Override
    public synchronized Entry get(String key) {
        File file = fileFor(key);
        if (!file.exists()) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            if (!key.equals(in.readUTF())) {
                return null;
            }
            Entry entry = new Entry();
            entry.etag = in.readBoolean() ? in.readUTF() : null;
            entry.serverDate = in.readLong();
            entry.lastModified = in.readLong();
            entry.ttl = in.readLong();
            entry.softTtl = in.readLong();
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            List<Map.Entry<String, String>> allHeaders = new ArrayList<>();
            for (int count = in.readInt(); count > 0; count--) {
                String name = in.readUTF();
                String value = in.readUTF();
                headers.put(name, value);
                allHeaders.add(new AbstractMap.SimpleImmutableEntry<>(name, value));
            }
            entry.responseHeaders = headers;
            entry.allResponseHeaders = allHeaders;
            entry.data = new byte[in.readInt()];
            in.readFully(entry.data);
            return entry;
        } catch (IOException e) {
            file.delete();
            return null;
        }
    }

    @Override
    public synchronized void put(String key, Entry entry) {
        File file = fileFor(key);
        List<Map.Entry<String, String>> headers = entry.allResponseHeaders != null
                ? entry.allResponseHeaders : new ArrayList<>(entry.responseHeaders.entrySet());
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
            out.writeUTF(key);
            out.writeBoolean(entry.etag != null);
            if (entry.etag != null) {
                out.writeUTF(entry.etag);
            }
            out.writeLong(entry.serverDate);
            out.writeLong(entry.lastModified);
            out.writeLong(entry.ttl);
            out.writeLong(entry.softTtl);
            out.writeInt(headers.size());
            for (Map.Entry<String, String> header : headers) {
                out.writeUTF(header.getKey());
                out.writeUTF(header.getValue());
            }
            out.writeInt(entry.data.length);
            out.write(entry.data);
        } catch (IOException e) {
            Log.e("Volley", "Could not write cache entry for " + key, e);
            file.delete();
            return;
        }
        prune();
    }

    private File fileFor(String key) {
        int half = key.length() / 2;
        return new File(folder.get(), Integer.toHexString(key.substring(0, half).hashCode())
                + Integer.toHexString(key.substring(half).hashCode()));
    }

    private void prune() {
        File[] files = folder.get().listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (int i = 0; i < files.length && total > MAX_BYTES; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
