// Stand-in for the Facebook SDK's settings holder under its renamed name: the served SDK keeps these
// switches private. Called members only.
package com.facebook

import android.content.Context

object f_2 {
    /** Turned on when the SDK's feature check enables the feature that guards it. */
    @JvmField
    var o: Boolean = false

    /** Turned on when the SDK's feature check enables the feature that guards it. */
    @JvmField
    var m: Boolean = false

    /** Turned on when the SDK's feature check enables the feature that guards it. */
    @JvmField
    var n: Boolean = false

    @JvmField
    val a: FacebookSdk = FacebookSdk

    /** The executor the SDK runs its background work on. */
    @JvmStatic
    fun c(): java.util.concurrent.Executor = FacebookSdk.getExecutor()

    /** The application context the SDK was started with. */
    @JvmStatic
    fun a(): Context = FacebookSdk.getApplicationContext()

    /** The app id the SDK was started with. */
    @JvmStatic
    fun b(): String = FacebookSdk.getApplicationId()
}
