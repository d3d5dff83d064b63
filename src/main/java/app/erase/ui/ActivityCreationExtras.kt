package app.erase.ui

import androidx.activity.ComponentActivity

class ActivityCreationExtras(val activity: ComponentActivity, val flag: Int) :
    () -> Any {
    fun creationExtras() = activity.defaultViewModelCreationExtras

    /**
     * Each call reads the extras afresh, and nothing is cached here.
     */
    override fun invoke(): Any {
        return creationExtras()

    }
}
