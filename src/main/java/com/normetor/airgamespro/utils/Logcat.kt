/*
 * Gates Log.e calls behind a flag held in the companion object, so any fresh Logcat() reads and
 * writes the same process-wide value.
 */
package com.normetor.airgamespro.utils

import android.util.Log

/**
 * Writes error lines to Android's log only while logging is on. ALLOW_LOG is one switch shared by
 * every instance; it stays off until Utils.setLogs turns it on.
 */
class Logcat {
    var ALLOW_LOG: Boolean
        get() = allowLog
        set(value) {
            allowLog = value
        }

    fun e(tag: String, message: String) {
        if (ALLOW_LOG) Log.e(tag, message)
    }

    companion object {
        private var allowLog = false
    }
}
