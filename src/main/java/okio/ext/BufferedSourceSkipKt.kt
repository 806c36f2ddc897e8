@file:JvmName("e_2")
@file:OptIn(InternalIoApi::class)

package okio.ext

import kotlinx.io.Buffer
import kotlinx.io.InternalIoApi
import kotlinx.io.Source

/** Source that holds no bytes. */
@JvmField
internal val a: Source = Buffer()

/** Reads up to `byteCount` bytes from this source and discards them. Returns how many were discarded. */
internal fun Source.a(byteCount: Long): Long {
    // request may buffer fewer bytes than asked at end of stream; skipping the smaller avoids an
    // EOF, e.g. 100 asked, 40 buffered skips 40.
    request(byteCount)
    return Math.min(byteCount, b).also(buffer::skip)
}

/** Returns the currently buffered size */
internal val Source.b: Long
    get() = buffer.size

/**
 * Calls [block] with this source's buffer while the source is not exhausted
 * and [block] keeps returning `true`.
 */
internal inline fun Source.c(block: (Buffer) -> Boolean) {
    var returnValue = true
    while (returnValue && !exhausted()) {
        returnValue = block(buffer)
    }
}
