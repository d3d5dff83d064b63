/*
 * Immutable holder of a single int, set once at construction.
 */
package androidx.work;

/**
 * One class for several uses, told apart by kind.
 */
public final class o_2 {
    public final int kind;

    public o_2(int kind) {
        this.kind = kind;
    }
}
