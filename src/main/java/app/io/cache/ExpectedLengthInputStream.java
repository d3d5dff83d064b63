/*
 * Wraps a stream, counts the bytes it delivers, and turns an early end of stream into an
 * IOException when fewer than expectedLength arrived. Every read path hands its result to
 * onBytesRead, which adds positive counts and checks the shortfall when it sees -1.
 */
package app.io.cache;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExpectedLengthInputStream extends FilterInputStream {
    public int bytesRead;
    public final long expectedLength;

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] bArr) throws IOException {
        // Delegates to the ranged read so counting happens in one place.
        return read(bArr, 0, bArr.length);
    }

    public ExpectedLengthInputStream(InputStream inputStream, long expectedLength) {
        super(inputStream);
        this.expectedLength = expectedLength;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized int available() throws IOException {
        // Reports the larger of the bytes still owed and what the source has ready; expected 100,
        // read 40, in.available() 10 gives 60.
        return (int) Math.max(this.expectedLength - this.bytesRead, this.in.available());
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized int read() throws IOException {
        int read;
        read = super.read();
        // A returned byte becomes a count of 1 and end of stream becomes -1, matching the ranged
        // read's convention.
        onBytesRead(read >= 0 ? 1 : -1);
        return read;
    }

    // Counts bytes read; at end of stream fails if fewer than expected arrived
    public final void onBytesRead(int i) throws IOException {
        if (i >= 0) {
            this.bytesRead += i;
        } else if (this.expectedLength - this.bytesRead > 0) {
            StringBuilder message = new StringBuilder("Failed to read all expected data, expected: ")
                    .append(this.expectedLength)
                    .append(", but read: ");
            message.append(this.bytesRead);
            throw new IOException(message.toString());
        }
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized int read(byte[] bArr, int i, int i2) throws IOException {
        int read;
        read = super.read(bArr, i, i2);
        onBytesRead(read);
        return read;
    }
}
