/*
 * An element answers lookups for its own key only, folds by applying the operation once, and
 * removing its own key leaves the empty context k_2.a.
 */
package d8

/**
 * One element of a j_2 context, itself a context that holds only this element
 * (CoroutineContext.Element).
 */
interface h_2 : j_2 {
    val key: i_2

    override fun i(key: i_2): h_2? = if (this.key == key) this else null

    override fun m(initial: Any?, operation: (Any?, h_2) -> Any?): Any? = operation(initial, this)

    override fun s(key: i_2): j_2 = if (this.key == key) k_2.a else this
}
