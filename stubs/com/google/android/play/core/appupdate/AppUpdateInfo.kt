// Stand-in for Play Core's AppUpdateInfo (see AppUpdateManagerFactory).
package com.google.android.play.core.appupdate

/**
 * a: the update availability (UpdateAvailability); allowedUpdateTypes: the AppUpdateType values
 * the store would allow for this update.
 */
class AppUpdateInfo(@JvmField val a: Int, private val allowedUpdateTypes: Set<Int>) {

    /** The update availability. */
    fun b(): Int = a

    /** The update type when the store allows it for these options, else null. */
    fun c(options: AppUpdateOptions): Int? = options.appUpdateType.takeIf { it in allowedUpdateTypes }
}
