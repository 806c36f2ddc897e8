package bradazo

import android.content.Context
import G8.g_2
import i3.c
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import m3.a_2
import m3.f_2

abstract class TopicsProvider {

    abstract fun fetchTopics(
        request: a_2
    ): g_2

    companion object{
        @JvmStatic
        fun create3(context: Context): TopicsProvider? {
            // When the manager lookup yields null, create3 returns null instead of a provider, so
            // callers must handle having no TopicsProvider.
            var manager: f_2? = f_2
                .a.a(context)
            return manager?.let {
                TopicsProviderImpl(
                    mTopicsManager = manager
                )
            }
        }
    }

    class TopicsProviderImpl(
        private val mTopicsManager: f_2
    ): TopicsProvider(){
        override fun fetchTopics(request: a_2): g_2 {


            // The manager call runs on Dispatchers.Default in a fresh scope, and the resulting
            // Deferred is handed to c() to produce the g_2 result.
            return CoroutineScope(Dispatchers.Default).async {
                mTopicsManager.a(request)
            }.c()

        }

    }
}
