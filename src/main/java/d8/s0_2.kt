package d8

/**
 * The default plus of a j_2 context (CoroutineContext.plus).
 */
object s0_2 {
    /**
     * Adds every element of context to left; an element replaces one with the same key.
     */
    @JvmStatic
    fun h(left: j_2, context: j_2): j_2 =
        if (context === k_2.a) left else context.m(left, c_2.c) as j_2
}
