/*
 * Shows a mixed news feed in a RecyclerView: trending queries, native ad slots, a search ad
 * header, news article cards, a loading row and an "All News" link. Callers submit a list of
 * NewsListItem values. getItemViewType maps each kind to a fixed integer, onCreateViewHolder
 * inflates the holder for that integer, and onBindViewHolder casts the holder back by item kind,
 * so these three mappings must change together. Taps on articles and on "All News" open
 * NewsDetailsActivity with a category and a starting position, while trending taps go to the
 * callback passed in.
 */
package app.launcher

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ads.NativeAdType
import app.ui.binding.CardTextItemBinding
import app.ui.binding.FrameCaptionBinding
import app.ui.binding.FrameRootBinding
import app.ui.binding.LoadingBinding
import app.ui.binding.RecyclerPanelBinding
import app.ui.binding.SearchAdBinding
import com.bumptech.glide.Glide
import com.soltetix.textsms.messaging.feature.launcher.ads.AdManager
import com.soltetix.textsms.messaging.feature.launcher.news.NewsDetailsActivity
import com.soltetix.textsms.messaging.feature.launcher.news.NewsModel

/**
 * onTrendingClick receives the tapped trending query string; the adapter only passes it on to each
 * trending panel.
 */
class NewsAdapter(
    private val onTrendingClick: (String) -> Unit
) : ListAdapter<NewsListItem, RecyclerView.ViewHolder>(NewsDiffCallback()) {

    /** The category the news rows are taken from; a tap opens the reader there. */
    var categoryName = "trending"

    class NewsDiffCallback : DiffUtil.ItemCallback<NewsListItem>() {

        /**
         * areContentsTheSame relies on the value equality defined in NewsListItem.
         */
        override fun areContentsTheSame(oldItem: NewsListItem, newItem: NewsListItem): Boolean {
            return oldItem == newItem
        }

        /**
         * areItemsTheSame treats any two Trending, HeaderItem, AllNewsItem, DividerItem or LoadingItem
         * items as the same, News by model id, and NewsAd by position.
         */
        override fun areItemsTheSame(oldItem: NewsListItem, newItem: NewsListItem): Boolean {
            return when {
                oldItem is NewsListItem.Trending && newItem is NewsListItem.Trending -> {
                    true
                }

                oldItem is NewsListItem.HeaderItem && newItem is NewsListItem.HeaderItem -> true
                oldItem is NewsListItem.AllNewsItem && newItem is NewsListItem.AllNewsItem -> true
                oldItem is NewsListItem.DividerItem && newItem is NewsListItem.DividerItem -> {
                    true
                }

                oldItem is NewsListItem.News && newItem is NewsListItem.News -> {
                    // News rows match on model id, so the same id with a new realPosition counts
                    // as a content change and is rebound, not moved.
                    oldItem.model.id == newItem.model.id
                }

                oldItem is NewsListItem.NewsAd && newItem is NewsListItem.NewsAd -> {
                    // Two NewsAd entries at the same position count as one row, even if the
                    // articles around them changed.
                    oldItem.position == newItem.position
                }

                oldItem is NewsListItem.LoadingItem && newItem is NewsListItem.LoadingItem -> {
                    true
                }

                else -> false
            }
        }
    }

    class LoadingViewHolder(val binding: LoadingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
        }
    }

    /**
     * This holder is inner so that its click handler reads the adapter's categoryName when tapped,
     * not when bound; changing categoryName later changes where existing rows open.
     */
    inner class NewsArticleViewHolder(val binding: CardTextItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: NewsModel, realPosition: Int) {
            binding.subtitle.text = model.title
            binding.title.text = model.lastUpdate
            Glide.with(itemView.context)
                .load(model.image)
                .into(binding.icon)
            // realPosition comes from the list item, not the adapter position, so ads and headers
            // placed between articles do not shift the position sent to the reader.
            itemView.setOnClickListener {
                val context = itemView.context
                val intent = Intent(context, NewsDetailsActivity::class.java).apply {
                    putExtra("targetCategory", categoryName)
                    putExtra("currentArticlePosition", realPosition)
                }
                context.startActivity(intent)
            }
        }
    }

    /**
     * Hosts a native ad inside a frame; both the divider row and the numbered news ad rows use
     * this holder.
     */
    class NewsAdViewHolder(val binding: FrameRootBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindTopAd() {
            val tag = "WebSearch_TopAd"
            // Keep an ad that is already shown for this tag
            if (binding.frame.tag == tag && binding.frame.childCount != 0) return
            binding.frame.tag = tag
            AdManager.loadNativeAd(
                itemView.context,
                binding.frame,
                NativeAdType.LARGE_NATIVE,
                AdManager.adsResponse.native_All_Array,
                tag
            )
        }

        /**
         * The tag includes the ad position, e.g. position 7 gives "WebSearch_NewsAd_7". A recycled
         * holder that showed another position has a different tag and loads a new ad, while
         * rebinding the same position with a filled frame keeps the current ad.
         */
        fun bindNewsAd(position: Int) {
            val tag = "WebSearch_NewsAd_$position"
            if (binding.frame.tag == tag && binding.frame.childCount != 0) return
            binding.frame.tag = tag
            AdManager.loadNativeAd(
                itemView.context,
                binding.frame,
                NativeAdType.LARGE_NATIVE_NEWS_LIST,
                AdManager.adsResponse.native_All_Array,
                tag
            )
        }
    }

    class SearchAdViewHolder(val binding: SearchAdBinding) : RecyclerView.ViewHolder(binding.root)

    class AllNewsViewHolder(val binding: FrameCaptionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.captionView.setOnClickListener {
                onAllNewsClick()
            }
        }

        private fun onAllNewsClick() {
            val context = itemView.context
            // This local value shadows nothing at the adapter level because this holder is not
            // inner; it is fixed, so this link opens the reader on "All News" from the first
            // article.
            val categoryName = "All News"

            val intent = Intent(context, NewsDetailsActivity::class.java).apply {
                putExtra("targetCategory", categoryName)
                putExtra("currentArticlePosition", 0)
            }
            context.startActivity(intent)
        }
    }

    class TrendingViewHolder(
        val binding: RecyclerPanelBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Builds a new TrendingSearchAdapter on every bind, then passes it the same list through
         * updateQueries; the panel is hidden when the list is empty.
         */
        fun bind(queries: List<String>, onClick: (String) -> Unit) {
            binding.linearLayout.isVisible = queries.isNotEmpty()
            val adapter = TrendingSearchAdapter(
                queries,
                onClick
            )
            binding.recyclerView.adapter = adapter
            adapter.updateQueries(queries)
        }
    }

    /**
     * There is no else branch because NewsListItem is sealed, so adding a subclass fails to
     * compile here until it gets a view type; the singleton kinds are matched by equality instead
     * of is.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is NewsListItem.Trending -> 0
            is NewsListItem.DividerItem -> 1
            is NewsListItem.News -> 3
            is NewsListItem.NewsAd -> 4
            is NewsListItem.LoadingItem -> 5
            NewsListItem.HeaderItem -> 2
            NewsListItem.AllNewsItem -> 6
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Type 1 (DividerItem) and type 4 (NewsAd) inflate the same holder class but keep separate
        // view types, so RecyclerView pools them apart; an unknown type throws.
        return when (viewType) {
            3 -> NewsArticleViewHolder(
                CardTextItemBinding.inflate(inflater, parent, false)
            )

            4 -> {
                NewsAdViewHolder(
                    FrameRootBinding.inflate(inflater, parent, false)
                )
            }

            1 -> {
                NewsAdViewHolder(
                    FrameRootBinding.inflate(inflater, parent, false)
                )
            }

            5 -> {
                LoadingViewHolder(
                    LoadingBinding.inflate(inflater, parent, false)
                )
            }

            0 -> {
                TrendingViewHolder(
                    RecyclerPanelBinding.inflate(inflater, parent, false)
                )
            }

            2 -> {
                SearchAdViewHolder(
                    SearchAdBinding.inflate(inflater, parent, false)
                )
            }

            6 -> {
                AllNewsViewHolder(
                    FrameCaptionBinding.inflate(inflater, parent, false)
                )
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Each cast assumes the holder was created for the view type that getItemViewType gives this
     * item; a mismatch there throws ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is NewsListItem.Trending -> (holder as NewsAdapter.TrendingViewHolder).bind(
                item.queries,
                onTrendingClick
            )

            is NewsListItem.DividerItem -> (holder as NewsAdViewHolder).bindTopAd()
            is NewsListItem.News -> (holder as NewsAdapter.NewsArticleViewHolder).bind(
                item.model,
                item.realPosition
            )

            is NewsListItem.NewsAd -> (holder as NewsAdViewHolder).bindNewsAd(item.position)
            is NewsListItem.LoadingItem -> (holder as NewsAdapter.LoadingViewHolder).bind()
            // The search ad header takes no data from the item, so nothing is bound to it.
            NewsListItem.HeaderItem -> (holder as SearchAdViewHolder)
            NewsListItem.AllNewsItem -> (holder as NewsAdapter.AllNewsViewHolder).bind()
        }
    }
}
