/*
 * Runs the advertising-ID lookup against a binder registered with Robolectric. It runs once while
 * the service is bound, and once with the action made unbindable, which is expected to give an
 * empty string.
 */
package com.normetor.airgamespro

import android.content.ComponentName
import android.os.Looper
import com.normetor.airgamespro.models.ClientAdvertisingId
import com.normetor.airgamespro.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.AdvertisingIdServiceStub
import java.util.concurrent.FutureTask

/** The advertising ID comes from the bound service through ClientAdvertisingId. */
@RunWith(RobolectricTestRunner::class)
class ClientAdvertisingIdTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun generateOffMainThread(): String {
        // The lookup throws on the main thread, so it runs on a worker. Meanwhile the main looper
        // is idled in a loop, because Robolectric delivers onServiceConnected there and the
        // worker's take() would never return otherwise.
        val task = FutureTask { Utils().generateAdvertisingId(app) }
        Thread(task).start()
        while (!task.isDone) shadowOf(Looper.getMainLooper()).idle()
        return task.get()
    }

    @Test
    fun generateAdvertisingIdAnswersTheServiceIdOrEmptyWhenUnbindable() {
        val service = AdvertisingIdServiceStub()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(ClientAdvertisingId.PACKAGE, "AdvertisingIdService"), service)
        assertEquals(service.id, generateOffMainThread())

        shadowOf(app).declareActionUnbindable(ClientAdvertisingId.ACTION)
        assertEquals("", generateOffMainThread())
    }
}
