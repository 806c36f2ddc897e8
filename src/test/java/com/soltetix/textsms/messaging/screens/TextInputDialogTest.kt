/*
 * Shows a TextInputDialog over a fresh MainActivity for each press and records what its callback
 * gives across all presses of one test. Positive trims "  Work  " to "Work", negative gives an
 * empty string, and neutral gives nothing, so three presses leave two entries. A blank positive
 * gives nothing and toasts an error.
 */
package com.soltetix.textsms.messaging.screens

import android.content.DialogInterface
import android.content.Intent
import com.soltetix.textsms.messaging.Robo
import com.soltetix.textsms.messaging.feature.main.MainActivity
import dialogs.TextInputDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import resources.R

@RunWith(RobolectricTestRunner::class)
class TextInputDialogTest {
    private val given = mutableListOf<String>()

    private fun press(text: String, button: Int) {
        val host = Robo.start(Intent(Robo.context, MainActivity::class.java))
        val dialog = TextInputDialog(host, "Name") { given += it }.setInputText(text)
        dialog.show()
        dialog.getButton(button).performClick()
        // Drains posted work so the callback and any toast have run before the assertions.
        Robo.idle()
    }

    @Test
    fun positiveGivesTheTrimmedTextAndNegativeAnEmptyOne() {
        press("  Work  ", DialogInterface.BUTTON_POSITIVE)
        press("Work", DialogInterface.BUTTON_NEGATIVE)
        press("Work", DialogInterface.BUTTON_NEUTRAL)
        assertEquals(listOf("Work", ""), given)
    }

    @Test
    fun blankTextShowsAToastAndGivesNothing() {
        press("   ", DialogInterface.BUTTON_POSITIVE)
        assertEquals(emptyList<String>(), given)
        assertEquals(Robo.context.getString(R.string.emptyInputError), ShadowToast.getTextOfLatestToast())
    }
}
