/*
 * Starts the app through its own launcher intent and saves a PNG of the first screen. The
 * configuration is fixed at 360 by 640 dp, xhdpi, and native graphics mode makes views really draw
 * into the bitmap. The companion's launch and screenshot helpers take any activity and view, not
 * just this one.
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app the way the launcher does (MyApp created first, then the MAIN/LAUNCHER activity of
 * the manifest) and writes target/screenshots/app.png. Run: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {

    @Test
    fun start() {
        // onActivity runs on the main thread with the resumed activity. Idling drains the work
        // posted during startup before the view is drawn.
        launch().onActivity { activity ->
            shadowOf(Looper.getMainLooper()).idle()
            println("Screenshot: " + screenshot(activity.window.decorView, "app.png"))
        }
    }

    companion object {
        /** The launcher's intent for this package, opened as a new task. */
        fun launch(): ActivityScenario<Activity> {
            val context = ApplicationProvider.getApplicationContext<Context>()
            // The !! fails the test with a NullPointerException if the manifest declares no
            // launcher activity for the package.
            return ActivityScenario.launch(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        }

        fun screenshot(view: View, name: String): File {
            // The bitmap takes the decor view's laid-out size. At xhdpi, 360 by 640 dp comes to
            // 720 by 1280 pixels.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // The path is relative to the working directory, so target/screenshots lands under the
            // directory the test runs from.
            val file = File("target/screenshots", name)
            file.parentFile!!.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            // Returns the absolute path, so the printed location can be opened directly.
            return file.absoluteFile
        }
    }
}
