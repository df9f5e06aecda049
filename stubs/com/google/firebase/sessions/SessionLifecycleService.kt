// Stand-in for Firebase Sessions' internal lifecycle service (firebase-sessions is not served): there
// is no sessions backend here, so a bind gets no channel back.
package com.google.firebase.sessions

import android.app.Service
import android.content.Intent
import android.os.IBinder

class SessionLifecycleService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
