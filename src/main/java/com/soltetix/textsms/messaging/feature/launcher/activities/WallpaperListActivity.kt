/*
 * Lists wallpapers by category in a tabbed pager, using the wallpaper_Array list from
 * AdManager.adsResponse, and loads a large native ad into nativeContainer. onCreate sets up the
 * insets, the ad, the category tabs and back navigation, in that order. setupCategoryTabs builds a
 * CategoryPagerAdapter and binds each tab's title to its category name. It then posts a pass that
 * widens the tab margins after the tabs have been laid out.
 */
package com.soltetix.textsms.messaging.feature.launcher.activities

import app.launcher.CategoryPagerAdapter
import app.ads.NativeAdType
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import ui.base.FontScaleLockedBase
import app.ui.binding.ImageTabPagerBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.soltetix.textsms.messaging.feature.launcher.ads.AdManager
import com.soltetix.textsms.messaging.feature.launcher.ads.WallpaperCategory
import app.resources2.ResourceIds

class WallpaperListActivity : FontScaleLockedBase() {

    lateinit var binding: ImageTabPagerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ImageTabPagerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Pads the view with the main id by the system bar insets so content stays clear of the
        // status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(ResourceIds.main)) { view, insets ->
            applyWindowInsets(view, insets)
        }

        AdManager.loadNativeAd(
            this,
            binding.nativeContainer,
            NativeAdType.LARGE_NATIVE_BANNER,
            AdManager.adsResponse.native_Banner_All_Array,
            WallpaperListActivity::class.java.simpleName
        )

        loadWallpapers()

        setupBackNavigation()
    }

    private fun loadWallpapers() {
        setupCategoryTabs(AdManager.adsResponse.wallpaper_Array)

    }

    private fun setupBackNavigation() {
        // The system back gesture and the ivBack button both go through the dispatcher, and this
        // callback finishes the activity.
        onBackPressedDispatcher.addCallback {
            finish()
        }
        binding.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    fun setupCategoryTabs(categories: List<WallpaperCategory>) {
        // With an empty list the pager gets no adapter and no tabs are created.
        if (categories.isEmpty()) {
            return
        }

        val adapter = CategoryPagerAdapter(this, categories)
        binding.vpWallpaper.adapter = adapter
        // The limit equals the number of categories, so every category page stays alive offscreen
        // and is not rebuilt when swiping back.
        binding.vpWallpaper.offscreenPageLimit = categories.size

        // position indexes categories directly because the adapter was built from the same list.
        TabLayoutMediator(binding.tlCategory, binding.vpWallpaper) { tab, position ->
            tab.text = categories[position].categoryName
        }.attach()

        postTabMarginAdjustment(binding.tlCategory)
    }

    // Adjust tab margins once the tab layout has been laid out
    fun postTabMarginAdjustment(tabLayout: TabLayout) {
        tabLayout.post {
            adjustTabMargins(tabLayout)
        }
    }

    private fun adjustTabMargins(tabLayout: TabLayout) {
        // The first child of the TabLayout holds the tab views; if it is not a ViewGroup, the
        // margins are left unchanged.
        val tabContainer = tabLayout.getChildAt(0) as? ViewGroup ?: return
        
        for (i in 0 until tabContainer.childCount) {
            val tabView = tabContainer.getChildAt(i)
            val layoutParams = tabView.layoutParams as ViewGroup.MarginLayoutParams
            
            // Set margins to 10dp on both sides
            layoutParams.marginStart = dpToPx(10)
            layoutParams.marginEnd = dpToPx(10)
            
            // Reassigning the layout params makes the tab view lay out again with the new margins.
            tabView.layoutParams = layoutParams
        }
    }

    fun dpToPx(dp: Int): Int {
        // Uses the system display density and truncates the result; at density 2.75, 10 dp gives
        // 27.5, which becomes 27 px.
        return (dp * Resources.getSystem().displayMetrics.density).toInt()
    }


    private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
        return insets
    }
}
