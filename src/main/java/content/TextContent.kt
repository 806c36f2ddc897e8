package content

import encoding.toByteArray
import http.Attributes
import http.ContentType
import http.charset
import app.text.Charsets
import app.text.ellipsize

/**
 * Represents a text body
 */
class TextContent(
    val text: String,
    override val contentType: ContentType,
    val properties: Attributes? = null
) : OutgoingContent.ByteArrayContent() {

    override val contentLength: Long get() = bytes.size.toLong()

    /**
     * Encoded with the content type's charset, else UTF-8, so the length counts bytes: "é" in
     * UTF-8 gives 2.
     */
    override val bytes = text.toByteArray(contentType.charset() ?: Charsets.UTF_8)
    override fun toString(): String = "TextContent[$contentType] \"${text.ellipsize(30)}\""
}
