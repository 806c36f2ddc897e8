/*
 * Holds the app's ad, wallpaper, trending-search and custom-banner settings as one immutable
 * value, built from Firebase Remote Config by the companion's fromRemoteConfig. That method reads
 * each key once and converts the raw value: booleans and plain strings are kept as they are,
 * numbers are parsed with a fallback, comma-separated values go through parseCommaList, and JSON
 * arrays are decoded with Gson. Each list parser turns blank input or a parse exception into an
 * empty list, so a bad remote value leaves that field empty. Each parser call creates its own Gson
 * instance, and no state is shared between calls.
 */
package com.soltetix.textsms.messaging.feature.launcher.ads

import androidx.annotation.Keep
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.soltetix.textsms.messaging.feature.aftercall.data.model.CustomBannerItem

/**
 * Keep stops code shrinking from removing or renaming this class and its members, so
 * reflection-based code still sees these exact field names.
 */
@Keep
data class AdsResponse(
    val ads_status: Boolean = true,
    val ads_News_Show: Boolean = false,
    val ads_Third_Party_App_Interstitial_Show: Boolean = false,
    val native_All_Click2Change: Boolean = false,
    val ads_Launcher_Compulsory: Boolean = false,
    val ads_Drawer_Banner_Show: Boolean = false,
    val ads_Open_Third_Party_App: Boolean = true,
    val ads_PackageMonitor_Show: Boolean = false,
    val ads_Charging_Monitor_Show: Boolean = false,
    val applovin_Ad_Status: Boolean = false,
    val ads_Aftercall_Visible: Boolean = false,
    val ads_click: Int = 0,

    val ads_Redirect: String = "",

    val banner_All: String = "",
    val banner_Inline_Native_Fail: String = "",
    val native_Language: String = "",

    val appopen_All_Array: List<String> = emptyList(),
    val interstitial_All_Array: List<String> = emptyList(),
    val native_All_Array: List<String> = emptyList(),
    val native_Banner_All_Array: List<String> = emptyList(),
    val banner_All_Fail_Array: List<WebAdItem> = emptyList(),
    val interstitial_All_Fail_Web_Array: List<String> = emptyList(),
    val native_Banner_All_Fail_Array: List<WebAdItem> = emptyList(),
    val native_All_Fail_Array: List<WebAdItem> = emptyList(),

    // Web gap
    val web_Gap_Array: List<String> = emptyList(),

    val applovin_Banner: String = "",
    val applovin_Interstitial: String = "",
    val applovin_Native: String = "",
    val applovin_Native_Banner: String = "",

    // Wallpapers
    val wallpaper_Array: List<WallpaperCategory> = emptyList(),

    // Trending searches
    val trending_Search_Array: List<String> = emptyList(),

    // Custom banner
    val after_call_custom_banner_array: List<CustomBannerItem> = emptyList(),

    val ads_Aftercall_Click2Change: Boolean = false,
    val ads_Aftercall_Navigation_Count: Int = 0,
    val ads_Aftercall_Navigation: Boolean = true,

    val afterCall_Banner_Inline1: String = "",
    val afterCall_Banner_Inline2: String = "",
) {
    // Holds stateless helpers, so they can be called without an instance.
    companion object {

        /**
         * Reads whatever values Remote Config has active when called, so values fetched but not
         * yet activated are not seen. If a key has no remote value and no in-app default, Remote
         * Config returns false or an empty string, which the parsers then handle.
         */
        fun fromRemoteConfig(remoteConfig: FirebaseRemoteConfig): AdsResponse {
            // run makes remoteConfig the receiver, so the bare getBoolean and getString calls
            // below read from it.
            return remoteConfig.run {
            // Every constructor parameter is passed here, so the constructor defaults apply only
            // when AdsResponse is built directly. For example, a missing Ads_status yields false
            // here but true from the constructor, and an unparsable Ads_click yields 1 here but 0
            // from the constructor.
            AdsResponse(
                ads_status = getBoolean("Ads_status"),
                ads_Redirect = getString("Ads_Redirect"),

                ads_News_Show = getBoolean("Ads_News_Show"),
                ads_Third_Party_App_Interstitial_Show = getBoolean("Ads_Third_Party_App_Interstitial_Show"),
                native_All_Click2Change = getBoolean("Native_All_Click2Change"),
                ads_Drawer_Banner_Show = getBoolean("Ads_Drawer_Banner_Show"),
                ads_Launcher_Compulsory = getBoolean("Ads_Launcher_Compulsory"),
                ads_Open_Third_Party_App = getBoolean("Ads_Open_Third_Party_App"),
                ads_PackageMonitor_Show = getBoolean("Ads_PackageMonitor_Show"),
                ads_Charging_Monitor_Show = getBoolean("Ads_Charging_Monitor_Show"),
                applovin_Ad_Status = getBoolean("Applovin_Ad_Status"),
                ads_Aftercall_Visible = getBoolean("Ads_Aftercall_Visible"),
                ads_click = getString("Ads_click").toIntOrNull() ?: 1,

                appopen_All_Array = parseCommaList(getString("Appopen_All_Array")),

                banner_All = getString("Banner_All"),
                banner_All_Fail_Array = parseBannerAllFailArray(getString("Banner_All_Fail_Array")),

                banner_Inline_Native_Fail = getString("Banner_Inline_Native_Fail"),

                interstitial_All_Array = parseCommaList(getString("Interstitial_All_Array")),
                interstitial_All_Fail_Web_Array = parseCommaList(getString("Interstitial_All_Fail_Web_Array")),

                native_Banner_All_Fail_Array = parseNativeBannerAllFailArray(getString("Native_Banner_All_Fail_Array")),

                native_All_Array = parseCommaList(getString("Native_All_Array")),
                native_Banner_All_Array = parseCommaList(getString("Native_Banner_All_Array")),
                native_Language = getString("Native_Language"),
                native_All_Fail_Array = parseNativeAllFailArray(getString("Native_All_Fail_Array")),

                web_Gap_Array = parseCommaList(getString("Web_Gap_Array")),

                applovin_Banner = getString("Applovin_Banner"),
                applovin_Interstitial = getString("Applovin_Interstitial"),
                applovin_Native = getString("Applovin_Native"),
                applovin_Native_Banner = getString("Applovin_Native_Banner"),

                wallpaper_Array = parseWallpaperArray(getString("Wallpaper_Array")),
                trending_Search_Array = parseCommaList(getString("Trending_Search_Array")),

                after_call_custom_banner_array = parseCustomBannerArray(getString("After_call_custom_banner_array")),

                ads_Aftercall_Click2Change = getBoolean("Ads_Aftercall_Click2Change"),
                ads_Aftercall_Navigation_Count = getString("Ads_Aftercall_Navigation_Count").toIntOrNull() ?: 0,
                ads_Aftercall_Navigation = getBoolean("Ads_Aftercall_Navigation"),

                afterCall_Banner_Inline1 = getString("AfterCall_Banner_Inline1"),
                afterCall_Banner_Inline2 = getString("AfterCall_Banner_Inline2")
            )
            }
        }

        // Splits a comma-separated value into trimmed, non-empty entries
        fun parseCommaList(value: String): List<String> {
            // A blank value returns early, so "" or "   " gives an empty list rather than a list
            // holding one empty entry.
            if (value.isBlank()) return emptyList()
            return try {
                // Trimming and then dropping empties means " a, ,b " becomes ["a", "b"], and a
                // trailing comma adds no entry.
                value.split(",").map { it.trim() }.filter { it.isNotEmpty() }
            } catch (e: Exception) {
                // On failure the field ends up empty, the same as an absent key.
                emptyList()
            }
        }

        /**
         * Decodes a JSON array of WebAdItem for the Banner_All_Fail_Array key, giving an empty
         * list when the input is blank or malformed.
         */
        private fun parseBannerAllFailArray(json: String): List<WebAdItem> {
            if (json.isBlank()) return emptyList()
            return try {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // WebAdItem objects rather than generic maps.
                val listType = object : TypeToken<List<WebAdItem>>() {}.type
                // Gson returns null for the JSON literal null, and the elvis operator turns that
                // into an empty list.
                Gson().fromJson<List<WebAdItem>>(json, listType) ?: emptyList()
            } catch (e: Exception) {
                // Malformed JSON, for example an object where an array is expected, makes Gson
                // throw, and the exception is caught here.
                emptyList()
            }
        }

        /**
         * Follows the same decode-or-empty steps as parseBannerAllFailArray, applied to the
         * Native_Banner_All_Fail_Array value.
         */
        private fun parseNativeBannerAllFailArray(json: String): List<WebAdItem> {
            if (json.isBlank()) return emptyList()
            return try {
                val listType = object : TypeToken<List<WebAdItem>>() {}.type
                Gson().fromJson<List<WebAdItem>>(json, listType) ?: emptyList()
            } catch (e: Exception) {
                emptyList()
            }
        }

        /**
         * Follows the same decode-or-empty steps as parseBannerAllFailArray, applied to the
         * Native_All_Fail_Array value.
         */
        private fun parseNativeAllFailArray(json: String): List<WebAdItem> {
            if (json.isBlank()) return emptyList()
            return try {
                val listType = object : TypeToken<List<WebAdItem>>() {}.type
                Gson().fromJson<List<WebAdItem>>(json, listType) ?: emptyList()
            } catch (e: Exception) {
                emptyList()
            }
        }

        /**
         * Decodes the Wallpaper_Array JSON into WallpaperCategory objects, giving an empty list
         * for blank, null or malformed input.
         */
        private fun parseWallpaperArray(json: String): List<WallpaperCategory> {
            if (json.isBlank()) return emptyList()
            return try {
                // The element type here is WallpaperCategory, so each array element must match
                // that class's JSON shape.
                val listType = object : TypeToken<List<WallpaperCategory>>() {}.type
                Gson().fromJson<List<WallpaperCategory>>(json, listType) ?: emptyList()
            } catch (e: Exception) {
                emptyList()
            }
        }

        /**
         * Decodes the after-call custom banner JSON into CustomBannerItem objects from the
         * aftercall model package, using the same blank, null and exception handling.
         */
        private fun parseCustomBannerArray(json: String): List<CustomBannerItem> {
            if (json.isBlank()) return emptyList()
            return try {
                val listType = object : TypeToken<List<CustomBannerItem>>() {}.type
                Gson().fromJson<List<CustomBannerItem>>(json, listType) ?: emptyList()
            } catch (e: Exception) {
                // A decode failure leaves after_call_custom_banner_array empty instead of stopping
                // fromRemoteConfig.
                emptyList()
            }
        }
    }
}
