package bradazo

import android.content.Context
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
import androidx.privacysandbox.ads.adservices.topics.TopicsManager
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.guava.asListenableFuture

abstract class TopicsProvider {

    abstract fun fetchTopics(
        request: GetTopicsRequest
    ): ListenableFuture<GetTopicsResponse>

    companion object{
        @JvmStatic
        fun create(context: Context): TopicsProvider? {
            // When the manager lookup yields null, create returns null instead of a provider, so
            // callers must handle having no TopicsProvider.
            val manager: TopicsManager? = TopicsManager
                .obtain(context)
            return manager?.let {
                TopicsProviderImpl(
                    mTopicsManager = manager
                )
            }
        }
    }

    class TopicsProviderImpl(
        private val mTopicsManager: TopicsManager
    ): TopicsProvider(){
        override fun fetchTopics(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse> {


            // The manager call runs on Dispatchers.Default in a fresh scope, and the resulting
            // Deferred is handed to asListenableFuture() to produce the result.
            return CoroutineScope(Dispatchers.Default).async {
                mTopicsManager.getTopics(request)
            }.asListenableFuture()

        }

    }
}
