package app.erase.ui

import androidx.activity.ComponentActivity

class ActivityCreationExtras(val activity: ComponentActivity, val flag: Int) :
    () -> Any {
    fun creationExtras() = activity.f()

    /**
     * Each call reads activity.f() afresh, and nothing is cached here.
     */
    override fun invoke(): Any {
        return creationExtras()

    }
}
