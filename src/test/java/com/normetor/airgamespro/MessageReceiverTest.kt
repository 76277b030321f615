/*
 * Sends SMS Retriever broadcasts to the application and checks what lands in ActivityBA's field. A
 * successful non-empty message fills it, while a timeout, an empty message or any broadcast after
 * the activity is destroyed leaves the old text.
 */
package com.normetor.airgamespro

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.EditText
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.normetor.airgamespro.activities.ActivityBA
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The SMS code travels from the manifest-registered MessageReceiver into ActivityBA's pin field. */
@RunWith(RobolectricTestRunner::class)
class MessageReceiverTest {

    private fun broadcast(statusCode: Int, message: String) {
        val extras = Bundle()
        extras.putParcelable(SmsRetriever.EXTRA_STATUS, Status(statusCode))
        extras.putString(SmsRetriever.EXTRA_SMS_MESSAGE, message)
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(extras))
        // Idling the main looper delivers the broadcast to the receiver before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * ActivityBA sets its EditText as the whole content view, so it is the first child of the
     * content frame.
     */
    private fun pinField(activity: ActivityBA): EditText =
        activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as EditText

    @Test
    fun successFillsThePinFieldAndOtherBroadcastsLeaveIt() {
        val controller = Robolectric.buildActivity(ActivityBA::class.java).setup()
        val field = pinField(controller.get())

        broadcast(CommonStatusCodes.SUCCESS, "0427")
        assertEquals("0427", field.text.toString())

        broadcast(CommonStatusCodes.TIMEOUT, "9999")
        assertEquals("0427", field.text.toString())
        broadcast(CommonStatusCodes.SUCCESS, "")
        assertEquals("0427", field.text.toString())

        // After destroy the instance is null, so the 1234 broadcast has no activity to fill and
        // the kept field still shows 0427.
        controller.pause().stop().destroy()
        assertNull(ActivityBA.getInstance())
        broadcast(CommonStatusCodes.SUCCESS, "1234")
        assertEquals("0427", field.text.toString())
    }
}
