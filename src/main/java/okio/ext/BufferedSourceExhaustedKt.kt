@file:JvmName("f_2")

package okio.ext

import kotlinx.io.Source

/** Returns `true` if this source is exhausted. */
internal val Source.a: Boolean
    get() = exhausted()
