package imagecache

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.key.Keyer
import coil.request.Options

class UriCacheKeyFactory : Keyer<Uri> {
    override fun key(uri: Uri, options: Options): String {
        return buildCacheKey(uri, options)
    }

    fun buildCacheKey(uri: Uri, options: Options): String {
        // Resource URIs get the current night mode as a suffix, so the day and night versions
        // of a resource get their own cache entries. All other URIs are keyed by their string alone.
        return if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            val nightMode = options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            uri.toString() + "-" + nightMode
        } else {
            uri.toString()
        }
    }
}
