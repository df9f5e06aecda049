package com.google.firebase.sessions

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Messenger
import android.os.Process
import com.google.firebase.FirebaseApp

class SessionLifecycleServiceBinderImpl(val firebaseApp: FirebaseApp) : w {

    override fun a(
        callback: Messenger,
        serviceConnection: ServiceConnection
    ) {
        val context = firebaseApp.applicationContext.applicationContext

        // Bind to the SessionLifecycleService.
        val intent =
            Intent(context, SessionLifecycleService::class.java).apply {
                // Binding intents that differ only in extras count as the same intent, so using
                // the pid as the action keeps each process's binding distinct.
                action = Process.myPid().toString()
                putExtra("ClientCallbackMessenger", callback)
            }

        // A SecurityException from bindService is handled the same way as a refused bind.
        val bound = try {
            context.bindService(
                intent,
                serviceConnection,
                Context.BIND_AUTO_CREATE or Context.BIND_IMPORTANT
            )
        } catch (securityException: SecurityException) {
            false
        }

        if (!bound) {
            // There is an issue binding to SessionLifecycleService, ensure that we fallback to
            // unbinding from the service.
            try {
                context.unbindService(serviceConnection)
            } catch (illegalArgumentException: IllegalArgumentException) {
                // The connection was not registered, so there is nothing to unbind.
            }
        }
    }

    companion object
}
