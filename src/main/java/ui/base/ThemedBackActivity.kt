/*
 * Applies the theme from getThemeResId at creation and on each resume, enables edge-to-edge
 * drawing, and routes back presses through a callback registered in onCreate. Subclasses answer
 * consumesBackPress, and if they decline, handleBackPress passes the press on to the dispatcher's
 * other handlers.
 */
package ui.base

import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import app.launcher.util.backgroundColor
import app.launcher.util.getThemeResId
import app.launcher.util.hideKeyboard
import base.BaseActivity

abstract class ThemedBackActivity : BaseActivity() {
    private var applyTheme = true
    fun setApplyTheme(applyTheme: Boolean) {
        this.applyTheme = applyTheme
    }

    lateinit var backCallback: OnBackPressedCallback

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Insets are requested again after a configuration change so that edge-to-edge padding is
        // recomputed.
        ViewCompat.requestApplyInsets(findViewById(android.R.id.content))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (applyTheme) {
            setTheme(getThemeResId())
        }

        // The theme is set before super.onCreate so that views created from here on use it.
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        registerBackCallback()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button hides the keyboard and finishes directly, without asking
        // consumesBackPress.
        return if (item.itemId != android.R.id.home) super.onOptionsItemSelected(item) else {
            hideKeyboard()
            finish()
            true
        }
    }

    override fun onResume() {
        super.onResume()
        if (applyTheme) {
            setTheme(getThemeResId())
            setWindowBackground(backgroundColor)
        }
    }

    abstract fun consumesBackPress(): Boolean

    fun registerBackCallback() {
        backCallback = onBackPressedDispatcher.addCallback(this) { handleBackPress(this@ThemedBackActivity, this)
            }
    }

    fun setWindowBackground(color: Int) {
        window.decorView.setBackgroundColor(color)
    }

    companion object {
        private fun handleBackPress(activity: ThemedBackActivity, callback: OnBackPressedCallback) {
            if (activity.consumesBackPress()) return

            // Disabling the callback first keeps the re-dispatched press from coming back here and
            // looping. It is enabled again to catch the next press.
            callback.isEnabled = false
            activity.onBackPressedDispatcher.onBackPressed()
            callback.isEnabled = true
        }
    }
}
