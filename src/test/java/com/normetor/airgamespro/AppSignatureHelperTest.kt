/*
 * Checks that AppSignatureHelper turns each signing signature of the package into its own
 * 11-character hash, and that its hash matches one computed by hand.
 */
package com.normetor.airgamespro

import android.content.pm.Signature
import com.normetor.airgamespro.models.AppSignatureHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.security.MessageDigest
import java.util.Base64

/** The app's hash that an SMS must carry for the SMS Retriever. */
@RunWith(RobolectricTestRunner::class)
class AppSignatureHelperTest {

    @Test
    fun getAppSignaturesHashesEachSigningSignature() {
        val app = RuntimeEnvironment.getApplication()
        val signatures = arrayOf(Signature("308201a0"), Signature("308202b1"))
        // Replaces the package's signatures inside Robolectric's package manager, so
        // getAppSignatures sees exactly these two.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = signatures
        val helper = AppSignatureHelper(app)

        val expected = signatures.map { helper.hash(app.packageName, it.toCharsString(), app) }
        assertEquals(expected, helper.getAppSignatures(app))
        assertEquals(listOf(11, 11), expected.map { it!!.length })
        assertEquals(2, expected.toSet().size)

        val digest = MessageDigest.getInstance("SHA-256").digest("com.example 308201a0".toByteArray())
        // Hashes the package name, a space and the signature with SHA-256 and keeps the first 9
        // bytes. Those 72 bits make 12 Base64 characters, which are cut to 11.
        val byHand = Base64.getEncoder().withoutPadding().encodeToString(digest.copyOf(9)).substring(0, 11)
        assertEquals(byHand, helper.hash("com.example", "308201a0", app))
    }
}
