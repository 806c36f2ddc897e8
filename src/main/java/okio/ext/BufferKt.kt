@file:JvmName("a_2")

package okio.ext

import kotlinx.io.Buffer

/** Returns `true` if this buffer has more bytes to read. Returns `false` if this buffer is exhausted. */
internal val Buffer.a: Boolean
    get() = !exhausted()
