/*
 * Checks ArcFourState's key schedule. RC4's output loop runs here over its state fields, and the
 * bytes are compared with a known stream and with the JDK's ARCFOUR cipher. A zero-length key must
 * throw ArithmeticException.
 */
package app.io.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import org.junit.Test;

public class ArcFourStateTest {
    /** RC4 output from the scheduled state: the bytes the key stream starts with. */
    private static byte[] keyStream(ArcFourState s, int length) {
        byte[] out = new byte[length];
        int i = s.position;
        int j = s.offset;
        for (int n = 0; n < length; n++) {
            // The & 0xff keeps indices in 0 to 255 though state bytes are signed: (byte) 0xC3 is
            // -61, and (j - 61) & 0xff equals (j + 195) mod 256.
            i = (i + 1) & 0xff;
            j = (j + s.state[i]) & 0xff;
            byte t = s.state[i];
            s.state[i] = s.state[j];
            s.state[j] = t;
            out[n] = s.state[(s.state[i] + s.state[j]) & 0xff];
        }
        return out;
    }

    @Test
    public void scheduleGivesTheStandardKeyStream() throws Exception {
        // Published RC4 test vector: key "Key" starts with EB 9F 77 81 B7.
        byte[] stream = keyStream(new ArcFourState("Key".getBytes(StandardCharsets.US_ASCII)), 5);
        assertArrayEquals(new byte[] {(byte) 0xEB, (byte) 0x9F, 0x77, (byte) 0x81, (byte) 0xB7}, stream);

        // Key bytes above 0x7f are signed in Java; the JDK's RC4 cipher is the reference.
        byte[] key = {(byte) 0xff, (byte) 0x80, 0x01, (byte) 0xc3, 0x7f};
        Cipher rc4 = Cipher.getInstance("ARCFOUR");
        rc4.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "ARCFOUR"));
        // Encrypting 32 zero bytes yields the key stream itself, since XOR with zero leaves each
        // byte unchanged.
        assertArrayEquals(rc4.doFinal(new byte[32]), keyStream(new ArcFourState(key), 32));
    }

    @Test
    public void emptyKeyIsRefused() {
        assertThrows(ArithmeticException.class, () -> new ArcFourState(new byte[0]));
    }
}
