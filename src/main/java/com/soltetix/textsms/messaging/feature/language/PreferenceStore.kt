/*
 * Wraps a private SharedPreferences file for reading strings and writing strings and booleans.
 * Callers get it through the companion factory, which keeps one shared instance built from the
 * first context it receives.
 */
package com.soltetix.textsms.messaging.feature.language

import android.content.Context

class PreferenceStore(context: Context) {

    private val sharedPreferences = context.getSharedPreferences("MessagePreferences", Context.MODE_PRIVATE)

    class PreferenceStoreFactory {
        // Synchronized so concurrent first calls create just one instance. Later calls return that
        // instance and use their context only for the null check.
        @Synchronized
        fun getOrCreate(context: Context?): PreferenceStore {
            if (context == null) {
                throw IllegalArgumentException("Context cannot be null")
            }
            if (instance == null) {
                instance = PreferenceStore(context)
            }
            return instance!!
        }
    }

    fun getString(key: String, defaultValue: String?): String? {
        return sharedPreferences.getString(key, defaultValue)
    }

    fun putBoolean(key: String, value: Boolean) {
        // apply updates the in-memory values at once and writes to disk in the background, without
        // reporting success.
        val editor = sharedPreferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    fun putString(key: String, value: String) {
        val editor = sharedPreferences.edit()
        editor.putString(key, value)
        editor.apply()
    }

    companion object{
        /**
         * Set once by the factory and never cleared here.
         */
        private var instance: PreferenceStore? = null
        val factory = PreferenceStoreFactory()
    }

}
