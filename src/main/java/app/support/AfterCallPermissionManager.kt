/*
 * Runs a chain of runtime permission prompts for an activity and reports the end of the chain
 * through AfterCallCallback.onComplete. checkPermissions is the entry point. It picks the first
 * missing step: notifications on API 33+, then READ_PHONE_STATE, then drawing over other apps.
 * Each launcher's result handler then chooses the next step, so only one prompt is open at a time.
 * The phone and overlay steps run only while AdManager.adsResponse.ads_Aftercall_Visible is true.
 * App settings carry state across runs: a phone-request count, a permanently-denied flag and an
 * overlay-dialog counter.
 */
package app.support

import android.Manifest
import android.app.AppOpsManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import app.launcher.util.getAppSettings
import app.resources2.ResourceIdBlockFive
import app.resources2.ResourceIdBlockSix
import app.ui.binding.AnimatedStatusBinding
import zalvora.AfterCallBannerAds
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.miretix.mireTix
import com.soltetix.textsms.messaging.feature.launcher.ads.AdManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

class AfterCallPermissionManager(
    private val activity: AppCompatActivity,
    private val callback: AfterCallCallback
) {

    interface AfterCallCallback {
        fun onComplete()
    }

    /**
     * The three launchers are registered while the object is being built, and the Activity Result
     * API requires that before the activity reaches STARTED, so this manager must be constructed
     * early, such as in onCreate.
     */
    private val notificationPermissionLauncher = activity.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            mireTix.setSubscription(true)
        }
        // Whether or not notifications were granted, the chain either ends here or moves on to the
        // phone-state step.
        if (!AdManager.adsResponse.ads_Aftercall_Visible) {
            callback.onComplete()
        } else {
            requestPhoneStatePermission()

        }
    }

    /**
     * Every result counts as one attempt. Two results without the permission mark it permanently
     * denied: the first denial stores count 1 (false), and the second stores count 2 (true).
     */
    private val phonePermissionLauncher = activity.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (hasPhoneStatePermission(activity)) {
            activity.getAppSettings().setPermissionPermanentlyDenied(false)
        }
        val attemptCount = activity.getAppSettings().permissionCount + 1
        activity.getAppSettings().setPermissionCount(attemptCount)
        val isPermanentlyDenied = activity.getAppSettings().permissionCount >= 2 && !hasPhoneStatePermission(activity)
        activity.getAppSettings().setPermissionPermanentlyDenied(isPermanentlyDenied)
        // Branching uses the dialog result, while the denied flag above re-reads the actual
        // permission state.
        if(isGranted){
            if (!hasOverlayPermission()) {
                showOverlayDialog()
            } else {
                callback.onComplete()
            }
        }else{
            callback.onComplete()
        }
    }

    /**
     * The flow completes whenever the settings screen returns, whatever the user chose there,
     * because the result code is not inspected.
     */
    private val overlayPermissionLauncher = activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        callback.onComplete()
    }


    private val opChangedListener = OpChangedListener()
    /**
     * Notified by AppOpsManager while the user is on the overlay settings screen, so the grant can
     * be acted on before that screen returns.
     */
    inner class OpChangedListener : AppOpsManager.OnOpChangedListener {
        override fun onOpChanged(op: String, pkg: String) {
            val appOpsManager = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val isOverlayAllowed = appOpsManager.checkOpNoThrow(
                AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, android.os.Process.myUid(),
                activity.packageName
            ) == AppOpsManager.MODE_ALLOWED
            if (isOverlayAllowed) {
                // Unregisters on the first allowed change so the restart below happens only once.
                appOpsManager.stopWatchingMode(this)
                // The activity calls are posted to the main thread, since the listener is not
                // invoked through the activity.
                activity.runOnUiThread {
                    // Relaunch the activity once overlay permission is granted
                    val restartIntent = Intent(activity, activity::class.java)
                    // CLEAR_TASK together with NEW_TASK starts a fresh task holding a new instance
                    // of the same activity class.
                    restartIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    activity.startActivity(restartIntent)
                    val isXiaomi = AfterCallBannerAds.isXiaomiDevice()
                    // The old instance is finished only when AfterCallBannerAds.isXiaomiDevice()
                    // returns false.
                    if (!isXiaomi) {
                        activity.finish()
                    }
                }
            }
        }
    }


    fun checkPermissions() {
        val allPermissionsGranted = areAllPermissionsGranted()
        val overlayPermission = hasOverlayPermission()
        val permissionPermanentlyDenied = activity.getAppSettings().isPermissionPermanentlyDenied
        // Branches are checked in order. When the flag is off, missing permissions are requested
        // even if marked permanently denied. When it is on, a permanently denied phone permission
        // skips straight to completion, because the overlay branch needs every permission granted.
        when {
            !AdManager.adsResponse.ads_Aftercall_Visible && !allPermissionsGranted -> {
                requestNextPermission()
            }

            !allPermissionsGranted && !permissionPermanentlyDenied -> {
                requestNextPermission()
            }

            allPermissionsGranted && !overlayPermission -> {
                showOverlayDialog()
            }

            else -> {
                callback.onComplete()
            }
        }
    }

    private fun hasPhoneStatePermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_PHONE_STATE
        ) == PackageManager.PERMISSION_GRANTED
    }


    /**
     * Calling this also calls mireTix.setSubscription(true) whenever notifications count as
     * granted. Below API 33 they always count as granted.
     */
    private fun areAllPermissionsGranted(): Boolean {
        val isPhoneGranted = ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.READ_PHONE_STATE
        ) == PackageManager.PERMISSION_GRANTED
        val isNotificationGranted = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        if (isNotificationGranted) {
            mireTix.setSubscription(true)
        }
        return if (AdManager.adsResponse.ads_Aftercall_Visible) {
            isPhoneGranted && isNotificationGranted
        } else {
            isNotificationGranted
        }
    }

    private fun hasOverlayPermission(): Boolean {
        return Settings.canDrawOverlays(activity)
    }


    /**
     * Watching starts before the settings screen opens, so OpChangedListener can see the grant
     * while that screen is showing. Any exception ends the chain through onComplete instead.
     */
    private fun requestOverlayPermission() {
        try {
            val appOpsManager = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            appOpsManager.startWatchingMode(
                AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                activity.packageName, opChangedListener
            )
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:${activity.packageName}")
            )
            overlayPermissionLauncher.launch(intent)
            Toast.makeText(
                activity,
                activity.getString(ResourceIdBlockSix.overlay_permission_toast),
                Toast.LENGTH_SHORT
            ).show()
            AdManager.setApplovinAdPending(true)
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onComplete()
        }
    }

    /**
     * Removes the shared opChangedListener; any exception is printed and ignored.
     */
    fun stopWatchingOverlayPermission() {
        try {
            val appOpsManager = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            appOpsManager.stopWatchingMode(opChangedListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * When READ_PHONE_STATE is already held, no dialog is launched and the flow continues straight
     * to the overlay check.
     */
    private fun requestPhoneStatePermission() {
        if (
            ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            phonePermissionLauncher.launch(Manifest.permission.READ_PHONE_STATE)
        } else {
            if (!hasOverlayPermission()) {
                showOverlayDialog()
            } else {
                callback.onComplete()
            }
        }
    }

    private fun showOverlayDialog() {
        // With the flag off, the overlay step is skipped entirely and the counter is left
        // untouched.
        if(!AdManager.adsResponse.ads_Aftercall_Visible){
            callback.onComplete()
            return
        }else{
            // The dialog is shown on every fourth call
            val shouldShowDialog = activity.getAppSettings().overlayDialogCount % 4 == 0
            // Increment the dialog counter
            activity.getAppSettings().setOverlayDialogCount(activity.getAppSettings().overlayDialogCount + 1)

            if (!shouldShowDialog) {
                // If we're not showing the dialog, just complete the callback
                callback.onComplete()
                return
            }
        }


        val dialog = Dialog(activity)
        // Set before dismiss() in the click handler, so the dismiss listener does not complete the
        // flow a second time. In that case completion comes from overlayPermissionLauncher or the
        // exception path.
        var overlayRequested = false
        val binding = AnimatedStatusBinding.inflate(activity.layoutInflater)
        dialog.setContentView(binding.root)

        dialog.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(0.80f)
        }

        // The animation resource and its asset image folder are both chosen from isDarkTheme, so
        // they always match the same theme.
        val animationId = if (activity.getAppSettings().isDarkTheme)
            ResourceIdBlockFive.overlay_animation_dark
        else ResourceIdBlockFive.overlay_animation_light

        val imageFolder =
            if (activity.getAppSettings().isDarkTheme) "dark/overlay_images" else "light/overlay_images"

        fun applyAnimation(view: LottieAnimationView) {
            view.setImageAssetsFolder(imageFolder)
            view.setAnimation(animationId)
            view.repeatCount = LottieDrawable.INFINITE
            view.playAnimation()
        }
        // Only secondaryAnimation gets the animation, but all three views below request the
        // permission when tapped.
        applyAnimation(binding.secondaryAnimation)

        val requestOverlayClick: (View) -> Unit = {
           overlayRequested = true
            dialog.dismiss()
            requestOverlayPermission()
        }

        binding.primaryAnimation.setOnClickListener(requestOverlayClick)
        binding.secondaryAnimation.setOnClickListener(requestOverlayClick)
        binding.frame.setOnClickListener(requestOverlayClick)

        // Dismissing by back press or an outside tap ends the flow without requesting the overlay
        // permission.
        dialog.setOnDismissListener {
            if(!overlayRequested){
                callback.onComplete()
            }
        }

        dialog.show()
    }

        /**
         * Starts at most one request per call, in priority order: notifications, then phone state,
         * then overlay. The launcher callbacks continue the chain from there.
         */
        private fun requestNextPermission() {
            val requestNotification = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED

            val requestPhone = ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED

            when {
                requestNotification -> {
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }

                AdManager.adsResponse.ads_Aftercall_Visible && requestPhone -> {
                    phonePermissionLauncher.launch(Manifest.permission.READ_PHONE_STATE)
                }

                AdManager.adsResponse.ads_Aftercall_Visible && !hasOverlayPermission() -> {
                    showOverlayDialog()
                }

                else -> {
                    callback.onComplete()
                }
            }
        }


}
