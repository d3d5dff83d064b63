package app.dashboard

// LiveData observer that forwards each value to a Kotlin function
class FunctionObserver(
    private val type: Int,
    private val callback: (Nothing) -> kotlin.Unit
) : androidx.lifecycle.Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {
    override fun onChanged(t: Any?) {
        when (type) {
            else -> {
                // The dashboard's callbacks take a Boolean, the erase screen's a Pair or Triple.
                @Suppress("UNCHECKED_CAST")
                (callback as (Any?) -> kotlin.Unit).invoke(t)
            }
        }
    }
    /**
     * Exposes the wrapped function, so observers can be matched by the callback they wrap.
     */
    override fun getFunctionDelegate(): kotlin.Function<*> =
        callback as kotlin.Function<*>

    /**
     * Two observers are equal when they wrap the same callback, whatever their type. hashCode uses
     * the same callback, so the two agree.
     */
    override fun equals(other: Any?): Boolean {
        return when (type) {
            else -> {
                if (other is androidx.lifecycle.Observer<*> && other is kotlin.jvm.internal.FunctionAdapter) {
                    callback == (other as FunctionObserver).callback
                } else {
                    false
                }
            }
        }
    }

    override fun hashCode(): Int = when (type) {
        else -> callback.hashCode()
    }
}
