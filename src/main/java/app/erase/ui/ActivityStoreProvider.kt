package app.erase.ui

import androidx.activity.ComponentActivity

class ActivityStoreProvider(val activity: ComponentActivity, val flag: Int) :
    () -> Any {
    override fun invoke(): Any {
        // Flags 0 and 2 return the store, and flag 1 or any other value the default factory.
        when(flag){
            0 -> return activity.viewModelStore
            1 -> return activity.defaultViewModelProviderFactory
            2 -> return activity.viewModelStore
            else -> return activity.defaultViewModelProviderFactory
        }
    }
}
