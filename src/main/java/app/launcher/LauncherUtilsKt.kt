/*
 * Shared helpers for threading, text and app data. runAsync moves work off the main thread, and
 * runOnMainThread moves it back through one main-looper Handler. The rest are accent stripping and
 * a recent-app converter.
 */
package app.launcher

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.soltetix.textsms.messaging.feature.launcher.models.AppLauncher
import com.soltetix.textsms.messaging.feature.launcher.models.RecentApps
import java.text.Normalizer

/**
 * A thread is started only when the call comes from the main thread; from any other thread the
 * callback runs inline and blocks the caller.
 */
internal fun runAsync(callback: () -> Unit) {
    if (isMainThread()) Thread { invokeCallback(callback) }.start()
    else {
        callback()
    }
}

private fun invokeCallback(callback: () -> Unit) {
    callback()
}

private const val defaultColor = 0xff333333.toInt()

private var enabled = false

private val mainHandler = Handler(Looper.getMainLooper())

private val combiningMarksRegex = "\\p{InCombiningDiacriticalMarks}+".toRegex()

internal fun getDefaultColor(): Int = defaultColor

internal fun isEnabled(): Boolean = enabled

internal fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

internal fun isAndroidS() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

/**
 * NFD splits each letter from its accents and the regex drops the marks, so "café" becomes "cafe".
 */
internal fun stripAccents(s: String) = Normalizer.normalize(s, Normalizer.Form.NFD).replace(combiningMarksRegex, "")

internal fun runOnMainThread(block: () -> Unit) {
    if (isMainThread()) block()
    else mainHandler.post { invokeOnMainCallback(block) }
}

private fun invokeOnMainCallback(block: () -> Unit) {
    block()
}

internal fun setEnabled(value: Boolean) {
    enabled = value
}

/**
 * A package that cannot be found leaves the icon null instead of throwing.
 */
internal fun RecentApps.toAppLauncher(pm: PackageManager): AppLauncher {
    val icon: Drawable? = try {
        pm.getApplicationIcon(packageName)
    } catch (_: Exception) {
        null
    }
    return AppLauncher(
        null,
        title,
        packageName,
        activityName,
        0,
        thumbnailColor,
        icon
    )
}
