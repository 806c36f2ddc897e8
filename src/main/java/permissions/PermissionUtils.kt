/*
 * Hands runtime permission requests to ActivityCompat. The result reaches the activity's callback
 * together with requestCode.
 */
package permissions

import android.app.Activity
import androidx.core.app.ActivityCompat

object PermissionUtils {

    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) =
        ActivityCompat.requestPermissions(activity, permissions, requestCode)

}
