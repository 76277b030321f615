/*
 * Wraps SharedPreferenceData with typed get and set pairs for device, package, advertising, link
 * and flag values, and fills some of them from the system on first use. The derived getters
 * getDeviceIdFromDevice and getPackageName read the stored value first and query the system only
 * when it is empty, then store the result so later calls reuse it. Deeplink JSON feeds two paths:
 * setLogs sets Logcat's ALLOW_LOG flag from it, and getReferringLinkFromDeeplink stores a
 * URL-encoded referring link. Utils keeps no state beyond TAG, and values persist only through
 * SharedPreferenceData.
 */
package com.normetor.airgamespro.utils

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings

import com.normetor.airgamespro.models.ClientAdvertisingId
import com.normetor.airgamespro.sharedpreferences.SharedPreferenceData

import java.net.URLEncoder

import org.json.JSONObject

class Utils {
    val TAG: String = "Utils"

    //To Check Internet Connection
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // Null means there is no active network. A connecting network also counts as available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
    }

    // Set Deeplink user
    fun setDeepLinkUser(context: Context, value: Boolean) {
        // Each call builds two SharedPreferenceData objects, one to supply the key and one to do
        // the write.
        SharedPreferenceData().setBooleanPrefs(SharedPreferenceData().KEY_IS_DEEPLINK_USER, context, value)
    }

    //Check Whether it is a deeplink user or not.
    fun isDeepLinkUser(context: Context): Boolean {
        return SharedPreferenceData().getBooleanPrefs(SharedPreferenceData().KEY_IS_DEEPLINK_USER, context)
    }

    //Set Current welcome URL
    fun setWelcomeURL(context: Context, value: String) {
        SharedPreferenceData().setStringPrefs(SharedPreferenceData().KEY_WELCOME_URL, context, value)
    }

    //Retrieve Welcome URL
    fun getWelcomeURL(context: Context): String {
        return SharedPreferenceData().getStringPrefs(SharedPreferenceData().KEY_WELCOME_URL, context)
    }

    //set Referring Link
    fun setReferringLink(context: Context, value: String) {
        SharedPreferenceData().setStringPrefs(SharedPreferenceData().KEY_REFERRING_LINK, context, value)
    }

    //Get Referring Link
    fun getReferringLink(context: Context): String {
        return SharedPreferenceData().getStringPrefs(SharedPreferenceData().KEY_REFERRING_LINK, context)
    }

    //Set Premium User
    fun setPremiumUser(context: Context, value: Boolean) {
        SharedPreferenceData().setBooleanPrefs(SharedPreferenceData().KEY_IS_PREMIUM, context, value)
    }

    //Check isPremium user
    fun isPremiumUser(context: Context): Boolean {
        return SharedPreferenceData().getBooleanPrefs(SharedPreferenceData().KEY_IS_PREMIUM, context)
    }

    //Set DeviceID in sharedPreference
    fun setDeviceID(context: Context, value: String) {
        SharedPreferenceData().setStringPrefs(SharedPreferenceData().KEY_DEVICE_ID, context, value)
    }

    //GET DeviceID in sharedPreference
    fun getDeviceID(context: Context): String {
        return SharedPreferenceData().getStringPrefs(SharedPreferenceData().KEY_DEVICE_ID, context)
    }

    //Set PackageID in sharedPreference
    fun setPackageID(context: Context, value: String) {
        SharedPreferenceData().setStringPrefs(SharedPreferenceData().KEY_PACKAGE_ID, context, value)
    }

    //Get PackageID in sharedPreference
    fun getPackageID(context: Context?): String {
        // A null context yields "" without touching preferences, and getPackageName treats that as
        // nothing stored.
        return context?.let { SharedPreferenceData().getStringPrefs(SharedPreferenceData().KEY_PACKAGE_ID, it) } ?: ""
    }

    //Set ShouldOpenExt
    fun setOpenExt(context: Context, value: Boolean) {
        SharedPreferenceData().setBooleanPrefs(SharedPreferenceData().KEY_OPENEXT, context, value)
    }

    //Get isOpenExt
    fun isOpenExt(context: Context): Boolean {
        return SharedPreferenceData().getBooleanPrefs(SharedPreferenceData().KEY_OPENEXT, context)
    }

    //Set AdvertisingId in sharedPreference
    fun setAdvertisingID(context: Context, value: String) {
        SharedPreferenceData().setStringPrefs(SharedPreferenceData().KEY_ADVERTISING_ID, context, value);
    }

    //GET AdvertisingId in sharedPreference
    fun getAdvertisingID(context: Context): String {
        return SharedPreferenceData().getStringPrefs(SharedPreferenceData().KEY_ADVERTISING_ID, context);
    }


    //Set Load URL in sharedPreference
    fun setLoadURL(context: Context, value: String) {
        SharedPreferenceData().setStringPrefs(SharedPreferenceData().KEY_LOAD, context, value)
    }

    //GET Load URL in sharedPreference
    fun getLoadURL(context: Context): String{
        return SharedPreferenceData().getStringPrefs(SharedPreferenceData().KEY_LOAD, context);
    }


    //Parse json LOGS
    fun setLogs(deeplinkObj: JSONObject?) {
        try {
            // Only a "logs" value whose text equals "true", ignoring case, turns logging on. For
            // example, JSON true or "TRUE" enable it, while 1 or "yes" disable it.
            if (deeplinkObj != null && deeplinkObj.has(Parameters().KEY_LOGS) &&
                    deeplinkObj.get(Parameters().KEY_LOGS).toString().equals("true", true)) {
                Logcat().ALLOW_LOG = true
            } else {
                Logcat().ALLOW_LOG = false
            }
        } catch (e: Exception) {
            // Any failure while reading the object falls back to logging off.
            Logcat().ALLOW_LOG = false
        }
    }

    //Read JSON from Asset
    fun loadJSONFromAsset(context: Context, filename: String): JSONObject? {
        try {
            val inputStream = context.getAssets().open(filename)
            // Reads the whole asset into one buffer sized by available(), then decodes it as UTF-8
            // and parses it as a JSON object.
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            val json = String(buffer, charset("UTF-8"))
            val jsonObj = JSONObject(json)
            Logcat().e(TAG, "json:" +jsonObj)
            return jsonObj
        } catch (ex: Exception) {
            ex.printStackTrace()
            Logcat().e(TAG, "loadJSONFromAsset:" + ex)
            return null
        }
    }

    //Get Referring Link from deeplink JSON
    fun getReferringLinkFromDeeplink(deeplinkObj: JSONObject?, context: Context): String {
        if (deeplinkObj != null) {
            var referringLink: String? = ""
            try {
                if (deeplinkObj.has(Parameters().KEY_BRANCH_REFERRING_LINK)) {
                    referringLink = deeplinkObj.getString(Parameters().KEY_BRANCH_REFERRING_LINK)
                }
                if (referringLink == null) {
                    referringLink = ""
                    return referringLink
                } else if (referringLink.equals("", true)) {
                    referringLink = ""
                    return referringLink
                }
            } catch (e: Exception) {
                Logcat().e("getReferringLinkFromDeeplink", "Exception: " + e)
                return ""
            }
            try {
                //Encode the referring link before storing it
                val referringLinkEncoded = URLEncoder.encode(referringLink, "UTF-8")
                setReferringLink(context, referringLinkEncoded)
            } catch (e: Exception) {}
            return referringLink
        } else {
            return ""
        }
    }

    //Return Current App PackageName
    fun getPackageName(context: Context?): String? {
        // Reads the stored package ID first. getPackageID already turns a null context into "".
        var packageName: String? = getPackageID(context)
        if (packageName == null || packageName.isEmpty()) {
            packageName = ""
            if (context != null) {
                try {
                    // Stores context.packageName so later calls skip the lookup. With a null
                    // context the result stays "".
                    val packageId = context.packageName
                    setPackageID(context, packageId)
                    packageName = packageId
                } catch (e: Exception) {
                    Logcat().e("getPackageName error", "" + e.toString());
                }
            }

        }
        return packageName
    }

    //Get DeviceID As SSAID
    fun  getDeviceIdFromDevice(context: Context): String {
        var deviceId: String? = getDeviceID(context)
        if (deviceId != null && !deviceId.isEmpty()) {
            return deviceId
        } else {
            // Falls back to the system ANDROID_ID only when nothing is stored, and stores it only
            // if it is non-empty.
            deviceId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID) // SSAID
            if (deviceId != null && !deviceId.isEmpty()) {
                setDeviceID(context, deviceId)
                return deviceId
            }
        }
        // Reached only when ANDROID_ID is null or empty. It returns that empty value or "", and
        // stores nothing.
        return deviceId ?: ""
    }

    fun generateAdvertisingId(context: Context) : String {
        try {
            // Any failure, including a null info object hitting !!, returns "". Unlike the device
            // and package IDs, this value is never stored here.
            val adInfo = ClientAdvertisingId().getAdvertisingIdInfo(context)
            return adInfo!!.id
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    //Get model of Handset
    fun getModel() : String {
        return Build.MODEL
    }

    //Get OS Version
    fun getOsVersion() : String {
        return Build.VERSION.RELEASE
    }

    //Type of Build
    fun getTypeOfBuild(): Int {
        // Returns the constant 1 whatever the actual build.
        return 1;
    }

    //AppVersionCode
    fun getAppVersionCode(): Int {
        // Returns the constant 1, not the installed app's version code.
        return 1;
    }
}
