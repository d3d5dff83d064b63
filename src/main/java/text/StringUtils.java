/*
 * Each method calls one kotlin.text function. contains is case-sensitive, isBlank is true for
 * empty or whitespace-only text, and equalsText treats two nulls as equal.
 */
package text;

import kotlin.text.StringsKt;

/** String helpers, handing on to kotlin.text. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean contains(String text, String other) {
        return StringsKt.contains(text, other, false);
    }

    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }

    /** Equal ignoring case, as the save dialog compares names. */
    public static boolean equalsText(String a, String b) {
        return StringsKt.equals(a, b, true);
    }
}
