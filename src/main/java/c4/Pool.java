/*
 * Only the cap is stored, set once by the constructor.
 */
package c4;

/**
 * A pool that keeps at most maxSize instances.
 */
public final class Pool {
    public final int maxSize;

    public Pool(int maxSize) {
        this.maxSize = maxSize;
    }
}
