/*
 * Shows news articles in a vertical pager with one tab per category, opening on a category and
 * article position passed in the intent. initViews reads those extras and attaches the adapter. It
 * then takes categories from NewsCache or fetches them over the network, and both paths end in
 * setupTabs, which builds the tabs and selects the target one. Tab selection drives showCategory,
 * which submits that category's items and positions the pager. The incoming article position is
 * used only once, tracked by pendingInitialSelection. Back navigation shows an interstitial before
 * finishing.
 */
package com.soltetix.textsms.messaging.feature.launcher.news

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager2.widget.ViewPager2
import ui.base.FontScaleLockedBase
import com.google.android.material.tabs.TabLayout
import com.soltetix.textsms.messaging.feature.launcher.ads.AdManager
import app.ui.binding.TabPagerBinding
import newsfeed.NewsPagerAdapter
import resources.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewsDetailsActivity : FontScaleLockedBase() {

    private val binding by lazy { TabPagerBinding.inflate(layoutInflater) }
    lateinit var pagerAdapter: NewsPagerAdapter
    /**
     * Article index taken from the intent. It is applied only the first time the target category
     * is shown.
     */
    private var currentArticlePosition = 0


    private var categories: List<NewsCategory> = emptyList()
    private var targetCategory: String = ""
    /**
     * Stays true until the target category's first display has moved the pager to
     * currentArticlePosition. After that, every category opens at item 0.
     */
    private var pendingInitialSelection = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContentView(binding.root)

        // Edge-to-edge drawing lets content sit under the system bars, so the root view is padded
        // by their insets.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        AdManager.showBanner(
            this, adId = AdManager.adsResponse.banner_All, container = binding.frameLayout
        )



        initViews()
        setupListeners()
    }

    private fun setupTabs(fromCache: Int) {
        // Clears existing tabs so the rebuilt set matches categories exactly.
        binding.tabLayout.removeAllTabs()

        for (category in categories) {
            val tab = binding.tabLayout.newTab().setText(category.category)
            binding.tabLayout.addTab(tab)
        }

        // The listener is added after the tabs, so the automatic selection of the first added tab
        // does not reach showCategory.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    val position = it.position
                    showCategory(position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })


        // Case-insensitive lookup, so "all news" matches "All News". It gives -1 when no category
        // matches.
        var index = categories.indexOfFirst {
            it.category.equals(targetCategory, ignoreCase = true)
        }


        // Selecting a tab other than the current one fires onTabSelected, which shows that
        // category.
        if (index > 0) {
            binding.tabLayout.getTabAt(index)?.select()
        } else {
            // Target missing or first: the first tab is already selected, so show it directly
            index = 0
            binding.tabLayout.getTabAt(0)?.select()
            showCategory(index)
        }


    }

    private fun showCategory(position: Int) {
        // The header text mirrors the label of the tab at this position.
        binding.textView.text = binding.tabLayout.getTabAt(position)?.text.toString().trim()

        val items = categories[position].items

        pagerAdapter.submitList(items) {
            // Example: opening with target "Sports" and position 3 shows Sports at item 3.
            // Switching to another tab and back shows Sports from item 0.
            if (pendingInitialSelection && categories[position].category.equals(
                    targetCategory,
                    ignoreCase = true
                )
            ) {
                binding.pager.setCurrentItem(currentArticlePosition, false)
                pendingInitialSelection = false
            } else {
                binding.pager.setCurrentItem(0, false)

            }
        }
    }

    private fun initViews() {


        // Falls back to "All News" when the extra is absent.
        targetCategory = intent.getStringExtra("targetCategory") ?: "All News"
        currentArticlePosition = intent.getIntExtra("currentArticlePosition", 0)
        pagerAdapter = NewsPagerAdapter()

        binding.pager.apply {
            adapter = pagerAdapter
            // Articles are paged by swiping vertically rather than sideways.
            orientation = ViewPager2.ORIENTATION_VERTICAL
        }
        val cached = NewsCache.categories
        // An empty cache is treated like no cache, so the network is used instead.
        if (cached != null && cached.isNotEmpty()) {
            categories = cached
            setupTabs(1)
        } else {
            fetchNews()
        }
    }

    private fun fetchNews() {
        // Asks for every category in one request by using the literal "all data".
        val request = CategoryRequest(category = "all data")
        NewsApi.service.getNewsByCategory(request)
            .enqueue(object : Callback<NewsResponse> {
                override fun onFailure(call: Call<NewsResponse>, t: Throwable) {
                    // A failure is only logged, so the screen stays without tabs or articles.
                    t.printStackTrace()
                }

                override fun onResponse(
                    call: Call<NewsResponse>,
                    response: Response<NewsResponse>
                ) {
                    // A successful response with a null or empty NEWS_DATA leaves the screen
                    // unchanged and shows no toast.
                    if (response.isSuccessful) {
                        val allData = response.body()?.NEWS_DATA
                        if (!allData.isNullOrEmpty()) {
                            categories = allData
                            setupTabs(2)
                        }
                    } else {
                        Toast.makeText(
                            this@NewsDetailsActivity, "Failed to load data", Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            })
    }

    private fun setupListeners() {
        // Every back press, whether from the system or from the header image, requests an
        // interstitial, and finish is called from its completion lambda.
        onBackPressedDispatcher.addCallback {
            AdManager.showInterstitial(this@NewsDetailsActivity) {
                finish()
            }
        }
        binding.imageView.setOnClickListener {
            // Goes through the dispatcher so the image click takes the same ad-then-finish path as
            // system back.
            onBackPressedDispatcher.onBackPressed()
        }
    }
}
