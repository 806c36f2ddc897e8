/*
 * Wraps a Parcel so the companion helpers can read typed values from it.
 */
package parcelio

import android.os.Parcel
import android.util.SparseArray
import kotlin.reflect.KClass

/**
 * Reads values from a Parcel.
 */
class ParcelReader private constructor(val parcel: Parcel) {
    companion object {
        fun wrap(parcel: Parcel): ParcelReader = ParcelReader(parcel)

        /**
         * Passes type.java as the element class. The !! throws a NullPointerException if the
         * Parcel yields null.
         */
        fun <T : Any> readSparseArray(reader: ParcelReader, classLoader: ClassLoader?, type: KClass<T>): SparseArray<T> =
            reader.parcel.readSparseArray(classLoader, type.java)!!
    }
}
