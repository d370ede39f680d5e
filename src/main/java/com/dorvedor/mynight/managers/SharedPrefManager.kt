/*
 * Wraps one private SharedPreferences file behind a single process-wide instance, which
 * getInstance builds once and every caller then shares. Each setter commits with apply(), which
 * changes the in-memory values at once and writes to disk in the background, so a read right after
 * a write sees the new value.
 */
package com.dorvedor.mynight.managers

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's key-value store: tokens, the logged-in user as JSON, flags and settings. Keys are the
 * strings in MyNightDriveConstants. A missing key reads as null, false or 0. clearPreference
 * empties this store only; the DO_NOT_DELETE preferences stay.
 */
class SharedPrefManager private constructor(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * A null value removes the key, as SharedPreferences treats a null string.
     */
    fun setPreference(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    fun setPreference(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun setPreference(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    /**
     * Reading a key that was stored with another type throws ClassCastException.
     */
    fun getPreference(key: String): String? = preferences.getString(key, null)

    fun getPreferenceDefNull(key: String): String? = preferences.getString(key, null)

    fun getBooleanPreference(key: String): Boolean = preferences.getBoolean(key, false)

    fun getBooleanPreferenceByDefaultFalse(key: String): Boolean = preferences.getBoolean(key, false)

    fun getIntPreference(key: String): Int = preferences.getInt(key, 0)

    fun removePreference(key: String) {
        preferences.edit().remove(key).apply()
    }

    fun clearPreference() {
        preferences.edit().clear().apply()
    }

    companion object {
        private const val PREF_NAME = "MyNightPreferences"

        @Volatile
        private var instance: SharedPrefManager? = null

        /**
         * Built once on the application context, so any Context may be passed.
         */
        fun getInstance(context: Context): SharedPrefManager =
            instance ?: synchronized(this) {
                // Checked again under the lock, so two threads racing here build only one
                // instance.
                instance ?: SharedPrefManager(context.applicationContext).also { instance = it }
            }
    }
}
