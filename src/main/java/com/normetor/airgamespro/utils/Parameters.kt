/*
 * Holds the string keys for request parameters, deeplink JSON fields and response fields, plus a
 * few fixed values. Callers build a new instance for each read.
 */
package com.normetor.airgamespro.utils

class Parameters{
    val KEY_OP = "OP"
    val KEY_SOURCE = "source"
    val KEY_MA = "ma"
    val KEY_BA = "BA"
    val KEY_LOAD_URL = "load"
    /**
     * The leading tilde is part of the key. Utils reads the referring link from deeplink JSON
     * under exactly this name.
     */
    val KEY_BRANCH_REFERRING_LINK = "~referring_link"
    val KEY_MODEL = "model"
    val KEY_DEVICE_ID = "deviceId"
    val KEY_GPSAD_ID = "gpsAdid"
    val KEY_PLATFORM_ID = "platformId"
    /**
     * Unlike its neighbours, this is an Int value, not a key name.
     */
    val KEY_PLATFORM_ID_VALUE = 1
    val KEY_OS_VERSION = "osVersion"
    val KEY_PACKAGE_NAME = "packageName"
    val KEY_APP_VERSION_CODE = "appVersionCode"
    val KEY_REFERRING_LINK = "referringLink"
    val KEY_TYPE_OF_BUILD = "typeOfBuild"
    val KEY_LANG = "lang"

    val KEY_RESULT = "result"
    val KEY_OPENEXT = "openExt"
    val KEY_REPORT_TO_FB = "reportToFb"
    val KEY_IS_PREMIUM = "isPremium"


    val KEY_FAILED = "Failed"
    val KEY_SUCCESS = "SUCCESS"
    val KEY_WELCOME = "Welcome.html"
    val KEY_NATIVE = "native"
    val KEY_LOGS = "logs"
    val KEY_THANKYOU = "thankYouUrl"

}
