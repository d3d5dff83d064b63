package app.erase.ui

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.removeBackground.rmvBackground.RemoveBackgroundActivity
import contexts.ContextElement
import app.eraser.MenuItem
import flows.CheckedCollector
import jobs.BaseJob
import jobs.ChildJobHandle
import jobs.CoroutineJob
import jobs.JobKeys
import scopes.ScopedCoroutine

/**
 * Flag 0 forwards a menu pick. Any other flag is a fold step that checks one element of an
 * emitting context against the collector's context.
 */
class ActionHandler(val flag: Int, val target: Any) :
    (Any?, Any?) -> Any {
    override fun invoke(first: Any?, second: Any?): Any {
        when (flag) {
            // a menu entry was picked at the given position
            0 -> {
                val menu = first as MenuItem
                // The position comes from a Number, so any numeric box is accepted.
                val position = (second as Number).toInt()
                val activity = target as RemoveBackgroundActivity
                activity.menuController().selectMenu(position, menu.action)
                return Unit
            }
            // checks that an emission comes from the collecting coroutine
            else -> {
                // first is the running count of matching elements, and second is the element being
                // checked.
                val position = (first as Number).toInt()
                val element = second as ContextElement
                val key = element.key
                val elementJob = (target as CheckedCollector).collectContext.get(key)
                // For the job key, the loop walks up through scoped coroutines until it reaches
                // the collector's job or a job that is not scoped. Stopping anywhere else means
                // another coroutine emitted, and error() throws.
                if (key === JobKeys.JOB) {
                    val collectJob = elementJob as CoroutineJob?
                    var parent = element as CoroutineJob?
                    while (true) {
                        var next: CoroutineJob? = null
                        if (parent == null) break
                        if (parent === collectJob || parent !is ScopedCoroutine) break
                        val handle = BaseJob.PARENT_HANDLE.get(parent as BaseJob) as ChildJobHandle?
                        if (handle != null) {
                            next = handle.parent
                        }
                        parent = next
                    }
                    if (parent !== collectJob) {
                        error(
                            ("Flow invariant is violated:\n" +
                                    "\t\tEmission from another coroutine is detected.\n" +
                                    "\t\tChild of $parent, expected child of $collectJob.\n" +
                                    "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                    "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                        )
                    }
                    // A job is counted only when the collector's context has one.
                    return if (collectJob != null) position + 1 else position
                }
                // Other elements must be the same instance as in the collector's context. For
                // example, count 2 with a match gives 3, while a mismatch returns Int.MIN_VALUE so
                // the total stays negative.
                return if (element !== elementJob) Int.MIN_VALUE else position + 1
            }
        }
    }
}
