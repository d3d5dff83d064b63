/*
 * Only plus has a body here, forwarding to s0_2.h; k_2 overrides it.
 */
package d8

/**
 * A set of elements indexed by key (as CoroutineContext): i = get,
 * m = fold, s = minusKey, j = plus.
 */
interface j_2 {
    fun i(key: i_2): h_2?

    fun m(initial: Any?, operation: (Any?, h_2) -> Any?): Any?

    fun s(key: i_2): j_2

    fun j(context: j_2): j_2 = s0_2.h(this, context)
}
