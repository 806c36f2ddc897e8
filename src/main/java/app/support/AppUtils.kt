/*
 * Groups stateless Android helpers for theme flags, cache copies, the SMS role, network checks,
 * locale and toasts. The two theme flags are held only in memory.
 */
package app.support

import android.app.Activity
import android.app.role.RoleManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.widget.Toast
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

object AppUtils {

    /**
     * These flags are independent of each other, so both can be true at once. They reset to false
     * when the process restarts.
     */
    private var lightMode = false
    private var darkMode = false



    @JvmStatic
    fun isDarkMode(): Boolean {
        return darkMode
    }

    @JvmStatic
    fun isLightMode(): Boolean {
        return lightMode
    }



    @JvmStatic
    fun copyUriToCacheFile(context: Context, uri: Uri): String {
        val inputStream = context.contentResolver.openInputStream(uri)
        val file =
            File(context.cacheDir, "img_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { outputStream ->
            inputStream?.use { it.copyTo(outputStream) }
        }
        return file.absolutePath
    }



    @JvmStatic
    fun isDefaultSmsApp(context: Context): Boolean {
        val roleManager = context.getSystemService(RoleManager::class.java)
        // RoleManager exists from API 29; a null service yields false.
        return roleManager?.isRoleHeld(RoleManager.ROLE_SMS) == true
    }

    @JvmStatic
    fun hasActiveNetwork(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork ?: return false
        val capabilities = cm.getNetworkCapabilities(network) ?: return false
        // A network that is connected but not validated counts as no network.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }


    @JvmStatic
    fun withLocale(languageCode: String, context: Context): Context {
        val locale = Locale(languageCode)
        // Changes the JVM-wide default locale as well as the given context.
        Locale.setDefault(locale)

        // The resources' own configuration object is changed in place before either branch runs.
        val config = context.resources.configuration
        config.setLocale(locale)
        config.setLayoutDirection(locale)

        return if (context is Activity) {
            // For Activity, we need to update resources
            context.resources.updateConfiguration(config, context.resources.displayMetrics)
            context
        } else {
            // Otherwise, create a configuration context
            context.createConfigurationContext(config)
        }
    }


    @JvmStatic
    fun setDarkMode(enabled: Boolean) {
        darkMode = enabled
    }

    @JvmStatic
    fun setLightMode(enabled: Boolean) {
        lightMode = enabled
    }


    @JvmStatic
    fun showToast(activity: Activity, message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
