/*
 * Shows a search screen that sends typed or spoken queries to the browser and, below the search
 * box, a three-column list of trending searches, news rows and ad rows. onCreate wires the views,
 * then fetchNews fills newsItems either from the shared NewsCache or from a network call whose
 * result is stored there first. Every path ends in buildItemList, which rebuilds the whole list
 * and submits it to the adapter. Queries go through the configured search engine's URL builder:
 * typed and spoken queries open in a Custom Tab, and taps in the list open as a Chrome view
 * intent.
 */
package com.soltetix.textsms.messaging.feature.launcher.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import ui.base.FontScaleLockedBase
import com.soltetix.textsms.messaging.feature.launcher.ads.AdManager
import com.soltetix.textsms.messaging.feature.launcher.news.CategoryRequest
import com.soltetix.textsms.messaging.feature.launcher.news.NewsApi
import com.soltetix.textsms.messaging.feature.launcher.news.NewsCache
import com.soltetix.textsms.messaging.feature.launcher.news.NewsModel
import com.soltetix.textsms.messaging.feature.launcher.news.NewsResponse
import app.ui.binding.SearchListBinding
import app.launcher.util.getAppSettings
import app.launcher.util.hideKeyboard
import app.launcher.NewsAdapter
import app.launcher.NewsListItem
import resources.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WebSearchActivity : FontScaleLockedBase() {
    /**
     * Inflated on first access, which is setContentView in onCreate; every later access reuses the
     * same binding.
     */
    private val binding: SearchListBinding by lazy { inflateBinding(this) }
    /**
     * Created when initViews attaches it to the RecyclerView; its tap callback opens the tapped
     * query with openSearchInChrome.
     */
    private val adapter: NewsAdapter by lazy { createAdapter(this) }
    /**
     * News rows for the list stay empty until loadCachedTrending finds a category with items, and
     * while empty buildItemList adds no header, news, ad or all-news rows.
     */
    private var newsItems: List<NewsModel> = emptyList()
    /**
     * Registered as a field initializer so registration happens before the activity is started,
     * which the Activity Result API requires; results go to handleVoiceResult.
     */
    private val speechLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleVoiceResult(this, result)
    }
    
    private fun setupListeners() {
        // This callback is always enabled, so every system back press is handled by
        // handleBackPressed instead of the default handling.
        onBackPressedDispatcher.addCallback {
            handleBackPressed(this@WebSearchActivity)
        }

        binding.iconTwo.setOnClickListener { view ->
            onVoiceClick(this, view)
        }

        binding.iconThree.setOnClickListener { view ->
            focusSearchBox(this, view)
        }

        binding.iconOne.setOnClickListener { view ->
            clearSearchText(this, view)
        }
    }

    private fun initViews() {
        // Set by whoever starts this screen, to open speech recognition straight away.
        if (intent.getBooleanExtra("isVoiceIconClick", false)) {
            startVoiceSearch()
        }
        
        // Sets the voice and clear icons for the starting text before any watcher exists.
        updateClearButton(binding.searchField.text)
        binding.recyclerView.adapter = adapter
        setupGridLayout()
        // Shows the trending and divider rows at once, before fetchNews decides whether to load.
        buildItemList(false)

        binding.searchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Runs after each edit, so typing the first non-blank character swaps the voice icon
            // for the clear icon, and deleting back to blank swaps it back.
            override fun afterTextChanged(s: Editable?) {
                updateClearButton(s)
            }
        })

        binding.searchField.setOnEditorActionListener { view, actionId, event ->
            onSearchAction(this, view, actionId, event)
        }
    }

    private fun fetchNews() { 
        // When offline the cache is not consulted either; the list is rebuilt without a loading
        // row.
        if (!AdManager.isNetworkAvailable(this)) { 
            buildItemList(false)
            return 
        }

        // A cache filled by an earlier load skips the network call entirely.
        val cached = NewsCache.categories
        if (!cached.isNullOrEmpty()) {
            loadCachedTrending()
            return
        }

        // Shows the loading row (only when news is enabled) while the request runs; every callback
        // branch below rebuilds with showLoading false, which removes it.
        buildItemList(true)
        val request = CategoryRequest("all data")

        NewsApi.service.getNewsByCategory(request).enqueue(object : Callback<NewsResponse> {
            override fun onResponse(
                call: Call<NewsResponse>,
                response: Response<NewsResponse>
            ) {
                try {
                    if (response.isSuccessful) {
                        val dataList = response.body()?.NEWS_DATA
                        if (dataList != null) {
                            // Stored before loading so later visits to this screen take the cache
                            // branch above.
                            NewsCache.categories = dataList
                            loadCachedTrending()
                        } else {
                            buildItemList(false)
                        }
                    } else {
                        buildItemList(false)
                        println("Response error: ${response.code()}")
                    }
                } catch (e: Exception) {
                    buildItemList(false)
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<NewsResponse>, t: Throwable) {
                buildItemList(false)
                t.printStackTrace()
            }
        })
    }
    /**
     * Asks the installed recognizer for free-form speech; if launch throws, the error is only
     * logged and the screen stays as it was.
     */
    private fun startVoiceSearch() {
        try {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak now…")
            }
            speechLauncher.launch(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun openSearchInCustomTab(context: Context, query: String) {
        // The engine chosen in WebSearchSettingActivity turns the query into the search URL.
        val url = getAppSettings().searchEngine.buildSearchUrl(query).toUri()
        try {
            val customTabsIntent = CustomTabsIntent.Builder()
                .build()

            // Pinning the package makes launchUrl throw when Chrome is absent, which drops to the
            // generic ACTION_VIEW intent below; if that also fails the error is only logged.
            customTabsIntent.intent.setPackage("com.android.chrome")
            customTabsIntent.launchUrl(context, url)

        } catch (e: Exception) {
            // Fallback to any browser
            try {
                val fallbackIntent = Intent(Intent.ACTION_VIEW, url)
                context.startActivity(fallbackIntent)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    fun openSearchInChrome(context: Context, query: String) {
        val url = getAppSettings().searchEngine.buildSearchUrl(query).toUri()

        try {
            // Same Chrome-first, any-handler-second order as openSearchInCustomTab, but as a plain
            // view intent rather than a Custom Tab.
            val intent = Intent(Intent.ACTION_VIEW, url).apply {
                setPackage("com.android.chrome")
            }
            context.startActivity(intent)

        } catch (e: Exception) {
            try {
                val fallback = Intent(Intent.ACTION_VIEW, url)
                context.startActivity(fallback)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    private fun setupGridLayout() {
        // Three columns: a span of 1 puts three items on a row, and a span of 3 takes the whole
        // row.
        val layoutManager = GridLayoutManager(this, 3)

        layoutManager.spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {

                override fun getSpanSize(position: Int): Int {
                    // A position outside the submitted list gets a null item and falls to the
                    // full-width case.
                    val item = if (position < adapter.itemCount) adapter.currentList[position] else null

                    return when {
                        // The first three news items share one row; everything else spans the full width
                        item is NewsListItem.News -> {
                            // Counts only News rows before this position, so ad and header rows do
                            // not shift the count. Example: Trending, Divider, Header, then News
                            // 0-3 at positions 3-6; position 6 has three News before it and gets
                            // span 3.
                            val itemsBeforePosition =
                                adapter.currentList.take(position).count { it is NewsListItem.News }
                            if (itemsBeforePosition < 3) 1 else 3
                        }

                        else -> 3
                    }
                }
            }

        binding.recyclerView.layoutManager = layoutManager
    }


    fun focusAndShowKeyboard(searchField: EditText) {
        searchField.requestFocus()
        // Posted so the keyboard request runs on a later pass of the message queue, after the
        // focus change has been applied.
        searchField.post { showKeyboard(searchField) }
    }

    /**
     * Builds a fresh list on each call and hands it to the adapter, replacing what is shown;
     * nothing is appended to the previous list.
     */
    fun buildItemList(showLoading: Boolean) {
        val items = mutableListOf<NewsListItem>()

        // ---------------- TRENDING (TOP) ----------------
        val trendingSearches =
            AdManager.adsResponse.trending_Search_Array.toList().take(2)
        if (trendingSearches.isNotEmpty()) {
            items.add(NewsListItem.Trending(trendingSearches))
        }

        // ---------------- DIVIDER ----------------
        items.add(NewsListItem.DividerItem)

        // ---------------- NEWS ----------------
        if (AdManager.adsResponse.ads_News_Show) {

            if (newsItems.isNotEmpty()) {

                items.add(NewsListItem.HeaderItem)

                newsItems.forEachIndexed { index, news ->
                    items.add(NewsListItem.News(news, index))

                    // Ads follow the fourth and seventh news items. Example with eight items:
                    // Header, News 0-3, Ad(3), News 4-6, Ad(6), News 7, AllNews; with three or
                    // fewer items no ad appears.
                    if (index == 3) {
                        items.add(NewsListItem.NewsAd(index))
                    }

                    if (index == 6) {
                        items.add(NewsListItem.NewsAd(index))
                    }
                }

                items.add(NewsListItem.AllNewsItem)
            }

            // ---------------- LOADING ----------------
            if (showLoading) {
                items.add(NewsListItem.LoadingItem)
            }
        }

        adapter.submitList(items)
    }

    private fun updateClearButton(text: CharSequence?) {
        // Blank counts as empty, so whitespace-only text keeps the voice icon showing.
        val hasText = !text.isNullOrBlank()
        binding.iconTwo.visibility = if (hasText) View.GONE else View.VISIBLE
        binding.iconOne.visibility = if (hasText) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars; applyWindowInsets pads the root back inside them.
        enableEdgeToEdge()
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { view, insets ->
            applyWindowInsets(view, insets)
        }

        // initViews attaches the adapter and grid and shows the first rows before fetchNews
        // rebuilds the list.
        initViews()
        setupListeners()
        fetchNews()
    }

    override fun onPause() {
        super.onPause()
        // Closes the soft keyboard whenever the screen leaves the foreground.
        hideKeyboard()
    }

    private fun loadCachedTrending() {
        val categories = NewsCache.categories ?: return

        // The "trending" category is matched case-insensitively, otherwise the first category is
        // used. A category with no items leaves the news rows as they are; the list is rebuilt
        // either way, so the loading row goes.
        val trending = categories.firstOrNull { it.category.equals("trending", true) }
            ?: categories.firstOrNull()

        if (trending != null && trending.items.isNotEmpty()) {
            newsItems = trending.items
            adapter.categoryName = trending.category
        }
        buildItemList(false)
    }

    companion object {
        @JvmStatic
        fun inflateBinding(activity: WebSearchActivity): SearchListBinding {
            return SearchListBinding.inflate(activity.layoutInflater)
        }

        @JvmStatic
        fun createAdapter(activity: WebSearchActivity): NewsAdapter {
            return NewsAdapter { query ->
                activity.openSearchInChrome(activity, query)
            }
        }

        @JvmStatic
        fun handleVoiceResult(activity: WebSearchActivity, result: ActivityResult) {
            // A cancelled recognizer leaves the screen as it was; with RESULT_OK the first match
            // is searched, or an empty query when there are no matches.
            if (result.resultCode == Activity.RESULT_OK) {
                val matches = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                val spoken = matches?.firstOrNull() ?: ""
                activity.openSearchInCustomTab(activity, spoken)
            }
        }

        @JvmStatic
        fun handleBackPressed(activity: WebSearchActivity) {
            // Non-empty text is cleared and unfocused and the icons are reset before the screen
            // closes; empty text closes it directly.
            if (!activity.binding.searchField.text.isNullOrEmpty()) {
                activity.binding.searchField.text?.clear()
                activity.binding.searchField.clearFocus()
                activity.updateClearButton(null)
                activity.finish()
            } else {
                activity.finish()
            }
        }

        @JvmStatic
        fun onVoiceClick(activity: WebSearchActivity, view: View) {
            activity.startVoiceSearch()
        }

        @JvmStatic
        fun focusSearchBox(activity: WebSearchActivity, view: View) {
            activity.focusAndShowKeyboard(activity.binding.searchField)
        }

        @JvmStatic
        fun clearSearchText(activity: WebSearchActivity, view: View) {
            activity.hideKeyboard()
            activity.binding.searchField.text?.clear()
            activity.updateClearButton(null)
        }

        @JvmStatic
        fun onSearchAction(activity: WebSearchActivity, view: TextView, actionId: Int, event: KeyEvent?): Boolean {
            // Only the keyboard's search action is handled; returning true consumes it even for a
            // blank query, while any other action returns false so default handling applies.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val query = view.text.toString().trim()
                if (query.isNotEmpty()) {
                    activity.openSearchInCustomTab(activity, query)
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun showKeyboard(searchField: EditText) {
            val inputMethodManager =
                searchField.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // SHOW_IMPLICIT asks for the keyboard as a hint that the system may decline.
            inputMethodManager.showSoftInput(searchField, InputMethodManager.SHOW_IMPLICIT)
        }

        @JvmStatic
        fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Padding the root keeps content clear of the bars; the insets are returned unconsumed
            // so child views still receive them.
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            return insets
        }
    }
}
