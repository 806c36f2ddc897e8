package imagecache

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.key.Keyer
import coil.request.Options

class UriCacheKeyFactory : Keyer<Any> {
    override fun key(uri: Any, host: Options): String {
        return buildCacheKey(uri as Uri, host)
    }

    fun buildCacheKey(uri: Uri, host: Options): String {
        // Resource URIs get a suffix taken from the host's current configuration, so each
        // configuration gets its own cache entry. All other URIs are keyed by their string alone.
        return if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            val orientation = host.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            uri.toString() + "-" + orientation
        } else {
            uri.toString()
        }
    }
}
