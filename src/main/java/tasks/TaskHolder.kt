package tasks

import android.net.Uri
import android.view.InputEvent
import kotlin.coroutines.Continuation

/**
 * Holds the measurement manager that LoadTask, InputEventTask and UriTask call.
 */
class TaskHolder(val manager: Manager) {
    /**
     * The manager's suspending calls in their compiled form: each takes the caller's continuation
     * and returns its value or COROUTINE_SUSPENDED.
     */
    interface Manager {
        /** The measurement API status. */
        fun a(continuation: Continuation<Any?>): Any?

        /** Registers a source from uri, with the event that led to it. */
        fun b(uri: Uri, event: InputEvent, continuation: Continuation<Any?>): Any?

        /** Registers a trigger from uri. */
        fun c(uri: Uri, continuation: Continuation<Any?>): Any?
    }
}
