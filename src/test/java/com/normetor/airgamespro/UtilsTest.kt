/*
 * Exercises Utils helpers: the shared logging switch set from a deep link, and the referring link
 * stored encoded. It also covers JSON read from assets, the package name, a cached device ID and
 * network state.
 */
package com.normetor.airgamespro

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.provider.Settings
import com.normetor.airgamespro.utils.Logcat
import com.normetor.airgamespro.utils.Utils
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import java.net.URLEncoder

/** Deep-link parsing, asset JSON and device identity in Utils. */
@RunWith(RobolectricTestRunner::class)
class UtilsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val utils = Utils()

    private fun logsAfter(deeplink: JSONObject?): Boolean {
        // Flipping the shared switch first means a setLogs that left it alone would give
        // alternating results, which the expected true, true, false, false, false rules out.
        Logcat().ALLOW_LOG = !Logcat().ALLOW_LOG
        utils.setLogs(deeplink)
        return Logcat().ALLOW_LOG
    }

    @Test
    fun setLogsTurnsLoggingOnOnlyForTrue() {
        assertTrue(logsAfter(JSONObject().put("logs", "TRUE")))
        assertTrue(logsAfter(JSONObject().put("logs", true)))
        assertFalse(logsAfter(JSONObject()))
        assertFalse(logsAfter(null))
        // Both the boolean true and the string TRUE are expected to turn logging on; a missing
        // key, a null deep link and the text yes turn it off.
        assertFalse(logsAfter(JSONObject().put("logs", "yes")))
    }

    @Test
    fun getReferringLinkFromDeeplinkReturnsAndStoresTheEncodedLink() {
        val link = "https://air.app.link/a b?c=1"
        assertEquals(link, utils.getReferringLinkFromDeeplink(JSONObject().put("~referring_link", link), app))
        // The link comes back as given but is stored URL-encoded, so the space becomes + and the
        // colon, slashes, ? and = become percent escapes.
        assertEquals(URLEncoder.encode(link, "UTF-8"), utils.getReferringLink(app))

        assertEquals("", utils.getReferringLinkFromDeeplink(JSONObject(), app))
        assertEquals("", utils.getReferringLinkFromDeeplink(JSONObject().put("~referring_link", ""), app))
        // A missing or empty link gives "" and leaves the earlier stored link in place.
        assertEquals(URLEncoder.encode(link, "UTF-8"), utils.getReferringLink(app))
        assertEquals("", utils.getReferringLinkFromDeeplink(null, app))
    }

    @Test
    fun loadJSONFromAssetReadsAnObjectOrGivesNull() {
        assertEquals("Air Hockey", utils.loadJSONFromAsset(app, "game.json")!!.getString("Title"))
        assertNull(utils.loadJSONFromAsset(app, "missing.json"))
        assertNull(utils.loadJSONFromAsset(app, "broken.json"))
    }

    @Test
    fun deviceIdentityIsReadAndCached() {
        assertEquals("", utils.getPackageName(null))
        assertEquals("com.normetor.airgamespro", utils.getPackageName(app))
        // No setPackageID call comes before this, yet the stored package ID is expected to be the
        // package name.
        assertEquals("com.normetor.airgamespro", utils.getPackageID(app))

        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, null)
        // An empty read is not kept, since once ANDROID_ID is set the new value is returned. After
        // that the first value stays even when the setting changes.
        assertEquals("", utils.getDeviceIdFromDevice(app))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        assertEquals("a1b2c3", utils.getDeviceIdFromDevice(app))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "changed")
        assertEquals("a1b2c3", utils.getDeviceIdFromDevice(app))
    }

    @Test
    fun isNetworkAvailableFollowsTheActiveNetwork() {
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        assertTrue(utils.isNetworkAvailable(app))
        connectivity.setActiveNetworkInfo(null)
        assertFalse(utils.isNetworkAvailable(app))
    }
}
