/*
 * Helpers for the ads code: collapsing a view with an animation, logging analytics events, and
 * opening another app or its store page. collapseHeight drives updateHeight on each animation
 * frame. launchOrRedirectToStore chooses between a launch intent and openStoreListing through
 * isPackageInstalled, and openStoreListing falls back to marketIntent when no activity handles the
 * web link.
 */
package app.ads

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import app.functions.Action
import com.soltetix.textsms.messaging.common.QKApplication

object AppUtils {

    /**
     * Animates layoutParams.height from the view's current height down to 0 over duration, 700 ms
     * by default; a view not yet laid out has height 0, so nothing visibly changes.
     */
    fun collapseHeight(view: View, duration: Long = 700L, onEnd: Action? = null) {
        val animator = ValueAnimator.ofInt(view.height, 0)
        animator.apply {
            this.duration = duration
            addUpdateListener { updateHeight(view, it) }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {}

                override fun onAnimationEnd(p0: Animator) {
                    val layoutParams = view.layoutParams
                    // At the end the fixed height is replaced by WRAP_CONTENT and then onEnd runs;
                    // a cancelled animation also reaches onAnimationEnd.
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    view.layoutParams = layoutParams
                    onEnd?.let { it() }
                }

                override fun onAnimationCancel(p0: Animator) {}

                override fun onAnimationRepeat(p0: Animator) {}
            })
            start()
        }
    }

    private fun updateHeight(view: View, valueAnimator: ValueAnimator) {
        // The value is an Int because the animator was built with ofInt.
        val value = valueAnimator.animatedValue as Int
        val layoutParams = view.layoutParams
        layoutParams.height = value
        // Reassigning layoutParams requests a new layout, which makes each frame's height take
        // effect.
        view.layoutParams = layoutParams
    }

    fun logEvent(eventName: String, params: Bundle) {
        try {
            // Logging is skipped when no analytics instance is returned, and any thrown exception
            // is printed instead of reaching the caller.
            QKApplication.firebaseAnalytics()?.logEvent(eventName, params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun marketIntent(packageName: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = "market://details?id=$packageName".toUri()
        // NO_HISTORY keeps the store out of this app's back stack, and MULTIPLE_TASK with
        // NEW_DOCUMENT opens it in a task of its own.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT,
        )
        return intent
    }

    /**
     * A package counts as installed only if it has a launch intent that resolves to at least one
     * default activity.
     */
    private fun isPackageInstalled(context: Context, packageName: String): Boolean {
        val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName)
        if (launchIntent != null) {
            val resolveInfoList = context.packageManager.queryIntentActivities(
                launchIntent,
                PackageManager.MATCH_DEFAULT_ONLY,
            )
            return resolveInfoList.isNotEmpty()
        } else {
            return false
        }
    }

    /**
     * Launch app if exist OR Redirect user to Play Store for download app
     * @param context: context of activity
     * @param packageName: appPackageName for find app on device or on Play Store
     */
    fun launchOrRedirectToStore(context: Context, packageName: String) {
        if (isPackageInstalled(context, packageName)) {
            try {
                val intent = context.packageManager.getLaunchIntentForPackage(packageName)
                context.startActivity(intent)
            } catch (e: Exception) {
                // A failed start is ignored.
            }
        } else {
            openStoreListing(context, packageName)
        }

        // Runs on both paths, even after a failed launch, finishing this activity and those
        // beneath it with the same affinity.
        if (context is Activity) {
            context.finishAffinity()
        }
    }

    /**
     * It redirects user into the the Google Play Store
     *
     * @param context     current activity context
     * @param packageName package name of play store for redirection
     */
    private fun openStoreListing(context: Context, packageName: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            val url = "https://play.google.com/store/apps/details?id=$packageName"
            intent.data = url.toUri()
            context.startActivity(intent)
        } catch (anfe: ActivityNotFoundException) {
            try {
                context.startActivity(marketIntent(packageName))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
