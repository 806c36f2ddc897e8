/*
 * Opens the intro screen with a night mode already stored, then checks the radio icons it shows
 * and what Next and Back store and apply. Both buttons end the intro by starting MainActivity.
 * Stored mode 2 shows the dark radio on and applies MODE_NIGHT_YES, while 1 is light and applies
 * MODE_NIGHT_NO. A tapped row changes only the radios until Next saves it, and Back finishes
 * without saving.
 */
package com.soltetix.textsms.messaging.screens

import android.content.Intent
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDelegate
import app.launcher.util.getAppSettings
import com.soltetix.textsms.messaging.Robo
import com.soltetix.textsms.messaging.feature.language.IntroActivity
import com.soltetix.textsms.messaging.feature.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.AppPreferences
import resources.R

@RunWith(RobolectricTestRunner::class)
class IntroActivityTest {
    private val prefs = AppPreferences(Robo.context)

    private fun open(savedMode: Int): IntroActivity {
        // The mode is stored before the screen starts, since the screen shows what is stored when
        // it opens.
        prefs.nightMode().set(savedMode)
        return Robo.start(Intent(Robo.context, IntroActivity::class.java)) as IntroActivity
    }

    /**
     * Reads which drawable resource the radio icon was created from, so on and off can be compared
     * by resource id.
     */
    private fun IntroActivity.radio(id: Int) = shadowOf(findViewById<ImageView>(id).drawable).createdFromResId

    /**
     * Done means the intro flag is set, MainActivity was the next activity started, and the screen
     * is finishing.
     */
    private fun IntroActivity.assertDone() {
        assertTrue(getAppSettings().isIntroChecked)
        assertEquals(MainActivity::class.java.name, Robo.next(this)!!.component!!.className)
        assertTrue(isFinishing)
    }

    @Test
    fun showsTheSavedModeAndNextSavesAndAppliesTheTappedOne() {
        val intro = open(savedMode = 2)
        assertEquals(R.drawable.ic_radio_on, intro.radio(R.id.darkModeIv))
        assertEquals(R.drawable.ic_radio_off, intro.radio(R.id.lightModeIv))

        intro.findViewById<android.view.View>(R.id.lightModeRow).performClick()
        assertEquals(R.drawable.ic_radio_on, intro.radio(R.id.lightModeIv))
        intro.findViewById<android.view.View>(R.id.nextButton).performClick()

        assertEquals(1, prefs.nightMode().get())
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        intro.assertDone()
    }

    @Test
    fun nextWithoutATapKeepsTheSavedMode() {
        val intro = open(savedMode = 2)
        intro.findViewById<android.view.View>(R.id.nextButton).performClick()

        assertEquals(2, prefs.nightMode().get())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    /**
     * The dark row is tapped, but Back leaves the stored 0 in place.
     */
    @Test
    fun backMarksTheIntroDoneWithoutSaving() {
        val intro = open(savedMode = 0)
        intro.findViewById<android.view.View>(R.id.darkModeRow).performClick()
        intro.onBackPressedDispatcher.onBackPressed()

        assertEquals(0, prefs.nightMode().get())
        intro.assertDone()
    }
}
