package preferences

import android.content.Context
import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences

/** The messaging settings, each one an observable preference. */
class AppPreferences(context: Context) {

    private val rxPrefs = RxSharedPreferences.create(
        context.getSharedPreferences("messaging_prefs", Context.MODE_PRIVATE)
    )

    /** The intro's row index: 0 = system, 1 = light, 2 = dark. */
    fun nightMode(): Preference<Int> = rxPrefs.getInteger("nightMode", 0)

    val overlayPermissionGranted: Preference<Boolean> = rxPrefs.getBoolean("overlayPermissionGranted", false)
}
