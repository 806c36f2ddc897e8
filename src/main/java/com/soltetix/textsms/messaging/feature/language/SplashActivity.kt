package com.soltetix.textsms.messaging.feature.language

import android.content.Intent
import android.os.Bundle
import ads.AppUtils
import compat.AppCompatActivity
import app.ui.binding.RelativeQkTextBinding
import com.soltetix.textsms.messaging.feature.launcher.activities.MainLauncherActivity
import com.soltetix.textsms.messaging.feature.launcher.ads.AdManager
import com.soltetix.textsms.messaging.feature.launcher.ads.AdsInitializer
import splash.LaunchScreen
import theme.setLightMode
import ui.ProgressLoader
import util.getAppSettings
import util.isDefaultHomeApp
import view.InsetsTypes
import view.ViewCompat

class SplashActivity : AppCompatActivity() {

    private val bindingLazy: Lazy<RelativeQkTextBinding> = lazy { inflateBinding() }
    private fun inflateBinding(): RelativeQkTextBinding {
        return RelativeQkTextBinding.inflate(layoutInflater)
    }
    val binding: RelativeQkTextBinding get() = bindingLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        // LaunchScreen.install is kept ahead of super.onCreate and setContentView.
        LaunchScreen.install(this)
        super.onCreate(savedInstanceState)
        ProgressLoader.show(this)
        setContentView(binding.root)

        binding.contentLayout.let { contentLayout ->
            ViewCompat.setOnApplyWindowInsetsListener(contentLayout) { v, insets ->
                val systemBars = insets.getInsets(InsetsTypes.InsetsTypeList.systemBars())
                // Pads the content by the system bar insets so it stays clear of the status and
                // navigation bars. The insets are passed on unconsumed, so child views still
                // receive them.
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                insets
            }
        }

        // Both splash values are reset every time this screen is created, so no earlier splash
        // state carries into this launch.
        getAppSettings(this).setSplashShown(false)
        getAppSettings(this).setLastSplashTime(0L)

        // With no network, ad setup is skipped and the app moves on at once.
        if (AdManager.instance.isNetworkAvailable(this)) {
            AdsInitializer.instance.initializeIfDue(this) {
                val redirectUrl = AdManager.instance.adsResponse.ads_Redirect
                // A non-empty redirect sends the user to the store instead, and launchNextScreen
                // is not called.
                if (redirectUrl.isNotEmpty()) {
                    AppUtils.launchOrRedirectToStore(this, redirectUrl)
                } else {
                    launchNextScreen()
                }
            }
        } else {
            launchNextScreen()
        }
    }

    fun launchNextScreen() {
        setLightMode(true)
        val launcher = isDefaultHomeApp(this)
        // When this app is not the default home app, the prompt shows if the ad response makes it
        // compulsory or the user was never prompted.
        val intent = if (!launcher) {
            val shouldForceShow = AdManager.instance.adsResponse.ads_Launcher_Compulsory
            val alreadyPrompted = getAppSettings(this).isDefaultLauncherPrompted
            if (shouldForceShow || !alreadyPrompted) {
                Intent(this, SetDefaultLauncherActivity::class.java)
            } else {
                Intent(this, MainLauncherActivity::class.java)
            }
        } else {
            Intent(this, MainLauncherActivity::class.java)
        }
        startActivity(intent)
        // Finishing keeps Back from returning to the splash.
        finish()
    }
}
