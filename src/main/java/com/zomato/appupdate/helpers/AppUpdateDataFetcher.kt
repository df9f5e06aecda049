/*
 * Fetches in-app update config from the backend and then decides whether to launch the update
 * dialog activity. fetchUpdateData runs the network call on the supplied coroutine scope, stores
 * response.body() before checking isSuccessful, marks the fetch as done and then calls
 * checkAndShowUpdate. checkAndShowUpdate can also be called from elsewhere, but it returns early
 * until that fetch has finished. It resolves an update type from the backend config first, then
 * from the config returned by appUpdateCommunicator.getResponseData(), which is tagged
 * firebase_data. showUpdateDialog gates flexible prompts by a reminder interval and by
 * InAppUpdateHelperImpl.updateCheckPending, then starts AppUpdateDialogActivity from the activity
 * held in InAppUpdateHelperImpl.activityRef.
 */
package com.zomato.appupdate.helpers

import com.zomato.appupdate.InAppUpdateHelperImpl
import com.zomato.appupdate.activities.AppUpdateDialogActivity
import com.zomato.appupdate.network.AppUpdateApi
import com.zomato.appupdate.network.data.InAppUpdateResponseData
import com.zomato.appupdate.network.data.InAppUpdateType
import com.zomato.appupdate.network.data.PlatformAppUpdateConfig
import com.zomato.appupdate.utils.getUpdateType
import com.zomato.appupdate.utils.isFlexiblePopupDue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AppUpdateDataFetcher(
    private val appUpdateInfoService: AppUpdateApi,
    private val coroutineScope: CoroutineScope,
    private val appUpdateCommunicator: AppUpdateCommunicator,
    private val currentVersionCode: Int,
) {

    /**
     * Body of the last backend fetch; it stays null if the call threw, and checkAndShowUpdate then
     * falls back to the communicator's config.
     */
    private var responseData: InAppUpdateResponseData? = null
    private var dataFetched: Boolean = false

    fun fetchUpdateData() {
        coroutineScope.launch {
            try {
                val response = appUpdateInfoService.getAppUpdateInfo()
                responseData = response.body()

                if (response.isSuccessful) {
                    appUpdateCommunicator.trackEvent("APP_UPDATE_DATA_FETCH_SUCCESS")
                } else {
                    appUpdateCommunicator.trackEvent("APP_UPDATE_DATA_FETCH_FAILED")
                }
            } catch (e: Throwable) {
                appUpdateCommunicator.trackEvent("APP_UPDATE_DATA_FETCH_FAILED", e)
            }
            // Set after both success and failure, so a failed fetch still lets the communicator
            // config be tried.
            dataFetched = true
            checkAndShowUpdate()
        }
    }

    fun checkAndShowUpdate() {
        if (!dataFetched) return

        val appUpdateConfig = appUpdateCommunicator.getResponseData()?.appUpdateConfig?.androidAppConfig
        val appUpdateConfigResponse = responseData?.appUpdateConfig?.androidAppConfig

        // Records which sources carried an Android config, as "true" or "false" strings, before
        // any decision is made.
        appUpdateCommunicator.trackEvent(
            event = "APP_UPDATE_UPDATE_DATA_CHECK",
            extraMeta = mapOf(
                "firebase_data" to (appUpdateConfig != null).toString(),
                "backend_data" to (appUpdateConfigResponse != null).toString(),
            )
        )

        val currentVersionCode = this.currentVersionCode

        // Backend config takes precedence over the Firebase config
        val responseDataUpdateType =
            appUpdateConfigResponse?.let { getUpdateType(it, currentVersionCode) }
        if (responseDataUpdateType != null) {
            // The !! holds because a non-null type can only come from the let block, which runs
            // only on a non-null config.
            showUpdateDialog(responseDataUpdateType, appUpdateConfigResponse!!, "backend_data")
            return
        }
        val appUpdateConfigUpdateType =
            appUpdateConfig?.let { getUpdateType(it, currentVersionCode) }
        if (appUpdateConfigUpdateType != null) {
            showUpdateDialog(appUpdateConfigUpdateType, appUpdateConfig!!, "firebase_data")
            return
        }
    }

    private fun showUpdateDialog(
        type: InAppUpdateType,
        config: PlatformAppUpdateConfig,
        configSource: String
    ) {
        if (type == InAppUpdateType.FLEXIBLE) {
            // A non-positive interval from the communicator becomes 7 days, and a per-config
            // reminderIntervalDays overrides both. Example: the communicator returns 0 and the
            // config has no interval, so gap = 7 and the dialog shows only if at least 7 days have
            // passed since the stored popup time, or if no time is stored.
            val defaultGap = appUpdateCommunicator.getReminderIntervalDays().let { if (it > 0) it else 7L }
            val gap = config.flexibleUpdateConfig?.reminderIntervalDays ?: defaultGap
            if (!isFlexiblePopupDue(gap)) return
        }

        val dialogData = if (type == InAppUpdateType.FLEXIBLE)
            config.flexibleUpdateConfig?.dialogData
        else
            config.immediateUpdateConfig?.dialogData
        val updateCheckPending = InAppUpdateHelperImpl.updateCheckPending

        // Flexible prompts also need updateCheckPending to be true; immediate prompts skip this
        // check.
        if (type == InAppUpdateType.FLEXIBLE && !updateCheckPending) return
        val activity = InAppUpdateHelperImpl.activityRef?.get()

        // Without a live, non-finishing activity nothing is launched, and this method does not
        // retry.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            activity.startActivity(
                AppUpdateDialogActivity.createIntent(
                    activity,
                    AppUpdateDialogActivity.InitModel(type, dialogData, configSource)
                )
            )
        }
    }

}
