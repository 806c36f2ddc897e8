/*
 * Builds a context whose resources use a requested language by setting that locale on the
 * resources configuration and creating a configuration context from it.
 */
package app.launcher

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import java.util.Locale

class LocaleContextWrapper(base: Context) : ContextWrapper(base) {
    companion object {
        @Suppress("DEPRECATION")
        fun wrapContext(context: Context, language: String): ContextWrapper {
            val config: Configuration = context.resources.configuration
            val appLocale: Locale = getLocale(config)
            // A blank language, or one that matches the current first locale, leaves the
            // configuration and default locale untouched. Otherwise the JVM default locale also
            // changes for the whole process.
            if (language != "" && appLocale.language != language) {
                val newLocale = Locale(language)
                Locale.setDefault(newLocale)
                setLocale(config, newLocale)
            }

            val ctx: Context = context.createConfigurationContext(config)
            return LocaleContextWrapper(ctx)
        }

        fun setLocale(config: Configuration, locale: Locale) {
            config.setLocale(locale)
        }

        fun getLocale(config: Configuration): Locale {
            return config.locales[0]
        }
    }
}
