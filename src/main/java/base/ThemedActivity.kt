/*
 * Adds a preferences object that is made on first read and reused afterwards.
 */
package base

import preferences.AppPreferences

/** A [BaseActivity] with the app's preferences at hand. */
abstract class ThemedActivity : BaseActivity() {

    val prefs: AppPreferences by lazy { AppPreferences(this) }
}
