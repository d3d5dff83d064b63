package w5;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** u = Kotlin listOf(vararg). */
public final class c0_2 {
    private c0_2() {
    }

    /**
     * An empty array gives Kotlin's empty list; otherwise the list holds the array's elements in
     * order.
     */
    public static List u(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
