// Stand-in for Play Core's AppUpdateOptions (see AppUpdateManagerFactory).
package com.google.android.play.core.appupdate

class AppUpdateOptions private constructor(val appUpdateType: Int) {
    companion object {
        /** Options for an update of the given AppUpdateType. */
        @JvmStatic
        fun c(appUpdateType: Int): AppUpdateOptions = AppUpdateOptions(appUpdateType)
    }
}
