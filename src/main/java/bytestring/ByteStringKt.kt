package bytestring

import app.text.bytesToHex

/**
 * Zero arguments yield ByteString.empty() rather than ByteString.of on an empty array.
 */
fun of(vararg bytes: Byte) = if (bytes.isEmpty()) ByteString.empty() else ByteString.of(bytes)

fun ByteString.toHex() : String = toByteArray().bytesToHex()

fun ByteString.isEmpty() : Boolean = this.size == 0
