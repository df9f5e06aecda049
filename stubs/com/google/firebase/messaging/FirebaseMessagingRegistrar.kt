// Stand-in for Firebase Messaging's component registrar (this messaging version is not on the class path): there
// is no messaging component here, so its factory makes none.
package com.google.firebase.messaging

import com.google.firebase.components.ComponentContainer

object FirebaseMessagingRegistrar {
    @JvmStatic
    fun a(container: ComponentContainer): Any? = null
}
