package ui.base

import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import app.launcher.util.getActivityTheme
import app.launcher.util.getBackgroundColor
import app.launcher.util.hideKeyboard
import h.C_2
import h.b
import s1.c0_2

abstract class ThemedBackActivity : BaseActivity() {
    private var applyTheme = true
    fun setApplyTheme(applyTheme: Boolean) {
        this.applyTheme = applyTheme
    }

    lateinit var backCallback: C_2

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        c0_2.f0(findViewById(android.R.id.content))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so views are inflated with it.
        if (applyTheme) {
            setTheme(getActivityTheme(forActivity = true))
        }

        super.onCreate(savedInstanceState)
        b()
        registerBackCallback()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId != android.R.id.home) super.onOptionsItemSelected(item) else {
            hideKeyboard()
            finish()
            true
        }
    }

    override fun onResume() {
        super.onResume()
        // Theme and window background are reapplied on every resume, not only at creation.
        if (applyTheme) {
            setTheme(getActivityTheme(forActivity = true))
            setWindowBackground(getBackgroundColor(this))
        }
    }

    abstract fun consumesBackPress(): Boolean

    fun registerBackCallback() {
        backCallback = onBackPressedDispatcher.b(this) { handleBackPress(this@ThemedBackActivity, this)
            }
    }

    fun setWindowBackground(color: Int) {
        window.decorView.setBackgroundColor(color)
    }

    companion object {
        /**
         * When the activity consumes the press, nothing else runs. Otherwise the callback is given
         * false, the dispatcher is called, then the callback is given true again.
         */
        private fun handleBackPress(activity: ThemedBackActivity, callback: C_2) {
            if (activity.consumesBackPress()) return

            callback.j(false)
            activity.onBackPressedDispatcher.l()
            callback.j(true)
        }
    }
}
