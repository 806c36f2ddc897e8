/*
 * Builds exception messages for serializers given the wrong encoder or decoder, naming the serial
 * name and the qualified class actually received.
 */
package serializers

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal fun decoderMismatchMessage(serialName: String, decoder: Decoder): String =
    "$serialName can only be decoded by a parcelcodec.ParcelDecoder, not by ${decoder::class.qualifiedName}"

internal fun encoderMismatchMessage(serialName: String, encoder: Encoder): String =
    "$serialName can only be encoded by a parcelcodec.ParcelEncoder, not by ${encoder::class.qualifiedName}"
