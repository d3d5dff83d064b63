package app.erase.ui

import androidx.activity.ComponentActivity

class ActivityStoreProvider(val activity: ComponentActivity, val flag: Int) :
    () -> Any {
    override fun invoke(): Any {
        // Flags 0 and 2 return p(), and flag 1 or any other value returns h().
        when(flag){
            0 -> return activity.p()
            1 -> return activity.h()
            2 -> return activity.p()
            else -> return activity.h()
        }
    }
}
