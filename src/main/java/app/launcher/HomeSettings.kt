/*
 * Reads and writes launcher settings as typed properties over the shared preferences inherited
 * from LauncherPrefs. Every getter reads prefs again on each access with a hard-coded default, so
 * nothing is cached and a value written elsewhere shows at once. Every setter writes one key
 * through the edit extension. The search engine and the gesture actions are stored by enum name
 * and parsed back, falling back to a default when the text is missing or unknown. A few helpers
 * query the package manager or the night-mode state instead of prefs.
 */
package app.launcher

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.edit
import app.resources2.ExtraResourceIds
import com.soltetix.textsms.messaging.feature.launcher.models.GestureAction
import com.soltetix.textsms.messaging.feature.launcher.models.GestureType
import com.soltetix.textsms.messaging.feature.launcher.models.SearchEngine

class HomeSettings(context: Context) : LauncherPrefs(context) {

    val homeColumnCount get() = prefs.getInt("home_column_count", 5)
    val homeRowCount get() = prefs.getInt("home_row_count", 8)
    /**
     * The default comes from an integer resource, so it can differ by device configuration until a
     * stored value exists.
     */
    val drawerColumnCount get() = prefs.getInt("drawer_column_count", context.resources.getInteger(ExtraResourceIds.columnCount))
    val homeTextSize get() = prefs.getFloat("home_text_size", 12f)
    val drawerTextSize get() = prefs.getFloat("drawer_text_size", 12f)
    val homeIconSize get() = prefs.getFloat("home_icon_size", 0.85f)
    val drawerIconSize get() = prefs.getFloat("drawer_icon_size", 0.85f)
    val homeLabelHide get() = prefs.getBoolean("home_label_hide", false)
    val drawerLabelHide get() = prefs.getBoolean("drawer_label_hide", false)
    /**
     * A missing key or a name no longer in SearchEngine makes valueOf throw, and runCatching turns
     * that into GOOGLE.
     */
    val searchEngine get() = runCatching {
        SearchEngine.valueOf(prefs.getString(KEY_SEARCH_ENGINE, null).orEmpty())
    }.getOrDefault(SearchEngine.GOOGLE)
    /**
     * Unlike most settings here, these search flags are read-write properties, and assigning one
     * writes its key at once.
     */
    var safeSearch: Boolean
        get() = prefs.getBoolean("safe_search", false)
        set(value) = prefs.edit { putBoolean("safe_search", value) }
    var personalizedResults: Boolean
        get() = prefs.getBoolean("personalized_results", false)
        set(value) = prefs.edit { putBoolean("personalized_results", value) }
    var searchSuggestions: Boolean
        get() = prefs.getBoolean("search_suggestions", false)
        set(value) = prefs.edit { putBoolean("search_suggestions", value) }
    var searchHistory: Boolean
        get() = prefs.getBoolean("search_history", false)
        set(value) = prefs.edit { putBoolean("search_history", value) }
    /**
     * These counters have no increment helper; callers read the value and write it back through
     * setOverlayDialogCount or setPermissionCount.
     */
    val overlayDialogCount get() = prefs.getInt("overlay_dialog_count", 0)
    val permissionCount get() = prefs.getInt("permission_count", 0)
    /**
     * The default is false, so a fresh install reads as not yet initialised until
     * setWasHomeScreenInit(true) is called.
     */
    val wasHomeScreenInit get() = prefs.getBoolean("was_home_screen_init", false)
    val showSearchBar get() = prefs.getBoolean("show_search_bar", true)
    val showAppSuggestion get() = prefs.getBoolean("show_app_suggestion", true)
    val isIntroChecked get() = prefs.getBoolean("isIntroChecked", false)
    val isLanguageChecked get() = prefs.getBoolean("is_language_checked", false)
    /** Before setCurrentVersionCode is first called, the default is this app's version code. */
    val currentVersionCode get() = prefs.getInt("current_version_code", getAppVersionCode(context))
    val autoShowKeyboardInAppDrawer get() = prefs.getBoolean("auto_show_keyboard_in_app_drawer", false)
    val closeAppDrawer get() = prefs.getBoolean("close_app_drawer", false)

    // Version code of this app, or 1 if it can't be read.
    fun getAppVersionCode(context: Context): Int {
        return try {
            context.packageName?.let { packageName ->
                context.packageManager.getPackageInfo(packageName, 0)?.longVersionCode?.toInt()
            } ?: 1
        } catch (_: Exception) {
            1
        }
    }

