/*
 * Turns NewsModel articles into pages for a RecyclerView-based pager. ListAdapter diffs each
 * submitted list with Diff off the main thread, then onCreateViewHolder inflates news_page and
 * PageHolder.bind fills the title, source line, description and image. Each bind also sets the
 * Read more listener, so the link always belongs to the article now shown.
 */
package newsfeed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.launcher.util.openInChrome
import com.bumptech.glide.Glide
import com.soltetix.textsms.messaging.feature.launcher.news.NewsModel
import resources.R

/**
 * One full page per article for the news reader's vertical pager; "Read more" opens the article's
 * own link in the browser.
 */
class NewsPagerAdapter : ListAdapter<NewsModel, NewsPagerAdapter.PageHolder>(Diff()) {

    class Diff : DiffUtil.ItemCallback<NewsModel>() {
        /**
         * The same id counts as the same article, so a changed article is updated in place rather
         * than removed and inserted.
         */
        override fun areItemsTheSame(oldItem: NewsModel, newItem: NewsModel) = oldItem.id == newItem.id
        /**
         * equals decides whether an existing page is rebound after a new list is submitted.
         */
        override fun areContentsTheSame(oldItem: NewsModel, newItem: NewsModel) = oldItem == newItem
    }

    class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(model: NewsModel) {
            itemView.findViewById<TextView>(R.id.newsTitle).text = model.title
            // For example, source "Daily" and lastUpdate "2h" show as "Daily · 2h".
            itemView.findViewById<TextView>(R.id.newsSource).text = "${model.source} · ${model.lastUpdate}"
            itemView.findViewById<TextView>(R.id.newsDescription).text = model.description
            // Glide loads asynchronously, and loading into the same ImageView replaces the request
            // left from an earlier bind of the recycled page.
            Glide.with(itemView.context).load(model.image).into(itemView.findViewById<ImageView>(R.id.newsImage))
            itemView.findViewById<View>(R.id.newsReadMore).setOnClickListener {
                itemView.context.openInChrome(model.news_link)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PageHolder(LayoutInflater.from(parent.context).inflate(R.layout.news_page, parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) = holder.bind(getItem(position))
}
