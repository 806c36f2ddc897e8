/*
 * Holds after-call settings in a private preferences file, plus in-memory values set by init. init
 * must run before any other call, because the preferences handle is lateinit and throws if read
 * first. The stored view type decides which activity class getActivityClass returns. Two persisted
 * counters drive toggleNavigation and nextNavStep across app launches.
 */
package app.aftercall

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import app.popup.PopupAfterCallActivity
import com.soltetix.textsms.messaging.feature.aftercall.activity.AfterCallActivity
import com.soltetix.textsms.messaging.feature.aftercall.enum_.AftercallViewType
import kotlin.reflect.KClass

object AfterCallPrefManager {
    
    private lateinit var sharedPreferences: SharedPreferences
    private var fullScreenClass: KClass<out Fragment>? = null
    private var popupClass: KClass<out Fragment>? = null
    private var accentColor: String = ""

    /**
     * Every call rewrites the stored view type, so the default argument resets it to full screen
     * unless the caller passes a type. The accent colour lives only in memory and is lost with the
     * process.
     */
    fun init(
        context: Context,
        fullScreenFragment: Fragment = Fragment(),
        popupFragment: Fragment = Fragment(),
        aftercallViewType: AftercallViewType = AftercallViewType.FULL_SCREEN_VIEW,
        accent: String? = null
    ) {
        sharedPreferences = context.getSharedPreferences("AfterCallPref", Context.MODE_PRIVATE)
        fullScreenClass = fullScreenFragment::class
        popupClass = popupFragment::class
        accentColor = accent ?: "#328EEF"
        setViewType(aftercallViewType)
    }

    fun isShowEnabled(): Boolean {
      return sharedPreferences.getBoolean("AfterCallShow", true)
    }

    fun setShowEnabled(enabled: Boolean) {
      val editor = sharedPreferences.edit()
      editor.putBoolean("AfterCallShow", enabled)
      editor.apply()
    }
 
    fun setViewType(viewType: AftercallViewType) {
      val editor = sharedPreferences.edit()
      editor.putString("AFTERCALL_VIEW_TYPE", viewType.name)
      editor.apply()
    }
    /**
     * Returns "" when the key was never written or after clear, and isPopupView treats that as
     * full screen.
     */
    fun getViewType(): String? =
      sharedPreferences.getString("AFTERCALL_VIEW_TYPE", "")

    fun isPopupView(): Boolean = getViewType() == "POPUP_VIEW"

    
    fun getActivityClass(): Class<*> {
      return if (isPopupView()) {
        PopupAfterCallActivity::class.java
      } else {
        AfterCallActivity::class.java
      }
    }
    
    fun clear() {
      val editor = sharedPreferences.edit()
      editor.clear()
      editor.apply()
    }
    
    /**
     * Builds a new instance by reflection, so the stored class needs a public no-argument
     * constructor.
     */
    fun createFullScreenFragment(): Fragment =
      (fullScreenClass ?: throw IllegalStateException("AfterCallPrefManager not initialized"))
        .java.newInstance()
    fun toggleNavigation(): Boolean {
      val count = sharedPreferences.getInt("nav_toggle", 0)
      val editor = sharedPreferences.edit()
      editor.putInt("nav_toggle", count + 1)
      editor.apply()
      return (count % 2) != 0 // false first, then alternates
    }
    /**
     * Returns the value from before the increment, so successive calls give 0, then 1, then 2, and
     * the count persists across restarts.
     */
    fun nextNavStep(): Int {
      val step = sharedPreferences.getInt("nav_step", 0)
      val editor = sharedPreferences.edit()
      editor.putInt("nav_step", step + 1)
      editor.apply()
      return step
    }

   
    fun getAccentColor(): String = accentColor
}
