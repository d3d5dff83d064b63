/*
 * Tests LimitedInputStream, built over a RecordingInputStream whose stream field is set directly,
 * and ExpectedLengthInputStream.
 */
package app.io.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import org.junit.Test;

public class InputStreamLimitsTest {
    private static LimitedInputStream limited(byte[] data) {
        RecordingInputStream recording = new RecordingInputStream();
        recording.stream = new ByteArrayInputStream(data);
        return new LimitedInputStream(recording);
    }

    @Test
    public void markCapsReadsAndSkipsUntilReset() throws IOException {
        LimitedInputStream in = limited(new byte[] {1, 2, 3, 4, 5, 6, 7, 8});
        in.mark(3);
        byte[] buffer = new byte[8];
        // After mark(3) and two bytes read, one byte is left under the cap. available says 1,
        // skip(5) skips 1, then reads give -1 and skip gives 0 though five bytes remain. reset
        // rewinds to the mark and lifts the cap, so all eight come back.
        assertEquals(2, in.read(buffer, 0, 2));
        assertEquals(1, in.available());
        assertEquals(1, in.skip(5));
        assertEquals(-1, in.read());
        assertEquals(-1, in.read(buffer, 0, 8));
        assertEquals(0, in.skip(1));
        in.reset();
        assertEquals(8, in.read(buffer, 0, 8));
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6, 7, 8}, buffer);
    }

    @Test
    public void expectedLengthFailsOnlyWhenTheStreamEndsShort() throws IOException {
        ExpectedLengthInputStream full = new ExpectedLengthInputStream(new ByteArrayInputStream(new byte[3]), 3);
        assertEquals(3, full.read(new byte[5]));
        assertEquals(-1, full.read());

        ExpectedLengthInputStream shorter = new ExpectedLengthInputStream(new ByteArrayInputStream(new byte[2]), 5);
        // available reports the expected 5, not the 2 present. After 1 byte and then 1 more, the
        // next read meets the end at 2 of 5 and throws.
        assertEquals(5, shorter.available());
        shorter.read();
        assertEquals(1, shorter.read(new byte[4], 0, 4));
        IOException e = assertThrows(IOException.class, () -> shorter.read(new byte[4]));
        assertEquals("Failed to read all expected data, expected: 5, but read: 2", e.getMessage());
    }
}
