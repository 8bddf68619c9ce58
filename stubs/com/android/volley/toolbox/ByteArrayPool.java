// Stand-in for Volley's toolbox ByteArrayPool (a replacement doing the real work): reuses byte
// buffers up to a total size.
package com.android.volley.toolbox;

import java.util.ArrayList;
import java.util.List;

public class ByteArrayPool {
    /** Pooled buffers, smallest first. */
    private final List<byte[]> buffers = new ArrayList<>();
    private final int sizeLimit;
    private int size;

    public ByteArrayPool(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    /** A buffer of at least len bytes, from the pool when one is large enough. */
    public synchronized byte[] getBuf(int len) {
        for (int i = 0; i < buffers.size(); i++) {
            byte[] buf = buffers.get(i);
            if (buf.length >= len) {
                size -= buf.length;
                buffers.remove(i);
                return buf;
            }
        }
        return new byte[len];
    }

    /** Gives a buffer back; the smallest buffers leave the pool when it grows too large. */
    public synchronized void returnBuf(byte[] buf) {
        if (buf == null || buf.length > sizeLimit) {
            return;
        }
        int i = 0;
        while (i < buffers.size() && buffers.get(i).length < buf.length) {
            i++;
        }
        buffers.add(i, buf);
        size += buf.length;
        while (size > sizeLimit) {
            size -= buffers.remove(0).length;
        }
    }
}