    fun getHomeLauncherPackage(context: Context): String? {
        val intent = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_HOME)
        }
        // Returns the package of the activity that resolves the HOME intent under
        // MATCH_DEFAULT_ONLY, or null when nothing resolves.
        return context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
            ?.activityInfo?.packageName
    }
    val isPermissionPermanentlyDenied get() = prefs.getBoolean("isPermissionPermanentlyDenied", false)
    val tutorialShow get() = prefs.getBoolean("tutorial_show", false)
    /**
     * The 0L default makes a config that was never fetched count as expired in
     * isRemoteConfigExpired.
     */
    val lastRemoteConfigFetch get() = prefs.getLong(KEY_LAST_REMOTE_CONFIG_FETCH, 0L)
    val isSwipeRightLottieShow get() = prefs.getBoolean("is_swipe_right_lottie_show", false)
    val isSetAsDefaultShow get() = prefs.getBoolean("is_set_as_default_show", false)
    val isSetDefaultHomeDialogDismiss get() = prefs.getBoolean("is_set_default_home_dialog_dismiss", false)


    /**
     * Explicit YES or NO decides the answer directly. Follow-system and unspecified fall back to
     * the night bits of the current configuration's uiMode. Any other mode, such as auto-battery,
     * counts as light.
     */
    val isDarkTheme get() = when (AppCompatDelegate.getDefaultNightMode()) {
        AppCompatDelegate.MODE_NIGHT_YES -> true
        AppCompatDelegate.MODE_NIGHT_NO -> false
        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.MODE_NIGHT_UNSPECIFIED ->
            (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        else -> false
    }

    fun setAutoShowKeyboardInAppDrawer(enabled: Boolean) {
        prefs.edit { putBoolean("auto_show_keyboard_in_app_drawer", enabled) }
    }

    fun setCloseAppDrawer(enabled: Boolean) {
        prefs.edit { putBoolean("close_app_drawer", enabled) }
    }

    fun setCurrentVersionCode(versionCode: Int) {
        prefs.edit {
            putInt("current_version_code", versionCode)
        }
    }

    fun setIntroChecked(checked: Boolean) {
        prefs.edit {
            putBoolean("isIntroChecked", checked)
        }
    }

    fun setPermissionPermanentlyDenied(permanentlyDenied: Boolean) {
        prefs.edit {
            putBoolean("isPermissionPermanentlyDenied", permanentlyDenied)
        }
    }

    fun setSetAsDefaultShow(isSetAsDefaultShow: Boolean) {
        prefs.edit {
            putBoolean("is_set_as_default_show", isSetAsDefaultShow)
        }
    }

    /**
     * Removes every key in the preferences file, including the colours and theme flag read by
     * LauncherPrefs, so afterwards every getter returns its default.
     */
    fun clearAll() {
        prefs.edit {
            clear()
        }
    }

    fun setSetDefaultHomeDialogDismiss(isSetDefaultHomeDialogDismiss: Boolean) {
        prefs.edit {
            putBoolean("is_set_default_home_dialog_dismiss", isSetDefaultHomeDialogDismiss)
        }
    }

    fun setShowAppSuggestion(showAppSuggestion: Boolean) {
        prefs.edit {
            putBoolean("show_app_suggestion", showAppSuggestion)
        }
    }
    fun setLanguageChecked(checked: Boolean) {
        prefs.edit {
            putBoolean("is_language_checked", checked)
        }
    }

    fun setShowSearchBar(showSearchBar: Boolean) {
        prefs.edit {
            putBoolean("show_search_bar", showSearchBar)
        }
    }

    /** Marks remote config as freshly fetched. */
    fun setLastRemoteConfigFetch(time: Long = System.currentTimeMillis()) {
        prefs.edit {
            putLong(KEY_LAST_REMOTE_CONFIG_FETCH, time)
        }
    }

    /** Returns true when the last remote config fetch was longer than [cacheDurationMs] ago. */
    fun isRemoteConfigExpired(cacheDurationMs: Long): Boolean {
        val lastFetch = lastRemoteConfigFetch
        // The test is strictly greater. With lastFetch 1000, a current time of 4000 and
        // cacheDurationMs 3000, 3000 > 3000 is false, so the config is not yet expired. A clock
        // set back before lastFetch gives a negative gap, which also stays unexpired.
        return (System.currentTimeMillis() - lastFetch) > cacheDurationMs
    }

    fun setSplashShown(shown: Boolean) {
        prefs.edit {
            putBoolean("splash_shown", shown)
        }
    }

    fun setLastSplashTime(time: Long) {
        prefs.edit {
            putLong("last_splash_time", time)
        }
    }

    fun setSwipeRightLottieShow(isSwipeRightLottieShow: Boolean) {
        prefs.edit {
            putBoolean("is_swipe_right_lottie_show", isSwipeRightLottieShow)
        }
    }

    fun setTutorialShow(showTutorial: Boolean) {
        prefs.edit {
            putBoolean("tutorial_show", showTutorial)
        }
    }

    fun setWasHomeScreenInit(wasHomeScreenInit: Boolean) {
        prefs.edit {
            putBoolean("was_home_screen_init", wasHomeScreenInit)
        }
    }

    fun setSearchEngine(value: SearchEngine) {
        prefs.edit {
            putString(KEY_SEARCH_ENGINE, value.name)
        }
    }

    fun setHomeLabelHide(value: Boolean) {
        prefs.edit {
            putBoolean("home_label_hide", value)
        }
    }

    fun setDrawerLabelHide(value: Boolean) {
        prefs.edit {
            putBoolean("drawer_label_hide", value)
        }
    }

    fun setHomeTextSize(value: Float) {
        prefs.edit {
            putFloat("home_text_size", value)
        }
    }

    fun setDrawerTextSize(value: Float) {
        prefs.edit {
            putFloat("drawer_text_size", value)
        }
    }

    fun setHomeIconSize(value: Float) {
        prefs.edit {
            putFloat("home_icon_size", value)
        }
    }

    fun setDrawerIconSize(value: Float) {
        prefs.edit {
            putFloat("drawer_icon_size", value)
        }
    }

    fun setOverlayDialogCount(value: Int) {
        prefs.edit {
            putInt("overlay_dialog_count", value)
        }
    }

    fun setPermissionCount(value: Int) {
        prefs.edit {
            putInt("permission_count", value)
        }
    }

    fun getGestureAction(type: GestureType): GestureAction {
        // A missing key returns the default early; a stored name no longer in GestureAction also
        // ends in the fallback.
        val raw = prefs.getString(getGestureKey(type), null) ?: return getDefaultGestureAction(type)
        val fallback = getDefaultGestureAction(type)
        return runCatching { GestureAction.valueOf(raw) }.getOrElse { fallback }
    }

    /**
     * Stores the enum name, so renaming a GestureAction constant orphans saved values, which
     * getGestureAction then reads as the default.
     */
    fun setGestureAction(type: GestureType, action: GestureAction) {
        prefs.edit { putString(getGestureKey(type), action.name) }
    }

    /**
     * The when covers every GestureType with no else, so adding a gesture type will not compile
     * until it gets a key here.
     */
    fun getGestureKey(type: GestureType): String {
        return when (type) {
            GestureType.BACK_BUTTON -> KEY_GESTURE_BACK_BUTTON
            GestureType.HOME_BUTTON -> KEY_GESTURE_HOME_BUTTON
            GestureType.TAP_HOLD -> KEY_GESTURE_TAP_HOLD
            GestureType.DOUBLE_TAP -> KEY_GESTURE_DOUBLE_TAP
        }
    }

    /**
     * Only tap-and-hold has an action by default; back, home and double tap do nothing until the
     * user picks one.
     */
    fun getDefaultGestureAction(type: GestureType): GestureAction {
        return when (type) {
            GestureType.TAP_HOLD -> GestureAction.OPEN_HOME_POPUP
            else -> GestureAction.NONE
        }
    }

    companion object {
        private const val KEY_SEARCH_ENGINE = "key_search_engine"
        private const val KEY_LAST_REMOTE_CONFIG_FETCH = "key_last_remote_config_fetch"

        private const val KEY_GESTURE_BACK_BUTTON = "key_gesture_back_button"
        private const val KEY_GESTURE_HOME_BUTTON = "key_gesture_home_button"
        private const val KEY_GESTURE_TAP_HOLD = "key_gesture_tap_hold"
        private const val KEY_GESTURE_DOUBLE_TAP = "key_gesture_double_tap"

        /**
         * Each call builds a new instance; all state lives in prefs, so separate instances see the
         * same values.
         */
        fun create(context: Context): HomeSettings = HomeSettings(context)
    }
}
