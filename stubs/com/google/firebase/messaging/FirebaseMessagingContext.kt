// Stand-in for FirebaseMessaging's context field under its R8-renamed name `d` (private in the served
// firebase-messaging 24.0.1): read from the served instance.
package com.google.firebase.messaging

import android.content.Context

val FirebaseMessaging.d: Context
    get() = FirebaseMessaging::class.java.getDeclaredField("context").also { it.isAccessible = true }.get(this) as Context
