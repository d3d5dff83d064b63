/*
 * Unit tests for how j combines h_2 elements keyed by i_2. j adds an element and replaces one with
 * the same key, i looks one up by key, and s removes one by key. k_2.a serves as the empty value,
 * and an element keyed by f_2.a stays last.
 */
package d8

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class ContextTest {
    private class Key(val name: String) : i_2

    private class Element(override val key: i_2, val name: String) : h_2 {
        override fun toString() = name
    }

    private class Interceptor : g_2 {
        override val key: i_2 = f_2.a
        override fun toString() = "I"
    }

    private val keyA = Key("A")
    private val keyB = Key("B")
    private val a = Element(keyA, "A")
    private val b = Element(keyB, "B")

    @Test
    fun plusAddsReplacesAndKeepsTheInterceptorOutermost() {
        val ab = a.j(b)
        assertEquals("[A, B]", ab.toString())
        assertSame(b, ab.i(keyB))
        // Adding A2 under keyA drops A and appends A2, so the order becomes [B, A2].
        assertEquals("[B, A2]", ab.j(Element(keyA, "A2")).toString())
        assertSame(ab, ab.j(k_2.a))
        // Combining with k_2.a on either side gives back the other operand itself.
        assertSame(a, k_2.a.j(a))

        val interceptor = Interceptor()
        val withInterceptor = a.j(interceptor).j(b)
        assertEquals("[A, B, I]", withInterceptor.toString())
        assertSame(interceptor, (withInterceptor as d_2).b)
        // Building b, then the interceptor, then a gives a combination that is equal and has the
        // same hash, so neither depends on the order of building.
        assertEquals(withInterceptor, b.j(interceptor).j(a))
        assertEquals(withInterceptor.hashCode(), b.j(interceptor).j(a).hashCode())
    }

    @Test
    fun minusKeyRemovesOnlyThatElement() {
        val ab = a.j(b)
        // Removing keyB from a two-element combination gives back the remaining element itself,
        // not a wrapper around it.
        assertSame(a, ab.s(keyB))
        assertSame(ab, ab.s(Key("C")))
        assertSame(k_2.a, ab.s(keyA).s(keyB))
        assertNull(ab.s(keyA).i(keyA))
        val keyC = Key("C")
        // C added in the middle and then removed leaves a combination equal to ab.
        assertEquals(ab, a.j(Element(keyC, "C")).j(b).s(keyC))
    }
}
