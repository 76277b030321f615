/*
 * Computes short hashes that identify this app's package together with its signing certificates.
 * getAppSignatures reads the signatures of the wrapped context's package and passes each one, as a
 * character string, to hash. hash runs SHA-256 over "packageName signature", keeps a prefix of the
 * digest and Base64-encodes it. Lookup or digest failures are logged, giving an empty list or null
 * instead of an exception.
 */
package com.normetor.airgamespro.models

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.util.Base64
import android.util.Log
import com.normetor.airgamespro.utils.Logcat
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays

class AppSignatureHelper(context: Context) : ContextWrapper(context) {

    companion object {
        val TAG = AppSignatureHelper::class.java.simpleName
        private var HASH_TYPE = "SHA-256"

        /**
         * 9 bytes are 72 bits, which Base64 without padding encodes as exactly 12 characters (72 /
         * 6). hash then cuts this to NUM_BASE64_CHAR, so 11 characters are kept.
         */
        var NUM_HASHED_BYTES = 9
            private set
        var NUM_BASE64_CHAR = 11
            private set
    }

    fun getAppSignatures(mContext: Context): ArrayList<String> {
        val appCodes = ArrayList<String>()
        try {
            // Both values come from the context passed to the constructor.
            val packageName = packageName
            val packageManager = packageManager
            val signatures = packageManager.getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES).signatures
            // orEmpty turns a null signatures array into an empty loop.
            for (signature in signatures.orEmpty()) {
                val hash =
                        hash(packageName, signature.toCharsString(), mContext)
                if (hash != null) {
                    appCodes.add(hash)
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Logcat().e(TAG, "Unable to find package to obtain hash. $e")
        }
        return appCodes
    }

    fun hash(packageName: String, signature: String, mContext: Context): String? {
        val appInfo = "$packageName $signature"
        try {
            val messageDigest = MessageDigest.getInstance(HASH_TYPE)
            messageDigest.update(appInfo.toByteArray(StandardCharsets.UTF_8))
            var hashSignature = messageDigest.digest()
            hashSignature =
                    Arrays.copyOfRange(hashSignature, 0, NUM_HASHED_BYTES)
            var base64Hash =
                    Base64.encodeToString(hashSignature, Base64.NO_PADDING or Base64.NO_WRAP)
            base64Hash = base64Hash.substring(0, NUM_BASE64_CHAR)
            Log.e(TAG, String.format("pkg: %s -- hash: %s", packageName, base64Hash))
            return base64Hash
        } catch (e: NoSuchAlgorithmException) {
            Logcat().e(TAG, "hash:NoSuchAlgorithm $e")
        }
        return null
    }
}
