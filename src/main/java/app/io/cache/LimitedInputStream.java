/*
 * Caps reads from a RecordingInputStream to the read limit passed to mark() and lifts the cap on
 * reset(). computeReadLength clamps each request to the remaining budget and updateRemaining
 * deducts what was actually read or skipped, so read, skip and available share one counter.
 */
package app.io.cache;

import java.io.FilterInputStream;
import java.io.IOException;

public final class LimitedInputStream extends FilterInputStream {
    // Integer.MIN_VALUE means no mark is set, so reads are unlimited
    public int remaining = Integer.MIN_VALUE;

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized void mark(int i) {
        super.mark(i);
        // A new mark replaces the budget outright, discarding what an earlier mark had left.
        this.remaining = i;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized void reset() throws IOException {
        super.reset();
        this.remaining = Integer.MIN_VALUE;
    }

    public LimitedInputStream(RecordingInputStream recordingInputStream) {
        super(recordingInputStream);
    }

    public final long computeReadLength(long j) {
        int i = this.remaining;
        // An exhausted budget yields -1, which read turns into end of stream and skip into 0 bytes
        // skipped.
        if (i == 0) {
            return -1L;
        }
        // With remaining 5, a request of 8 is cut to 5 and a request of 3 passes as 3; without a
        // mark every request passes unchanged.
        return (i == Integer.MIN_VALUE || j <= ((long) i)) ? j : i;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int available() throws IOException {
        int i = this.remaining;
        if (i == Integer.MIN_VALUE) {
            return super.available();
        }
        return Math.min(i, super.available());
    }

    public final void updateRemaining(long j) {
        int i = this.remaining;
        // -1 is a read's end-of-stream result and must not be subtracted, or remaining would grow
        // by one.
        if (i != Integer.MIN_VALUE && j != -1) {
            this.remaining = (int) (i - j);
        }
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read() throws IOException {
        if (computeReadLength(1L) == -1) {
            return -1;
        }
        int read = super.read();
        updateRemaining(1L);
        return read;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        int computeReadLength = (int) computeReadLength(i2);
        if (computeReadLength == -1) {
            return -1;
        }
        int read = super.read(bArr, i, computeReadLength);
        // The deduction uses the count actually delivered, which can be less than the clamped
        // request.
        updateRemaining(read);
        return read;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final long skip(long j) throws IOException {
        long computeReadLength = computeReadLength(j);
        if (computeReadLength == -1) {
            return 0L;
        }
        long skip = super.skip(computeReadLength);
        updateRemaining(skip);
        return skip;
    }
}
