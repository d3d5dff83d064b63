/*
 * Holds an RC4 cipher state: a 256-byte permutation plus two counters; one constructor derives the
 * permutation from a key and zeroes both counters, the other adopts a given array and counters
 * without copying.
 */
package app.io.cache;

public final class ArcFourState {
    public int offset;
    public int position;
    public final byte[] state;

    // RC4 key scheduling: builds the permutation from the key
    public ArcFourState(byte[] key) {
        this.state = new byte[256];
        for (int i = 0; i < 256; i++) {
            this.state[i] = (byte) i;
        }
        int j = 0;
        for (int i = 0; i < 256; i++) {
            byte[] state = this.state;
            byte current = state[i];
            // Additions bind before & 0xff, so negative signed bytes still wrap j into 0..255; an
            // empty key throws ArithmeticException from the modulo.
            j = j + current + key[i % key.length] & 0xff;
            state[i] = state[j];
            state[j] = current;
        }
        this.position = 0;
        this.offset = 0;
    }

    public ArcFourState(int position, int offset, byte[] state) {
        this.state = state;
        this.position = position;
        this.offset = offset;
    }
}
