/*
 * Serializes a SparseArray of Parcelable values only through the parcel-backed encoder and
 * decoder. It hands the underlying parcel, class loader and flags to ParcelReader and ParcelWriter
 * rather than encoding elements itself.
 */
package serializers

import android.os.Parcelable
import android.util.SparseArray
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import parcelcodec.ParcelDecoder
import parcelcodec.ParcelEncoder
import parcelio.ParcelReader
import parcelio.ParcelWriter
import kotlinx.serialization.descriptors.buildClassSerialDescriptor as buildClassDescriptor

object SparseArraySerializer : KSerializer<SparseArray<Parcelable>> {
    override val descriptor: SerialDescriptor = buildClassDescriptor("android.util.SparseArray<android.os.Parcelable>")

    override fun deserialize(decoder: Decoder): SparseArray<Parcelable> {
        // Any decoder other than ParcelDecoder is rejected with IllegalArgumentException, because
        // the read needs that decoder's parcel and class loader.
        if (decoder !is ParcelDecoder) throw IllegalArgumentException(decoderMismatchMessage(descriptor.serialName, decoder))
        return ParcelReader.readSparseArray(
            ParcelReader.wrap(decoder.parcel()),
            decoder.classLoader(),
            Parcelable::class
        )
    }

    override fun serialize(encoder: Encoder, value: SparseArray<Parcelable>) {
        // Writing needs the encoder's parcel and flags, so any other encoder is rejected the same
        // way.
        if (encoder !is ParcelEncoder) throw IllegalArgumentException(encoderMismatchMessage(descriptor.serialName, encoder))
        ParcelWriter.writeSparseArray(
            ParcelWriter.wrap(encoder.parcel()),
            encoder.flags(),
            value
        )
    }
}
