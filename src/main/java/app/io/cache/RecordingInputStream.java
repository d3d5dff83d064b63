/*
 * Delegates every InputStream call to the stream field, which must be assigned before any call.
 * For read and skip it stores any IOException in the exception field and then rethrows it, so the
 * failure stays readable after the call has unwound. A static deque, created empty at class load,
 * is shared by all instances.
 */
package app.io.cache;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class RecordingInputStream extends InputStream {
    public static final ArrayDeque pool;
    public IOException exception;
    public InputStream stream;

    @Override // java.io.InputStream
    public final void mark(int i) {
        this.stream.mark(i);
    }

    @Override // java.io.InputStream
    public final boolean markSupported() {
        return this.stream.markSupported();
    }

    static {
        // Reading the field forces CharTable's class initialisation
        char[] chars = CharTable.chars;
        pool = new ArrayDeque(0);
    }

    @Override // java.io.InputStream
    public final int available() throws IOException {
        // Unlike read and skip, available, close, mark and reset pass exceptions through without
        // recording them.
        return this.stream.available();
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        this.stream.close();
    }

    @Override // java.io.InputStream
    public final synchronized void reset() throws IOException {
        this.stream.reset();
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        try {
            return this.stream.read();
        } catch (IOException e) {
            // The stored exception is never cleared here, so a later successful read leaves the
            // old failure in place.
            this.exception = e;
            throw e;
        }
    }

    @Override // java.io.InputStream
    public final int read(byte[] bArr) throws IOException {
        try {
            return this.stream.read(bArr);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override // java.io.InputStream
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        try {
            return this.stream.read(bArr, i, i2);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override // java.io.InputStream
    public final long skip(long j) throws IOException {
        try {
            return this.stream.skip(j);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }
}
