/*
 * Declares a callback that receives a code string to fill in.
 */
package com.normetor.airgamespro.interfaces

interface VerifyPinCode {
    fun fillSMS(code: String)
}
