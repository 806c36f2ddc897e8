/*
 * An extension that reads this app's own version name from the package manager.
 */
package app.launcher.util

import android.content.Context

val Context.versionName: String
    get() {
        val info = packageManager.getPackageInfo(packageName, 0)
        // A package can report no version name, in which case "1.0" is returned.
        return info.versionName ?: "1.0"
    }
