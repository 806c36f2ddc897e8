package ui.base

import android.content.Context
import app.launcher.AnalyticsHolder
import app.launcher.LocaleContextWrapper
import androidx.appcompat.app.AppCompatActivity

// Pins the font scale to 1 and applies the app locale to the base context.
abstract class FontScaleLockedBase : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        val configuration = newBase.resources.configuration
        // With fontScale forced to 1, text sizes ignore the user's system font scale.
        configuration.fontScale = 1f
        val context = newBase.createConfigurationContext(configuration)
        // The locale wrapper wraps the font-locked context.
        super.attachBaseContext(LocaleContextWrapper.wrapContext(context, AnalyticsHolder.getLocale()))
    }
}
