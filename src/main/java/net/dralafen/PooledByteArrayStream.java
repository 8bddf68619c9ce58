/*
 * Grows an in-memory byte stream with buffers borrowed from a Volley ByteArrayPool: the
 * constructor borrows at least 256 bytes, each write first swaps in a larger pooled buffer when
 * needed, and close returns the buffer.
 */
package net.dralafen;

import com.android.volley.toolbox.ByteArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PooledByteArrayStream extends ByteArrayOutputStream {
    public final ByteArrayPool pool;

    public PooledByteArrayStream(ByteArrayPool pool, int initialSize) {
        this.pool = pool;
        this.buf = pool.getBuf(Math.max(initialSize, 256));
    }

    public final void ensureCapacity(int minCapacity) {
        // Example: count 250 in a 256-byte buffer plus a 10-byte write borrows at least 520 bytes,
        // copies the 250 and returns the old buffer.
        if (this.count + minCapacity > this.buf.length) {
            byte[] newBuf2 = pool.getBuf(2 * (this.count + minCapacity));
            System.arraycopy(this.buf, 0, newBuf2, 0, this.count);
            this.pool.returnBuf(this.buf);
            this.buf = newBuf2;
        }
    }

    @Override
    public void close() throws IOException {
        this.pool.returnBuf(this.buf);
        this.buf = null;
        super.close();
    }

    @Override
    public void finalize() {
        this.pool.returnBuf(this.buf);
    }

    @Override
    public synchronized void write(int oneByte) {
        ensureCapacity(1);
        super.write(oneByte);
    }

    @Override
    public synchronized void write(byte[] buffer, int offset, int len) {
        ensureCapacity(len);
        super.write(buffer, offset, len);
    }
}
