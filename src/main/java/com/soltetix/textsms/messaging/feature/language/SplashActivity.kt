/*
 * Entry screen that installs the system splash, resets the stored splash flags and decides where
 * to go. With a network it waits for ad initialization. It then either hands off to the redirect
 * from the ad config, or starts the ad cycle and moves on. Without a network it moves on at once.
 * launchNextScreen picks the default-launcher guide or the main launcher and finishes this
 * activity.
 */
package com.soltetix.textsms.messaging.feature.language

import android.content.Intent
import android.os.Bundle
import app.ads.AppUtils
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ui.binding.RelativeQkTextBinding
import com.soltetix.textsms.messaging.feature.launcher.activities.MainLauncherActivity
import com.soltetix.textsms.messaging.feature.launcher.activities.SetDefaultLauncherGuideActivity
import com.soltetix.textsms.messaging.feature.launcher.ads.AdManager
import com.soltetix.textsms.messaging.feature.launcher.ads.AdsInitializer
import app.support.AppUtils.setLightMode
import app.launcher.util.getAppSettings
import app.launcher.util.isDefaultHomeApp

class SplashActivity : AppCompatActivity() {

    val binding: RelativeQkTextBinding by lazy { RelativeQkTextBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen is installed ahead of super.onCreate and setContentView.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)

        // Edge-to-edge drawing lets content run under the system bars, so the root is padded by
        // their insets.
        binding.relativeLayout.let { contentLayout ->
            ViewCompat.setOnApplyWindowInsetsListener(contentLayout) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                insets
            }
        }

        // Both values are reset on every launch of this screen.
        getAppSettings().setSplashShown(false)
        getAppSettings().setLastSplashTime(0L)

        // Without a network AdsInitializer is skipped, so launchNextScreen reads whatever
        // adsResponse already holds.
        if (AdManager.isNetworkAvailable(this)) {
            AdsInitializer.initializeAll(this) {
                val redirectUrl = AdManager.adsResponse.ads_Redirect
                // A non-empty redirect sends the user there, and the next screen is not launched
                // from this branch.
                if (redirectUrl.isNotEmpty()) {
                    AppUtils.launchOrRedirectToStore(this, redirectUrl)
                } else {
                    // The first full-screen ad is loaded now, with the config just read.
                    AdManager.startAdCycle(this)
                    launchNextScreen()
                }
            }
        } else {
            launchNextScreen()
        }
    }

    fun launchNextScreen() {
        setLightMode(true)
        // The guide shows only when this app is not the default home app and either the config
        // makes it compulsory or the user has not been prompted yet. For example, not default,
        // compulsory false and already prompted true gives the main launcher.
        val intent = if (!isDefaultHomeApp) {
            val shouldForceShow = AdManager.adsResponse.ads_Launcher_Compulsory
            val alreadyPrompted = getAppSettings().isSetAsDefaultShow
            if (shouldForceShow || !alreadyPrompted) {
                Intent(this, SetDefaultLauncherGuideActivity::class.java)
            } else {
                Intent(this, MainLauncherActivity::class.java)
            }
        } else {
            Intent(this, MainLauncherActivity::class.java)
        }
        startActivity(intent)
        // Removes the splash from the back stack, so Back does not return to it.
        finish()
    }
}
