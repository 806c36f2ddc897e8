/*
 * Shows a guide screen for setting the default launcher: a looping Lottie animation, chosen by
 * theme, is pinned to the bottom of the frame. The layout is drawn edge to edge, with the guide
 * root padded by the system bar insets. Tapping anywhere on the root closes the screen. On
 * creation it also records the set-as-default flag in the app settings.
 */
package com.soltetix.textsms.messaging.feature.launcher.activities

import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.launcher.util.getAppSettings
import app.resources2.ResourceIdBlockFive
import app.resources2.ResourceIds
import app.ui.binding.FrameContainerBinding
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import ui.base.FontScaleLockedBase

class SetDefaultLauncherGuideActivity : FontScaleLockedBase() {

    /**
     * The binding is inflated on the first getBinding call, which is setContentView in onCreate.
     */
    private val bindingLazy = lazy<FrameContainerBinding> {
        FrameContainerBinding.inflate(layoutInflater)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(getBinding().root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(ResourceIds.guideRoot)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Because the content is drawn edge to edge, all four insets are applied as padding so
            // the content stays clear of the system bars.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        setupLottieAnimation()
        // Splash prompts again only when the remote config makes the prompt compulsory.
        getAppSettings().setSetAsDefaultShow(true)
    }

    private fun setupLottieAnimation() {
        val animationView = LottieAnimationView(this).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply { gravity = Gravity.BOTTOM }
            adjustViewBounds = true
            // Both this choice and the image folder below depend on the same theme check, so the
            // animation and its images always match.
            val animation =
                if (getAppSettings().isDarkTheme) {
                    ResourceIdBlockFive.darkAnimation
                } else {
                    ResourceIdBlockFive.lightAnimation
                }
            val animationPath =
                if (getAppSettings().isDarkTheme) {
                    "dark/home_images"
                } else {
                    "light/home_images"
                }
            imageAssetsFolder = animationPath
            setAnimation(animation)
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
        // Existing children are removed so the frame holds only this one animation view.
        getBinding().frameLayout.removeAllViews()
        getBinding().frameLayout.addView(animationView)
        getBinding().root.setOnClickListener {
            finish()
        }
    }

    /**
     * Every access goes through the lazy value, so the same binding instance is reused.
     */
    fun getBinding(): FrameContainerBinding {
        return bindingLazy.value
    }
}
