package app.aftercall

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PhoneStatePermission {
    private const val READ_PHONE_STATE_PERM = Manifest.permission.READ_PHONE_STATE

    /**
     * Returns true if READ_PHONE_STATE permission is already granted.
     * This function does not request anything if the permission isn't granted.
     */
    fun hasPhoneStatePermission(context: Context): Boolean {
        val permissionCheck = ContextCompat.checkSelfPermission(
            context,
            READ_PHONE_STATE_PERM
        )
        // Any other result, such as PERMISSION_DENIED, reports not granted.
        return permissionCheck == PackageManager.PERMISSION_GRANTED
    }
}
