/*
 * Holds a left-nested chain in which b is the outer element and a is everything to its left,
 * ending in a node that is not a d_2. Lookup i walks leftward and returns the first non-null
 * match, s rebuilds only the nodes to the right of a removed element, and m folds from the
 * leftmost node outward.
 */
package d8

import java.io.Serializable

class d_2(
    element: h_2,
    left: j_2
) : j_2,
    Serializable {
    @JvmField
    val a: j_2 = left

    @JvmField
    val b: h_2 = element

    private operator fun contains(element: h_2): Boolean {
        return i(element.key) == element
    }

    private fun containsAll(context: d_2): Boolean {
        var cur: d_2 = context
        while (true) {
            if (!contains(cur.b)) {
                return false
            }
            val next: j_2 = cur.a
            if (next !is d_2) {
                // The last left node is cast to h_2, so a chain ending in any other j_2 fails here
                // with ClassCastException.
                return contains(next as h_2)
            }
            cur = next
        }
    }

    private fun size(): Int {
        var cur: d_2 = this
        // Counting starts at 2 for this node's b and the final left node; d_2(x, d_2(y, z)) has
        // size 3.
        var size = 2
        while (true) {
            val next = cur.a
            if (next !is d_2) {
                return size
            }
            cur = next
            size++
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else {
            if (other is d_2) {
                // Equal sizes plus every element of this being found in other make equality
                // independent of order; hashCode sums the element hashes, which is order
                // independent too.
                if (other.size() == this.size() && other.containsAll(this)) {
                    return true
                }
            }

            return false
        }
    }

    override fun hashCode(): Int {
        return a.hashCode() + b.hashCode()
    }

    override fun i(key: i_2): h_2? {
        var cur: d_2 = this
        while (true) {
            val element = cur.b.i(key)
            if (element != null) {
                return element
            }
            val next = cur.a
            if (next !is d_2) {
                return next.i(key)
            }
            cur = next
        }
    }

    override fun m(initial: Any?, operation: (Any?, h_2) -> Any?): Any? {
        return operation.invoke(a.m(initial, operation), b)
    }

    override fun s(key: i_2): j_2 {
        if (b.i(key) != null) {
            return a
        } else {
            var result: j_2 = b
            val minusKey = a.s(key)
            // An unchanged left side returns this instead of a copy; if the left side reduces to
            // k_2.a, only b remains.
            if (minusKey === a) {
                result = this
            } else if (minusKey !== k_2.a) {
                result = d_2(b, minusKey)
            }

            return result
        }
    }

    override fun j(context: j_2): j_2 {
        return s0_2.h(this,
            context)
    }

    override fun toString(): String {
        return "[" + m("",
            c_2.b) as String + "]"
    }
}
