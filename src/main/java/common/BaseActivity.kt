package common

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale

/**
 * Base of every screen: shows it in the language saved by LocalizeActivity ("setLanguage" in
 * BG_PREFS); the device language while none is saved.
 */
open class BaseActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        val code = newBase.getSharedPreferences("BG_PREFS", Context.MODE_PRIVATE).getString("setLanguage", "")
        if (code.isNullOrEmpty()) {
            super.attachBaseContext(newBase)
            return
        }
        val locale = Locale(code)
        Locale.setDefault(locale)
        val config = Configuration(newBase.resources.configuration)
        config.setLocale(locale)
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }
}
