/*
 * Wraps one private SharedPreferences file with typed getters and setters, keyed by the string
 * constants declared on the class. Each call looks the file up again from the Context it is given.
 * Every setter writes with commit, so the write finishes synchronously before the method returns.
 * Missing keys read back as fallback values: an empty string, false, true for
 * getEnableBooleanPrefs, and zero for Long and Int.
 */
package com.normetor.airgamespro.sharedpreferences

import android.content.Context

class SharedPreferenceData {
    /**
     * This is the name of the single preferences file that every method here reads and writes.
     */
    val SHARED_PREFERENCES_NAME = "SharedPrefAirGamesPro"
    val KEY_REFERRING_LINK = "referringLink"
    val KEY_WELCOME_URL = "welcomeUrl"
    val KEY_PACKAGE_ID = "packageId"
    val KEY_DEVICE_ID = "deviceId"
    val KEY_IS_PREMIUM = "isPremium"
    val KEY_IS_DEEPLINK_USER = "isDeepLinkUser"
    val KEY_OPENEXT = "openExt"
    val KEY_ADVERTISING_ID = "AdvertisingId"
    val KEY_LOAD = "load"

    /**
     * Removes every key in the file, not only those named by the constants above.
     */
    fun clearPreference(context: Context) {
        val sP = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
        val editor = sP.edit()
        editor.clear()
        editor.commit()
    }

    fun setStringPrefs(prefKey: String, context: Context, Value: String) {
        val sP = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
        val editor = sP.edit()
        editor.putString(prefKey, Value)
        editor.commit()
    }

    fun getStringPrefs(prefKey: String, context: Context): String {
        val sP = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
        // The elvis fallback guarantees a non-null String even if getString returns null.
        return sP.getString(prefKey, "") ?: ""
    }

    fun setBooleanPrefs(prefKey: String, context: Context, value: Boolean?) {
        val sP = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
        val editor = sP.edit()
        // A null value throws NullPointerException here, before anything is written.
        editor.putBoolean(prefKey, value!!)
        editor.commit()
    }

    fun getBooleanPrefs(prefKey: String, context: Context): Boolean {
        val sP = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
        return sP.getBoolean(prefKey, false)
    }

    fun getEnableBooleanPrefs(prefKey: String, context: Context): Boolean {
        val sP = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
        // This is the same lookup as getBooleanPrefs, except that a missing key reads as true
        // instead of false.
        return sP.getBoolean(prefKey, true)
    }

    fun setLongPref(prefKey: String, context: Context, noOfResult: Long) {
        val sP = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
        val editor = sP.edit()
        editor.putLong(prefKey, noOfResult)
        editor.commit()
    }

    fun getLongPref(prefKey: String, context: Context): Long {
        val sP = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
        return sP.getLong(prefKey, 0)
    }

    fun setIntPref(prefKey: String, context: Context, noOfResult: Int) {
        val sP = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
        val editor = sP.edit()
        editor.putInt(prefKey, noOfResult)
        editor.commit()
    }

    fun getIntPref(prefKey: String, context: Context): Int {
        val sP = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
        return sP.getInt(prefKey, 0)
    }
}
