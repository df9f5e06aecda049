// Stand-in for Play Core's AppUpdateManagerFactory: there is no Play Store here, so the manager it
// hands out answers "no update available" unless a test sets an update with setAvailableUpdate.
package com.google.android.play.core.appupdate

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.UpdateAvailability

object AppUpdateManagerFactory {

    @JvmStatic
    fun create(context: Context): AppUpdateManager = StandInAppUpdateManager

    object StandInAppUpdateManager : AppUpdateManager {
        private val listeners = ArrayList<InstallStateUpdatedListener>()
        private var availableUpdate: AppUpdateInfo? = null

        /** The flows started, as (update type, request code). */
        val startedFlows = ArrayList<Pair<Int, Int>>()

        /** A test offers an update of these types (AppUpdateType values); null withdraws it. */
        fun setAvailableUpdate(vararg allowedUpdateTypes: Int) {
            availableUpdate = AppUpdateInfo(UpdateAvailability.UPDATE_AVAILABLE, allowedUpdateTypes.toSet())
        }

        fun clear() {
            availableUpdate = null
            startedFlows.clear()
        }

        /** What the store would report while the started update downloads and installs. */
        fun reportInstallStatus(status: Int) {
            listeners.toList().forEach { it.onStateUpdate(InstallState(status)) }
        }

        override fun d(listener: InstallStateUpdatedListener) {
            listeners.add(listener)
        }

        override fun e(listener: InstallStateUpdatedListener) {
            listeners.remove(listener)
        }

        /** Installing needs the store: here the completed update is only counted. */
        var completedUpdates = 0

        override fun c() {
            completedUpdates++
        }

        override fun a(): Task<AppUpdateInfo> =
            Tasks.forResult(availableUpdate ?: AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE, emptySet()))

        override fun startUpdateFlowForResult(appUpdateInfo: AppUpdateInfo, appUpdateType: Int, activity: Activity, requestCode: Int): Boolean {
            if (appUpdateInfo.c(AppUpdateOptions.c(appUpdateType)) == null) return false
            startedFlows.add(appUpdateType to requestCode)
            return true
        }
    }
}
