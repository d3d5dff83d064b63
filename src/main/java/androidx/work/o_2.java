package androidx.work;

/**
 * A class the minifier merged from several, told apart by kind.
 */
public final class o_2 {
    public final int kind;

    public o_2(int kind) {
        this.kind = kind;
    }
}
