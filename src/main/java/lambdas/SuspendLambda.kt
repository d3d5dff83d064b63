/*
 * Base for coroutine lambdas that gives a short readable toString when no completion is attached.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package lambdas

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.FunctionBase

abstract class SuspendLambda(
  override val arity: Int,
  completion: Continuation<Any?>?
) : ContinuationImpl(completion), FunctionBase<Any?> {
  override fun toString(): String =
      if (completion == null) {
        // Renders the implemented function interface without its package prefix.
        var rendered = javaClass.genericInterfaces[0].toString()
        if (rendered.startsWith("kotlin.jvm.functions.")) {
          // 21 is the length of kotlin.jvm.functions., so kotlin.jvm.functions.Function2<...>
          // becomes Function2<...>.
          rendered = rendered.substring(21)
        }
        rendered
      } else super.toString()
}
