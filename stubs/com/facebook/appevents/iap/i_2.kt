// Stand-in for the Facebook SDK's in-app purchase tracking under its renamed name: it hands on to the served
// InAppPurchaseManager. Called members only.
package com.facebook.appevents.iap

import java.util.concurrent.atomic.AtomicBoolean

object i_2 {
    @JvmField
    val a: InAppPurchaseManager = InAppPurchaseManager

    /** Whether purchase tracking was turned on. */
    @JvmField
    val b: AtomicBoolean = AtomicBoolean(false)

    /** Starts tracking in-app purchases. */
    @JvmStatic
    fun a() = InAppPurchaseManager.startTracking()
}
