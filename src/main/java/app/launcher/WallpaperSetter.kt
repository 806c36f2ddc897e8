/*
 * Downloads an image by URL and sets it as the home wallpaper, the lock wallpaper or both. It
 * reports success or failure back on the main thread through onResult. Each call runs on a new
 * thread, which blocks there while Glide downloads the file.
 */
package app.launcher

import android.app.WallpaperManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.Glide
import com.soltetix.textsms.messaging.feature.launcher.models.WallpaperType

object WallpaperSetter {

    /**
     * Async version safe for UI
     */
    fun setWallpaperAsync(context: Context, imageUrl: String, type: WallpaperType, onResult: (Boolean) -> Unit) {
        Thread { applyWallpaper(context, imageUrl, type, onResult) }.start()
    }

    /**
     * Core wallpaper applier
     */
    private fun applyWallpaper(context: Context, imageUrl: String, type: WallpaperType, onResult: (Boolean) -> Unit) {
        try {
            // Load image via Glide synchronously
            val file = Glide.with(context).downloadOnly()
                .load(imageUrl)
                .skipMemoryCache(true)
                .submit()
                .get()  // synchronous

            val wallpaperManager = WallpaperManager.getInstance(context)
            when (type) {
                WallpaperType.HOME -> file.inputStream().use { wallpaperManager.setStream(it, null, true, WallpaperManager.FLAG_SYSTEM) }
                WallpaperType.LOCK -> file.inputStream().use { wallpaperManager.setStream(it, null, true, WallpaperManager.FLAG_LOCK) }
                // Each flag opens its own stream, because setStream reads the stream it is given
                // to the end.
                WallpaperType.BOTH -> {
                    file.inputStream().use { wallpaperManager.setStream(it, null, true, WallpaperManager.FLAG_SYSTEM) }
                    file.inputStream().use { wallpaperManager.setStream(it, null, true, WallpaperManager.FLAG_LOCK) }
                }
            }

            Handler(Looper.getMainLooper()).post { notifySuccess(onResult) }

        } catch (e: Exception) {
            e.printStackTrace()
            Handler(Looper.getMainLooper()).post { notifyFailure(onResult) }
        }
    }


    private fun notifySuccess(onResult: (Boolean) -> Unit) {
        onResult(true)
    }

    private fun notifyFailure(onResult: (Boolean) -> Unit) {
        onResult(false)
    }
}
