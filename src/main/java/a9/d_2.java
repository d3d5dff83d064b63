/*
 * Single-method callback; implementations decide what the untyped value means to them.
 */
package a9;

/** A completion target: e takes the value handed on when a job completes. */
public interface d_2 {
    void e(Object value);
}
