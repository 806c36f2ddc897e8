/*
 * A kotlinx.serialization Encoder that also hands out its target Parcel and write flags, so
 * serializers can write the Parcel directly.
 */
package parcelcodec

import android.os.Parcel
import kotlinx.serialization.encoding.Encoder

/**
 * An encoder that writes into an Android Parcel.
 */
interface ParcelEncoder : Encoder {
    fun parcel(): Parcel

    /** The Parcelable write flags, e.g. Parcelable.PARCELABLE_WRITE_RETURN_VALUE. */
    fun flags(): Int
}
