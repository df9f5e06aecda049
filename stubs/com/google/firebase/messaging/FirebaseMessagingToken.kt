// FirebaseMessaging's blocking token fetch under its R8-renamed name `a` (package-private in the served
// firebase-messaging 24.0.1): the served instance's own step.
package com.google.firebase.messaging

fun FirebaseMessaging.a(): String? = blockingGetToken()
