/*
 * Applies the saved language right after super.onCreate, so a subclass that inflates its layout
 * after calling super already gets the chosen strings.
 */
package common

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of every screen: shows it in the language saved by LocalizeActivity
 * (LocaleHelper.applySavedLanguage); the device language while none is saved.
 */
open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocaleHelper.applySavedLanguage(this)
    }
}
