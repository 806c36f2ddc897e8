@file:JvmName("g_2")
@file:OptIn(InternalIoApi::class)

package okio.ext

import io.ktor.utils.io.charsets.decode
import io.ktor.utils.io.charsets.encodeToByteArray
import java.nio.charset.Charset
import kotlinx.io.InternalIoApi
import kotlinx.io.Source
import kotlinx.io.readByteArray
import kotlinx.io.readString

internal fun Source.a(): ByteArray =
    readByteArray()

internal fun Source.b(
    charset: Charset = Charsets.UTF_8,
    maxBytes: Int = Int.MAX_VALUE,
): String =
    when {
        charset == Charsets.UTF_8 ->
            when {
                // Int.MAX_VALUE means read the whole source; any other limit is capped at bytes
                // already buffered, e.g. maxBytes 10 with 4 buffered reads 4.
                maxBytes == Int.MAX_VALUE -> readString()
                else -> readString(Math.min(buffer.size, maxBytes.toLong()))
            }
        else ->
            charset.newDecoder()
                .decode(this, maxBytes)
    }

internal fun String.d(charset: Charset = Charsets.UTF_8): ByteArray =
    when {
        charset == Charsets.UTF_8 ->
            encodeToByteArray(throwOnInvalidSequence = true)
        else ->
            charset.newEncoder()
                .encodeToByteArray(this, 0, this.length)
    }
