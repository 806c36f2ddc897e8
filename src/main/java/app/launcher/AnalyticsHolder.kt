package app.launcher

/**
 * App-wide values the screens read: the language the app is shown in ("" keeps the system one).
 */
object AnalyticsHolder {
    var language: String = ""

    fun getLocale(): String = language
}
