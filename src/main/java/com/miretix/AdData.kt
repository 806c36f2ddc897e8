/*
 * Holds one feed row. The JSON constructor reads each text field by its server key.
 */
package com.miretix

import org.json.JSONObject

/** One row of the content feed: an item, or a sponsored item, as the server sends it. */
class AdData(
    val isSponsored: Boolean,
    val title: String,
    val body: String,
    val rating: String,
    val imageUrl: String,
    val iconUrl: String,
    val link: String
) {
    /**
     * optString gives an empty string for a missing key, so a partial object still builds.
     */
    constructor(json: JSONObject, isSponsored: Boolean) : this(
        isSponsored, json.optString("title"), json.optString("body"), json.optString("rating"),
        json.optString("image"), json.optString("icon"), json.optString("link")
    )
}
