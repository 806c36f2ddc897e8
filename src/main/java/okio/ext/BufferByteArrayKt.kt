@file:JvmName("b_2")

package okio.ext

import kotlinx.io.Buffer
import kotlinx.io.readByteArray

/**
 * Defaults to every buffered byte; asking for more than buffered throws.
 */
internal fun Buffer.a(byteCount: Int = size.toInt()): ByteArray =
    readByteArray(byteCount)
