/*
 * Each one-letter method forwards to a single Kotlin runtime call, and the check methods throw
 * when their value is null.
 */
package w5;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/** Short names of Kotlin's Intrinsics (and trimIndent) used by the converted Java files. */
public final class m_2 {
    private m_2() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void s(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    /**
     * Removes the shared leading indent and a blank first and last line: "\n    a\n      b\n"
     * becomes "a\n  b".
     */
    public static String t(String text) {
        return StringsKt.trimIndent(text);
    }
}
