@file:JvmName("c_2")
@file:OptIn(InternalIoApi::class)

package okio.ext

import kotlinx.io.Buffer
import kotlinx.io.InternalIoApi
import kotlinx.io.Sink

/** Returns a new [Sink]. */
internal fun a(): Sink = Buffer()

/** Returns buffer size as Int */
internal fun Sink.b(): Int = buffer.size.toInt()
