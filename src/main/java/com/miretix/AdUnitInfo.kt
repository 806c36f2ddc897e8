/*
 * Holds an ad unit's ID, enabled flag and count as read-only properties.
 */
package com.miretix

class AdUnitInfo(val adUnitID: String, val enabled: Boolean, val count: Int, elapseTime: String)
