/*
 * Tests LocalizeActivity, the language list, in its two modes. It can be opened with no From
 * extra, as from the menu, or with From=Splash on the start path. row lays the list out by hand to
 * reach a row view. Tapping a row updates the screen's selectedPos and selectedCode. Apply or back
 * writes setLanguage and setLanguagePos into BG_PREFS, and screens built afterwards are expected
 * to use that locale.
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.Localization

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.DashboardActivity
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.onboardOne.ActivityBoardOne
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.onboardTwo.ActivityBoardTwo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LocalizeActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so every use fetches the preferences from the application again.
     */
    private val prefs get() = app.getSharedPreferences("BG_PREFS", 0)

    /** Opened from the menu (which sends no "From" extra) or with From=Splash. */
    private fun open(from: String?) = Robolectric.buildActivity(LocalizeActivity::class.java,
        Intent(app, LocalizeActivity::class.java).putExtra("From", from)).setup().get()

    private fun row(screen: LocalizeActivity, position: Int): View {
        val list = screen.binding.recyclerview
        // 720 by 2000 is tall enough for row 8 to get a view holder. For a row that was not laid
        // out, findViewHolderForAdapterPosition returns null, and the !! then fails the test.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 2000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun nineLanguagesWithTheSavedOneMarkedAndATapSelects() {
        // Saved position 3 is marked on open. Tapping row 5 moves the mark there and selects the
        // code ja.
        prefs.edit().putInt("setLanguagePos", 3).commit()
        val screen = open(null)
        assertEquals(9, screen.adapter.itemCount)
        assertEquals(View.VISIBLE, row(screen, 3).findViewById<View>(R.id.imgSelect).visibility)
        row(screen, 5).performClick()
        assertEquals(5, screen.selectedPos)
        assertEquals("ja", screen.selectedCode)
        assertEquals(View.VISIBLE, row(screen, 5).findViewById<View>(R.id.imgSelect).visibility)
        assertEquals(View.GONE, row(screen, 3).findViewById<View>(R.id.imgSelect).visibility)
    }

    @Test
    fun applyFromMenuSavesGoesToDashboardAndScreensShowThatLanguage() {
        val screen = open(null)
        // Row 2 maps to fr. After Apply, an ActivityBoardTwo built later reports fr as its first
        // locale, so the choice reaches other screens.
        row(screen, 2).performClick()
        screen.binding.applyTop.performClick()
        assertEquals("fr", prefs.getString("setLanguage", ""))
        assertEquals(2, prefs.getInt("setLanguagePos", 0))
        assertEquals(DashboardActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        val later = Robolectric.buildActivity(ActivityBoardTwo::class.java).setup().get()
        assertEquals("fr", later.resources.configuration.locales[0].language)
    }

    @Test
    fun applyFromStartPathGoesOnThroughTheAdToTheIntro() {
        val screen = open("Splash")
        screen.binding.applyTop.performClick()
        // Ten seconds of looper time let the ad step on the start path finish before the intro
        // screen is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10000))
        assertEquals(ActivityBoardOne::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun backFromMenuStoresTheChoiceAndCloses() {
        val screen = open(null)
        // Row 8 maps to es. Back from the menu stores it before finishing.
        row(screen, 8).performClick()
        screen.binding.back.performClick()
        assertEquals("es", prefs.getString("setLanguage", ""))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun backOnTheStartPathDoesNothing() {
        val screen = open("Splash")
        // On the start path, the back button and its caption are INVISIBLE, so they keep their
        // space. System back leaves the screen open.
        assertEquals(View.INVISIBLE, screen.binding.back.visibility)
        assertEquals(View.INVISIBLE, screen.findViewById<View>(R.id.back_caption).visibility)
        screen.onBackPressedDispatcher.onBackPressed()
        assertFalse(screen.isFinishing)
    }
}
