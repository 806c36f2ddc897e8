/*
 * Models the rows of the news feed as a closed set of kinds, so every when over them can be
 * exhaustive. Rows with no data are objects. The three classes that carry data write equals and
 * hashCode by hand over all their properties, and the news diff callback relies on these for
 * content comparison.
 */
package app.launcher

import com.soltetix.textsms.messaging.feature.launcher.news.NewsModel

sealed class NewsListItem {
    class Trending(val queries: List<String>) : NewsListItem() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Trending) return false

            if (queries != other.queries) return false

            return true
        }

        override fun hashCode(): Int {
            return queries.hashCode()
        }

        override fun toString(): String {
            return "Trending(queries=$queries)"
        }
    }

    object DividerItem : NewsListItem()

    object HeaderItem : NewsListItem()

    class News(val model: NewsModel, val realPosition: Int) : NewsListItem() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is News) return false

            if (model != other.model) return false
            if (realPosition != other.realPosition) return false

            return true
        }

        override fun hashCode(): Int {
            var result = model.hashCode()
            // Combines both fields with the usual 31 multiplier, so items that are equal by model
            // and realPosition get the same hash.
            result = 31 * result + realPosition
            return result
        }

        override fun toString(): String {
            return "News(model=$model, realPosition=$realPosition)"
        }
    }

    class NewsAd(val position: Int) : NewsListItem() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NewsAd) return false

            if (position != other.position) return false

            return true
        }

        override fun hashCode(): Int {
            // The position itself serves as the hash, which matches equals, since it compares only
            // position.
            return position
        }

        override fun toString(): String {
            return "NewsAd(position=$position)"
        }
    }

    object LoadingItem : NewsListItem()

    object AllNewsItem : NewsListItem()
}
