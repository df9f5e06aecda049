// Stand-in for an AppsFlyer SDK internal under its renamed name (not in the served af-android-sdk
// 6.12.2): the attribution SDK's own background step, which does nothing here. Called members only.
package com.appsflyer.internal

object AFi1cSDK {
    @JvmStatic
    fun e() = Unit

    /** Runs one of the SDK's queued steps. */
    @JvmStatic
    fun d(sdk: AFi1cSDK, step: Runnable) = step.run()

    /** Runs another of the SDK's queued steps. */
    @JvmStatic
    fun c(sdk: AFi1cSDK, step: Runnable) = step.run()
}
