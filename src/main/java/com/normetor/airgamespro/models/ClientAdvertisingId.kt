/*
 * Asks the advertising-ID service through a raw binder call. It binds with an explicit intent,
 * blocks until the connection callback hands over the binder through a one-slot queue, sends one
 * transaction, then unbinds. The calling thread and the main thread meet only at that queue, so
 * the caller must not be the main thread.
 */
package com.normetor.airgamespro.models

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import java.util.concurrent.LinkedBlockingQueue

/**
 * Client of Google Play services' advertising-ID service. It binds to the service, waits for its
 * binder and asks it for the ID, so it blocks and refuses to run on the main thread.
 */
class ClientAdvertisingId {

    class AdInfo(val id: String)

    companion object {
        const val ACTION = "com.google.android.gms.ads.identifier.service.START"
        const val PACKAGE = "com.google.android.gms"
        const val DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService"
        const val TRANSACTION_GET_ID = 1
    }

    /**
     * Returns null when the service cannot be bound.
     */
    fun getAdvertisingIdInfo(context: Context): AdInfo? {
        // The connection callback is delivered on the main thread, so blocking that thread in
        // take() below would wait forever.
        if (Looper.myLooper() == Looper.getMainLooper())
            throw IllegalStateException("Cannot be called from the main thread")
        val connection = Connection()
        val intent = Intent(ACTION).setPackage(PACKAGE)
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE))
            return null
        try {
            val binder = connection.binders.take()
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            try {
                data.writeInterfaceToken(DESCRIPTOR)
                binder.transact(TRANSACTION_GET_ID, data, reply, 0)
                // Rethrows any exception the service wrote ahead of the result; only after that
                // header does the reply hold the ID string.
                reply.readException()
                return AdInfo(reply.readString()!!)
            } finally {
                reply.recycle()
                data.recycle()
            }
        } finally {
            // Runs only after a bind that succeeded, and on every exit, including a transact that
            // throws.
            context.unbindService(connection)
        }
    }

    private class Connection : ServiceConnection {
        val binders = LinkedBlockingQueue<IBinder>(1)

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            binders.put(service)
        }

        override fun onServiceDisconnected(name: ComponentName) {}
    }
}
