/*
 * A single shared key instance; equality is by identity.
 */
package d8

/**
 * The key of the g_2 interceptor element (ContinuationInterceptor.Key); a is its only instance.
 */
class f_2 private constructor() : i_2 {
    companion object {
        @JvmField
        val a = f_2()
    }
}
