package common

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.internal.mlkit_vision_common.d3_2

/**
 * Base of every screen: shows it in the language saved by LocalizeActivity (d3_2.i); the device
 * language while none is saved.
 */
open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        d3_2.i(this)
    }
}
