package a9;

/** A completion target (minified): e takes the value handed on when a job completes. */
public interface d_2 {
    void e(Object value);
}
