/*
 * Serves as a two-argument fold step with two shared instances: b (kind 0) builds the
 * comma-separated text that d_2.toString wraps in brackets, and c (kind 1) combines one h_2
 * element with a j_2 value.
 */
package d8

import kotlin.jvm.internal.Lambda

class c_2(
   @JvmField val a: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
   override operator fun invoke(acc: Any?, element: Any?): Any? {
      // kind 0 joins the element texts with ", "
      if (a == 0) {
         acc as String
         element as h_2
         if (acc.length == 0) return element.toString() else return "$acc, $element"
      }

      // any other kind adds the element to the context, keeping the f_2 element outermost
      acc as j_2
      element as h_2
      // Removing the element's key first means an entry with the same key is replaced rather than
      // duplicated; if that leaves k_2.a, the element alone is the result.
      var combined = acc.s(element.key)
      var result: j_2
      if (combined === k_2.a) {
         result = element
      } else {
         val interceptor = combined.i(f_2.a) as g_2?
         if (interceptor == null) {
            result = d_2(element, combined)
         } else {
            combined = combined.s(f_2.a)
            if (combined === k_2.a) {
               result = d_2(interceptor, element)
            } else {
               result = d_2(interceptor, d_2(element, combined))
            }
         }
      }

      return result
   }

   companion object {
      @JvmField
      val b = c_2(0)

      @JvmField
      val c = c_2(1)
   }
}
