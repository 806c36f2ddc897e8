package bytestring

import java.nio.charset.Charset
import kotlinx.io.bytestring.ByteString

/**
 * Decodes every byte with the given charset; malformed sequences become replacement characters
 * instead of throwing.
 */
fun ByteString.decode(charset: Charset) : String {
    return String(toByteArray(), charset)
}
