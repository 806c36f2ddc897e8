/*
 * Tests an MMS part's MIME type by case-sensitive prefix: "image/png" counts as an image and
 * "video/mp4" as a video.
 */
package db

import com.soltetix.textsms.messaging.model.MmsPart

object MmsPartTypes {

    fun isImage(part: MmsPart) = part.type.startsWith("image/")

    fun isVideo(part: MmsPart) = part.type.startsWith("video/")

}
