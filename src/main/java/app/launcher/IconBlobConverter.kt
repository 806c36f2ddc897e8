/*
 * A Room converter pair that turns bitmaps into PNG bytes and back.
 */
package app.launcher

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.room.TypeConverter
import java.io.ByteArrayOutputStream

/**
 * Stores a grid item's icon as PNG bytes in the icon BLOB column; null stays null both ways.
 */
class IconBlobConverter {
    @TypeConverter
    fun toBlob(icon: Bitmap?): ByteArray? {
        if (icon == null) return null
        val out = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 does not change the output.
        icon.compress(Bitmap.CompressFormat.PNG, 100, out)
        return out.toByteArray()
    }

    /**
     * decodeByteArray returns null for bytes it cannot decode, so an unreadable blob gives a null
     * icon instead of an exception.
     */
    @TypeConverter
    fun toIcon(blob: ByteArray?): Bitmap? =
        blob?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
}
