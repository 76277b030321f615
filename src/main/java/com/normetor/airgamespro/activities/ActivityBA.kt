/*
 * Shows one EditText as the whole screen and keeps the running instance in a static field, so code
 * elsewhere can push a code into it.
 */
package com.normetor.airgamespro.activities

import android.app.Activity
import android.os.Bundle
import android.widget.EditText
import com.normetor.airgamespro.interfaces.VerifyPinCode

/**
 * Holds the pin-code field that MessageReceiver fills with the code of the retrieved SMS.
 */
class ActivityBA : Activity(), VerifyPinCode {

    private lateinit var pinCode: EditText

    companion object {
        private var instance: ActivityBA? = null

        // The ActivityBA that is open, else null.
        fun getInstance(): ActivityBA? {
            return instance
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pinCode = EditText(this)
        setContentView(pinCode)
        instance = this
    }

    override fun onDestroy() {
        // Cleared in onDestroy so getInstance gives null once the activity is gone, and a later
        // fill has no activity to reach.
        instance = null
        super.onDestroy()
    }

    override fun fillSMS(code: String) {
        pinCode.setText(code)
    }
}
