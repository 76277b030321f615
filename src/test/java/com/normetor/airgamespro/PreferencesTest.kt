/*
 * Checks SharedPreferenceData's typed getters and setters, their defaults and clearing, and that
 * Utils stores each of its values under the matching KEY_ constant. Robolectric gives each test
 * fresh preferences, so the first reads see only defaults.
 */
package com.normetor.airgamespro

import com.normetor.airgamespro.sharedpreferences.SharedPreferenceData
import com.normetor.airgamespro.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Preferences and the app state that Utils keeps in them. */
@RunWith(RobolectricTestRunner::class)
class PreferencesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = SharedPreferenceData()

    private fun readAll() = listOf(prefs.getStringPrefs("s", app), prefs.getBooleanPrefs("b", app),
        prefs.getIntPref("i", app), prefs.getLongPref("l", app))

    @Test
    fun storesReadsBackDefaultsAndClears() {
        // Unset keys read as empty string, false, 0 and 0L, while getEnableBooleanPrefs defaults
        // to true for the same unset boolean key.
        assertEquals(listOf("", false, 0, 0L), readAll())
        assertEquals(true, prefs.getEnableBooleanPrefs("b", app))

        prefs.setStringPrefs("s", app, "text")
        prefs.setBooleanPrefs("b", app, true)
        prefs.setIntPref("i", app, 7)
        // 1L shl 40 is 1099511627776, above Int.MAX_VALUE, so reading it back shows the value is
        // kept as a long and not cut to 32 bits.
        prefs.setLongPref("l", app, 1L shl 40)
        assertEquals(listOf("text", true, 7, 1L shl 40), readAll())

        prefs.setBooleanPrefs("b", app, false)
        // Once set to false, the stored value wins over the true default.
        assertEquals(false, prefs.getEnableBooleanPrefs("b", app))

        prefs.clearPreference(app)
        assertEquals(listOf("", false, 0, 0L), readAll())
    }

    @Test
    fun utilsKeepsEachValueUnderItsOwnKey() {
        val utils = Utils()
        utils.setWelcomeURL(app, "welcome")
        utils.setReferringLink(app, "referring")
        utils.setDeviceID(app, "device")
        utils.setPackageID(app, "package")
        utils.setAdvertisingID(app, "advertising")
        utils.setLoadURL(app, "load")
        // All six strings differ, so two setters sharing one key would show up as an overwritten
        // value.
        val strings = listOf("welcome", "referring", "device", "package", "advertising", "load")
        assertEquals(strings, listOf(utils.getWelcomeURL(app), utils.getReferringLink(app), utils.getDeviceID(app),
            utils.getPackageID(app), utils.getAdvertisingID(app), utils.getLoadURL(app)))
        // Reading the same values straight through the KEY_ constants ties each Utils setter to
        // its named key.
        assertEquals(strings, listOf(prefs.KEY_WELCOME_URL, prefs.KEY_REFERRING_LINK, prefs.KEY_DEVICE_ID,
            prefs.KEY_PACKAGE_ID, prefs.KEY_ADVERTISING_ID, prefs.KEY_LOAD).map { prefs.getStringPrefs(it, app) })

        utils.setDeepLinkUser(app, true)
        utils.setPremiumUser(app, false)
        utils.setOpenExt(app, true)
        val booleans = listOf(true, false, true)
        assertEquals(booleans, listOf(utils.isDeepLinkUser(app), utils.isPremiumUser(app), utils.isOpenExt(app)))
        assertEquals(booleans, listOf(prefs.KEY_IS_DEEPLINK_USER, prefs.KEY_IS_PREMIUM, prefs.KEY_OPENEXT)
            .map { prefs.getBooleanPrefs(it, app) })
    }
}
