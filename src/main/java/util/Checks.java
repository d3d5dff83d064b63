/*
 * Static pass-throughs to kotlin.jvm.internal.Intrinsics. The three check methods throw
 * NullPointerException, naming the parameter or expression, when the value is null.
 * throwUninitializedPropertyAccessException always throws. areEqual is a null-safe equals where
 * two nulls are equal.
 */
package util;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null and equality checks, as the converted Java files call them. */
public final class Checks {
    private Checks() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void throwUninitializedPropertyAccessException(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
