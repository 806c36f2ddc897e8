package bytestring

import kotlinx.io.bytestring.ByteString

/**
 * Zero arguments yield ByteString.empty() rather than ByteString.of on an empty array.
 */
fun of(vararg bytes: Byte) = if (bytes.isEmpty()) ByteString() else ByteString(bytes)

fun ByteString.toHex() : String = toByteArray().toHexString()

fun ByteString.isEmpty() : Boolean = this.size == 0
