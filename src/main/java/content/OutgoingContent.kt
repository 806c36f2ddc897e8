package content

import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.utils.io.ByteReadChannel

/**
 * This class represents entity body of different types that could be sent
 * Make sure that content is compliant with specified [contentType] and [contentLength].
 *
 */
sealed class OutgoingContent {

    /**
     * No content
     */
    abstract class NoContent : OutgoingContent()

    /**
     * Raw byte array content. Could have any length. Mismatch between content-length
     * and actual array size will result broken protocol.
     */
    abstract class ByteArrayContent : OutgoingContent() {

        /**
         * Content bytes
         */
        abstract val bytes: ByteArray
    }

    /**
     * Provides a byte channel as the body
     */
    abstract class ChannelContent : OutgoingContent() {

        /**
         * Byte channel producing the content
         */
        abstract val channel: ByteReadChannel
    }

    /**
     * Content type. Despite it is nullable you have to use non-null content type in order to declare content type
     */
    open val contentType: ContentType? get() = null

    /**
     * Content length if known
     */
    abstract val contentLength: Long?

    /**
     * Additional headers for this content
     */
    open val headers: Headers
        get() = Headers.Empty
}
