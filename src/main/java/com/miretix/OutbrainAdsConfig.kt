/*
 * Holds a status flag, URL, position, impression flag and branding link.
 */
package com.miretix

data class OutbrainAdsConfig(
    val status: Boolean,
    val url: String,
    val position: Int,
    val impression: Boolean,
    val brandingLink: String
)
