/*
 * Checks where each onboarding screen sends the user by clicking its button and reading the next
 * intent the application recorded. The first screen's target depends on the setBoardTwoFirstTime
 * flag in BG_PREFS. A fresh test has no such flag, and then the first screen leads to the second.
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.onboardOne

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.DashboardActivity
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.onboardTwo.ActivityBoardTwo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IntroScreensTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * The !! makes the test fail at once if the click started nothing.
     */
    private fun nextClass() = shadowOf(app).nextStartedActivity.component!!.className

    @Test
    fun firstIntroLeadsToSecondOnFirstRun() {
        Robolectric.buildActivity(ActivityBoardOne::class.java).setup().get().findViewById<android.view.View>(R.id.boardNext).performClick()
        assertEquals(ActivityBoardTwo::class.java.name, nextClass())
    }

    @Test
    fun firstIntroLeadsToDashboardWhenSecondIsOff() {
        // commit writes synchronously, so the flag is stored before the activity is built and
        // reads it.
        app.getSharedPreferences("BG_PREFS", 0).edit().putBoolean("setBoardTwoFirstTime", false).commit()
        Robolectric.buildActivity(ActivityBoardOne::class.java).setup().get().findViewById<android.view.View>(R.id.boardNext).performClick()
        assertEquals(DashboardActivity::class.java.name, nextClass())
    }

    @Test
    fun secondIntroLeadsToDashboard() {
        Robolectric.buildActivity(ActivityBoardTwo::class.java).setup().get().findViewById<android.view.View>(R.id.boardStart).performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(DashboardActivity::class.java.name, next.component!!.className)
        // The second screen marks its hand-off with the same From value that the splash puts on
        // its offer intent.
        assertEquals("Splash", next.getStringExtra("From"))
    }
}
