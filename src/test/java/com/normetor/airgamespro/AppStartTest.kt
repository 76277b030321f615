/*
 * Checks app start-up under Robolectric: the manifest's application class runs, Branch logging is
 * on, Branch has an instance, and opening ActivityBA makes it the published instance.
 */
package com.normetor.airgamespro

import com.normetor.airgamespro.activities.ActivityBA
import com.normetor.airgamespro.models.GlobalApplication
import io.branch.referral.Branch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start: boots the app from its manifest and opens ActivityBA. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun bootsGlobalApplicationAndOpensActivityBA() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is GlobalApplication)
        assertEquals("com.normetor.airgamespro", app.packageName)
        // isLogging_ is a private static field of Branch. It is read by reflection because the
        // test expects start-up to have turned logging on.
        val logging = Branch::class.java.getDeclaredField("isLogging_").apply { isAccessible = true }
        assertEquals(true, logging.get(null))
        assertNotNull(Branch.getInstance())

        // setup drives create, start and resume, so onCreate has published the instance before
        // getInstance is checked.
        val activity = Robolectric.buildActivity(ActivityBA::class.java).setup().get()
        assertSame(activity, ActivityBA.getInstance())
    }
}
