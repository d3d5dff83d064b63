/*
 * Immutable: kind is set once and never changes.
 */
package helpers;

/**
 * One strategy constant; kind tells the shared instances apart.
 */
public final class Strategy {
    public final int kind;

    public Strategy(int kind) {
        this.kind = kind;
    }
}
