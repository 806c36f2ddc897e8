/*
 * A process-wide singleton of mutable settings: the language, the side-page side, and the optional
 * looks and actions of the side page's two top buttons. Screens write these fields and read them
 * back later. Nothing here saves them, so they reset when the process restarts.
 */
package app.launcher

/**
 * App-wide values the screens read: the language the app is shown in ("" keeps the system one).
 */
object AnalyticsHolder {
    var language: String = ""

    /**
     * Returns the stored value as it is, so an empty language comes back empty.
     */
    fun getLocale(): String = language

    /** The side of the home screen the side page opens from; it closes with a swipe back. */
    enum class Side { LEFT_SIDE, RIGHT_SIDE }

    var side = Side.RIGHT_SIDE

    /** How one of the side page's two top buttons looks; a null field keeps the layout's own. */
    class ButtonLook(val title: String?, val iconRes: Int?, val backgroundRes: Int?)

    class ButtonLooks(val primary: ButtonLook?, val secondary: ButtonLook?)

    /** What a top button runs; with none, the messaging screen opens. */
    class Target(val action: (() -> Unit)?)

    class Targets(val primary: Target?, val fallback: Target?)

    var buttonLooks: ButtonLooks? = null

    var targets: Targets? = null

    /**
     * Returns buttonLooks unchanged, which is null until something assigns it.
     */
    fun defaults(): ButtonLooks? = buttonLooks
}
