package imagecache

import android.content.ContentResolver
import android.net.Uri
import imagecache.b_2
import o4.l_2
import s4.j_2

class UriCacheKeyFactory : b_2 {
    override fun a(uri: Any, host: l_2): String {
        return buildCacheKey(uri as Uri, host)
    }

    fun buildCacheKey(uri: Uri, host: l_2): String {
        // Resource URIs get a suffix taken from the host's current configuration, so each
        // configuration gets its own cache entry. All other URIs are keyed by their string alone.
        return if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            val orientation = j_2.k(host.g().resources.configuration)
            uri.toString() + "-" + orientation
        } else {
            uri.toString()
        }
    }
}
