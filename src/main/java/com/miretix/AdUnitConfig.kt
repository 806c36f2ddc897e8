/*
 * Holds one ad unit's ID, an enabled flag and a priority.
 */
package com.miretix

class AdUnitConfig(
    val adUnitID: String,
    val enabled: Boolean,
    val priority: Int
)
