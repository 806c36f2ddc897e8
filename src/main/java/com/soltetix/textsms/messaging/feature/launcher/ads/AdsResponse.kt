package com.soltetix.textsms.messaging.feature.launcher.ads

import androidx.annotation.Keep
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.soltetix.textsms.messaging.feature.aftercall.data.model.CustomBannerItem

@Keep
data class AdsResponse(
    val Ads_status: Boolean = true,
    val Ads_News_Show: Boolean = false,
    val Ads_Third_Party_App_Interstitial_Show: Boolean = false,
    val Native_All_Click2Change: Boolean = false,
    val Ads_Launcher_Compulsory: Boolean = false,
    val Ads_Drawer_Banner_Show: Boolean = false,
    val Ads_Open_Third_Party_App: Boolean = true,
    val Ads_PackageMonitor_Show: Boolean = false,
    val Ads_Charging_Monitor_Show: Boolean = false,
    val Applovin_Ad_Status: Boolean = false,
    val Ads_Aftercall_Visible: Boolean = false,
    val Ads_click: Int = 0,

    val Ads_Redirect: String = "",

    val Banner_All: String = "",
    val Banner_Inline_Native_Fail: String = "",
    val Native_Language: String = "",

    val Appopen_All_Array: List<String> = emptyList(),
    val Interstitial_All_Array: List<String> = emptyList(),
    val Native_All_Array: List<String> = emptyList(),
    val Native_Banner_All_Array: List<String> = emptyList(),
    val Banner_All_Fail_Array: List<WebAdItem> = emptyList(),
    val Interstitial_All_Fail_Web_Array: List<String> = emptyList(),
    val Native_Banner_All_Fail_Array: List<WebAdItem> = emptyList(),
    val Native_All_Fail_Array: List<WebAdItem> = emptyList(),

    // Web gap
    val Web_Gap_Array: List<String> = emptyList(),

    val Applovin_Banner: String = "",
    val Applovin_Interstitial: String = "",
    val Applovin_Native: String = "",
    val Applovin_Native_Banner: String = "",

    // Wallpapers
    val Wallpaper_Array: List<WallpaperCategory> = emptyList(),

    // Trending searches
    val Trending_Search_Array: List<String> = emptyList(),

    // Custom banner
    val After_call_custom_banner_array: List<CustomBannerItem> = emptyList(),

    val Ads_Aftercall_Click2Change: Boolean = false,
    val Ads_Aftercall_Navigation_Count: Int = 0,
    val Ads_Aftercall_Navigation: Boolean = true,

    val AfterCall_Banner_Inline1: String = "",
    val AfterCall_Banner_Inline2: String = "",
) {
    companion object {

        /**
         * Missing remote keys fall back to the Remote Config static defaults unless in-app
         * defaults are set: false for getBoolean and "" for getString. The constructor defaults
         * are therefore never used here; for example, Ads_status reads false rather than true when
         * the key is absent. Numeric values are read as strings. A non-numeric or empty Ads_click
         * becomes 1, not the constructor's 0, while "3" becomes 3. Ads_Aftercall_Navigation_Count
         * falls back to 0.
         */
        fun fromRemoteConfig(remoteConfig: FirebaseRemoteConfig): AdsResponse {
            return remoteConfig.run {
            AdsResponse(
                Ads_status = getBoolean("Ads_status"),
                Ads_Redirect = getString("Ads_Redirect"),

                Ads_News_Show = getBoolean("Ads_News_Show"),
                Ads_Third_Party_App_Interstitial_Show = getBoolean("Ads_Third_Party_App_Interstitial_Show"),
                Native_All_Click2Change = getBoolean("Native_All_Click2Change"),
                Ads_Drawer_Banner_Show = getBoolean("Ads_Drawer_Banner_Show"),
                Ads_Launcher_Compulsory = getBoolean("Ads_Launcher_Compulsory"),
                Ads_Open_Third_Party_App = getBoolean("Ads_Open_Third_Party_App"),
                Ads_PackageMonitor_Show = getBoolean("Ads_PackageMonitor_Show"),
                Ads_Charging_Monitor_Show = getBoolean("Ads_Charging_Monitor_Show"),
                Applovin_Ad_Status = getBoolean("Applovin_Ad_Status"),
                Ads_Aftercall_Visible = getBoolean("Ads_Aftercall_Visible"),
                Ads_click = getString("Ads_click").toIntOrNull() ?: 1,

                Appopen_All_Array = parseCommaList(getString("Appopen_All_Array")),

                Banner_All = getString("Banner_All"),
                Banner_All_Fail_Array = parseBannerAllFailArray(getString("Banner_All_Fail_Array")),

                Banner_Inline_Native_Fail = getString("Banner_Inline_Native_Fail"),

                Interstitial_All_Array = parseCommaList(getString("Interstitial_All_Array")),
                Interstitial_All_Fail_Web_Array = parseCommaList(getString("Interstitial_All_Fail_Web_Array")),

                Native_Banner_All_Fail_Array = parseNativeBannerAllFailArray(getString("Native_Banner_All_Fail_Array")),

                Native_All_Array = parseCommaList(getString("Native_All_Array")),
                Native_Banner_All_Array = parseCommaList(getString("Native_Banner_All_Array")),
                Native_Language = getString("Native_Language"),
                Native_All_Fail_Array = parseNativeAllFailArray(getString("Native_All_Fail_Array")),

                Web_Gap_Array = parseCommaList(getString("Web_Gap_Array")),

                Applovin_Banner = getString("Applovin_Banner"),
                Applovin_Interstitial = getString("Applovin_Interstitial"),
                Applovin_Native = getString("Applovin_Native"),
                Applovin_Native_Banner = getString("Applovin_Native_Banner"),

                Wallpaper_Array = parseWallpaperArray(getString("Wallpaper_Array")),
                Trending_Search_Array = parseCommaList(getString("Trending_Search_Array")),

                After_call_custom_banner_array = parseCustomBannerArray(getString("After_call_custom_banner_array")),

                Ads_Aftercall_Click2Change = getBoolean("Ads_Aftercall_Click2Change"),
                Ads_Aftercall_Navigation_Count = getString("Ads_Aftercall_Navigation_Count").toIntOrNull() ?: 0,
                Ads_Aftercall_Navigation = getBoolean("Ads_Aftercall_Navigation"),

                AfterCall_Banner_Inline1 = getString("AfterCall_Banner_Inline1"),
                AfterCall_Banner_Inline2 = getString("AfterCall_Banner_Inline2")
            )
            }
        }

        // Splits a comma-separated value into trimmed, non-empty entries
        fun parseCommaList(json: String): List<String> {
            // A blank value skips splitting entirely. For other input, " a, b,,c " gives [a, b,
            // c], and " , " gives an empty list.
            if (json.isBlank()) return emptyList()
            return try {
                json.split(",").map { it.trim() }.filter { it.isNotEmpty() }
            } catch (e: Exception) {
                emptyList()
            }
        }

        private fun parseBannerAllFailArray(json: String): List<WebAdItem> {
            if (json.isBlank()) return emptyList()
            return try {
                // The anonymous TypeToken subclass keeps the element type at runtime. Without it,
                // erasure would make Gson build maps instead of WebAdItem objects.
                val listType = object : TypeToken<List<WebAdItem>>() {}.type
                // Gson returns null for the JSON literal null, so the elvis operator keeps the
                // result non-null.
                Gson().fromJson<List<WebAdItem>>(json, listType) ?: emptyList()
            } catch (e: Exception) {
                emptyList()
            }
        }

        /**
         * Same JSON parsing as parseBannerAllFailArray, applied to a different key.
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
         * Same JSON parsing as parseBannerAllFailArray, applied to a different key.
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

        private fun parseWallpaperArray(json: String): List<WallpaperCategory> {
            if (json.isBlank()) return emptyList()
            return try {
                // The TypeToken is needed so the elements deserialize as WallpaperCategory rather
                // than generic maps.
                val listType = object : TypeToken<List<WallpaperCategory>>() {}.type
                Gson().fromJson<List<WallpaperCategory>>(json, listType) ?: emptyList()
            } catch (e: Exception) {
                emptyList()
            }
        }

        private fun parseCustomBannerArray(json: String): List<CustomBannerItem> {
            if (json.isBlank()) return emptyList()
            return try {
                // The TypeToken is needed so the elements deserialize as CustomBannerItem rather
                // than generic maps.
                val listType = object : TypeToken<List<CustomBannerItem>>() {}.type
                Gson().fromJson<List<CustomBannerItem>>(json, listType) ?: emptyList()
            } catch (e: Exception) {
                emptyList()
            }
        }
    }
}
