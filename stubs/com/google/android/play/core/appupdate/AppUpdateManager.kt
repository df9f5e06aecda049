// Stand-in for Play Core's in-app update manager (a Play Store service, not served here): see AppUpdateManagerFactory.
package com.google.android.play.core.appupdate

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.install.InstallStateUpdatedListener

interface AppUpdateManager {
    /** Registers a listener for install state updates. */
    fun d(listener: InstallStateUpdatedListener)

    /** The update info of this app, as the store sees it. */
    fun a(): Task<AppUpdateInfo>

    /** Unregisters an install state listener. */
    fun e(listener: InstallStateUpdatedListener)

    /** Completes a downloaded flexible update (installs it and restarts the app). */
    fun c()

    fun startUpdateFlowForResult(appUpdateInfo: AppUpdateInfo, appUpdateType: Int, activity: Activity, requestCode: Int): Boolean
}
