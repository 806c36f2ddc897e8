/*
 * Trampoline activity that opens the "url" extra in a custom tab, falling back to a plain view
 * intent. It finishes with RESULT_OK once the user comes back to it. onCreate opens the URL at
 * most once per instance, and onResume finishes the activity on the second resume. Each non-blank
 * open also marks a native ad as pending in AdManager.
 */
package com.soltetix.textsms.messaging.feature.launcher.ads

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent

class CustomTabActivity : AppCompatActivity() {
    var opened = false
    private var resumedOnce = false

    fun openUrl(context: Context, url: String) {
        // A blank URL returns before anything launches and leaves the pending flag untouched.
        if (url.isBlank()) {
            return
        }
        val uri = Uri.parse(url)
        val customTabsIntent = CustomTabsIntent.Builder()
            .setShowTitle(true)
            .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
            .build()

        val defaultCustomTabsPackage = "com.android.chrome"
        // Pinning the package makes devices without it throw ActivityNotFoundException, which
        // sends them to the plain intent below.
        customTabsIntent.intent.setPackage(defaultCustomTabsPackage)
        try {
            customTabsIntent.launchUrl(context, uri)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            try {
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // NEW_TASK lets the fallback start from a context that is not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        // Runs even if both launches failed, because those exceptions are only printed.
        AdManager.setNativeAdPending(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra("url")
        // A missing extra closes the activity without setting a result.
        if (url == null) {
            finish()
            return
        }
        if (!opened) {
            opened = true
            openUrl(this, url)
        }
    }

    override fun onResume() {
        super.onResume()
        // Finishes with RESULT_OK on the resume that follows the return from the launched URL; the
        // first resume comes right after onCreate.
        if (opened && resumedOnce) {
            setResult(Activity.RESULT_OK)
            finish()
        }
        resumedOnce = true
    }
}
