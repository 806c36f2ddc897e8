/*
 * Wraps a string as a byte-array body. It encodes the string once at construction with the charset
 * of contentType, or with UTF-8 when none is set.
 */
package content

import io.ktor.utils.io.core.toByteArray
import io.ktor.util.Attributes
import io.ktor.http.ContentType
import io.ktor.http.charset
import io.ktor.utils.io.charsets.Charsets

/**
 * Represents a text body
 */
class TextContent(
    val text: String,
    override val contentType: ContentType,
    val properties: Attributes? = null
) : OutgoingContent.ByteArrayContent() {

    /**
     * This is the encoded byte count, which exceeds text.length when characters encode to several
     * bytes.
     */
    override val contentLength: Long get() = bytes.size.toLong()

    override val bytes = text.toByteArray(contentType.charset() ?: Charsets.UTF_8)
    override fun toString(): String = "TextContent[$contentType] \"${text.take(30)}\""
}
