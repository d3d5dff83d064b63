/*
 * Index n gives n's lowercase hex digit, so 10 yields 'a'.
 */
package app.io.cache;

/**
 * The hex digits the cache utilities write keys with.
 */
public final class CharTable {
    public static final char[] chars = "0123456789abcdef".toCharArray();
}
