/*
 * Every operation is a no-op: lookups miss, fold returns the initial value, and plus returns the
 * other context unchanged.
 */
package d8

/**
 * The context with no elements (EmptyCoroutineContext); a is its only instance, so callers compare
 * with ===.
 */
class k_2 private constructor() : j_2 {
    override fun i(key: i_2): h_2? = null

    override fun m(initial: Any?, operation: (Any?, h_2) -> Any?): Any? = initial

    override fun s(key: i_2): j_2 = this

    override fun j(context: j_2): j_2 = context

    companion object {
        @JvmField
        val a = k_2()
    }
}
