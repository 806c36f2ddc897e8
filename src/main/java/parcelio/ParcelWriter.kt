/*
 * Wraps a Parcel so the companion helpers can write into it. writeSparseArray writes the keys and
 * values in the platform layout that ParcelReader.readSparseArray reads back.
 */
package parcelio

import android.os.Parcel
import android.util.SparseArray

/**
 * Writes values into a Parcel.
 */
class ParcelWriter private constructor(val parcel: Parcel) {
    companion object {
        fun wrap(parcel: Parcel): ParcelWriter = ParcelWriter(parcel)

        /**
         * Parcel writes each element of a sparse array with writeValue, which takes no flags, so
         * flags are not used here.
         */
        fun <T> writeSparseArray(writer: ParcelWriter, flags: Int, value: SparseArray<T>) {
            writer.parcel.writeSparseArray(value)
        }
    }
}
