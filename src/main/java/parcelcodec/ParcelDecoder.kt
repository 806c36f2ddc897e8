/*
 * A kotlinx.serialization Decoder that also hands out the Parcel it reads, so serializers can read
 * the Parcel directly.
 */
package parcelcodec

import android.os.Parcel
import kotlinx.serialization.encoding.Decoder

/**
 * A decoder that reads from an Android Parcel.
 */
interface ParcelDecoder : Decoder {
    fun parcel(): Parcel

    /** The class loader that Parcelable values are read with. */
    fun classLoader(): ClassLoader?
}
