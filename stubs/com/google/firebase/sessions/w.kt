// Stand-in for Firebase Sessions' internal service-binder contract (firebase-sessions is not served):
// binds a client's callback messenger to the sessions lifecycle service. Called members only.
package com.google.firebase.sessions

import android.content.ServiceConnection
import android.os.Messenger

interface w {
    fun a(callback: Messenger, serviceConnection: ServiceConnection)
}
