/*
 * Helpers that describe an installed app and tint a TextView's compound drawables.
 */
package utils

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.text.format.Formatter
import android.widget.TextView
import app.launcher.util.tintDrawable
import java.io.File

/** The label, icon and APK size text of an installed package; the name itself and no icon if it is not installed. */
fun getAppInfo(context: Context, packageName: String): Triple<String, Drawable?, String> {
    val pm = context.packageManager
    return try {
        val info = pm.getApplicationInfo(packageName, 0)
        // The size is the length of the base APK file at sourceDir, formatted short, such as "12
        // MB".
        val size = Formatter.formatShortFileSize(context, File(info.sourceDir).length())
        Triple(pm.getApplicationLabel(info).toString(), pm.getApplicationIcon(info), size)
    } catch (e: PackageManager.NameNotFoundException) {
        Triple(packageName, null, "")
    }
}

fun TextView.tintCompoundDrawables(color: Int) {
    // The four relative slots are start, top, end and bottom. Empty slots are null and are
    // skipped.
    compoundDrawablesRelative.forEach { it?.tintDrawable(color) }
}
