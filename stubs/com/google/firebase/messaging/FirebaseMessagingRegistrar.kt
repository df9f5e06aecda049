// Stand-in for Firebase Messaging's component registrar: firebase-messaging 24.0.1 is on the class path (for
// RemoteMessage) but keeps the registrar's factory private, so this class takes its place; no manifest entry
// loads the registrar here, and there is no messaging component, so its factory makes none.
package com.google.firebase.messaging

import com.google.firebase.components.ComponentContainer

object FirebaseMessagingRegistrar {
    @JvmStatic
    fun a(container: ComponentContainer): Any? = null
}
