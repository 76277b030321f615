/*
 * Receives SMS Retriever broadcasts and passes the full message text to the current ActivityBA
 * instance through fillSMS, but only when the status is a success and the message is non-empty. A
 * timeout status is only logged, and other status codes are ignored. Any Exception, such as
 * missing extras or a failed cast, is caught and logged, so it never escapes onReceive.
 */
package com.normetor.airgamespro.receiver

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import com.normetor.airgamespro.activities.ActivityBA
import com.normetor.airgamespro.utils.Logcat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class MessageReceiver : BroadcastReceiver() {
    companion object {
        private var TAG = "MessageReceiver"
    }

    @SuppressLint("LongLogTag")
    override fun onReceive(context: Context, intent: Intent) {
        Logcat().e("MessageReceiver", "onReceive")
        val action = intent.action
        try {
            // Broadcasts with any other action fall through without doing anything.
            if (SmsRetriever.SMS_RETRIEVED_ACTION == action) {
                val extras = intent.extras!!
                val status: Status = extras.get(SmsRetriever.EXTRA_STATUS) as Status
                Log.e(TAG, "onReceive: $status")
                when (status.statusCode) {
                    CommonStatusCodes.SUCCESS -> {

                        // Get SMS message contents
                        Log.e(TAG, "onReceive: SUCCESS")
                        val message = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String
                        Log.e(TAG, "Retrieved sms code")
                        Logcat().e("MessageReceiver", "Retrieved sms code")
                        if (message.isNotEmpty()) {
                            // If getInstance returns null, the ?. call skips fillSMS and the
                            // message is dropped.
                            ActivityBA.getInstance()?.fillSMS(message)
                        }
                    }
                    CommonStatusCodes.TIMEOUT -> {
                        Log.e(TAG, "onReceive: TIMEOUT")
                    }
                }
            }
        } catch (e: Exception) {
            Logcat().e("MessageReceiver", "Exception : $e")
        }
    }

}
