/*
 * Wraps one Play Core AppUpdateManager, built from the application context, in a process-wide
 * object that both receives install states and starts update flows. triggerInAppUpdate and
 * fetchManualUpdateAvailability each get a task from the manager and act in success listeners run
 * on the main thread, either logging and launching the update flow or setting a LiveData flag.
 * onStateUpdate drives a short downloading snackbar shown once and an indefinite downloaded
 * snackbar with a refresh action, which onResume shows again. Every snackbar needs activityRef to
 * hold a live activity and is skipped while showSnackbars is false.
 */
package com.zomato.appupdate

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.tabbed.home.HomeActionClickListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.zomato.appupdate.network.data.InAppUpdateType
import com.zomato.appupdate.utils.getAppUpdateHelper
import com.zomato.commons.common.AppContextProvider
import com.zomato.commons.helpers.ResourceUtils
import java.lang.ref.WeakReference

object InAppUpdateHelperImpl : InAppUpdateHelper, InstallStateUpdatedListener {
    /**
     * Set once the download-complete state arrives; nothing in this object clears it, so every
     * later onResume shows the downloaded snackbar again.
     */
    private var updateDownloaded: Boolean = false
    private var downloadingNotified: Boolean = false
    /**
     * Weak so this long-lived object does not keep an activity alive; while it is null or cleared,
     * no snackbar is shown and no update flow starts.
     */
    var activityRef: WeakReference<Activity>? = null
    var updateCheckPending: Boolean = false

    val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(
        AppContextProvider
            .getInstance()
            .context
    )

    init {
        appUpdateManager.d(this)
    }

    var showSnackbars: Boolean = true
    val manualUpdateAvailable = MutableLiveData<Boolean>(false)

    fun fetchManualUpdateAvailability() {

        val appUpdateInfoTask = appUpdateManager.a()
        appUpdateInfoTask
            .addOnSuccessListener(
                TaskExecutors.MAIN_THREAD,
                { appUpdateInfo: AppUpdateInfo? ->
                    if (appUpdateInfo?.b() == 2) {
                        // Assigning value directly is allowed because this listener runs on
                        // TaskExecutors.MAIN_THREAD, and LiveData requires setValue on the main
                        // thread.
                        manualUpdateAvailable.value = true
                        com.zomato.appupdate.utils.JumboEventLogger.logEvent("inApp_manual_update_success")
                    }
                },
            )

        appUpdateInfoTask.addOnFailureListener {
            // failure condition
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
        if (updateDownloaded) {
            showUpdateDownloadedSnackbar()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun onStateUpdate(installState: InstallState) {
        // The latch is set even when showSnackbars is false, so repeated states of this kind give
        // at most one downloading snackbar per process, and turning snackbars on later does not
        // bring it back.
        if (installState.c() == 1 && !downloadingNotified) {
            downloadingNotified = true
            if (showSnackbars) {
                activityRef
                    ?.get()
                    ?.let { activity ->
                        Snackbar
                            .make(
                                activity.findViewById(android.R.id.content),
                                activity.getString(R.string.latest_app_downloading),
                                Snackbar.LENGTH_SHORT,
                            ).show()
                    }
            }
        } else if (installState.c() == 11) {
            // Recorded before showing, so a snackbar missed now (no activity, or snackbars off) is
            // still offered on the next onResume.
            updateDownloaded = true
            showUpdateDownloadedSnackbar()
        }
    }

    private fun showUpdateDownloadedSnackbar() {
        if (!showSnackbars) return
        activityRef?.get()?.let { activity ->
            Snackbar
                .make(
                    activity.findViewById(android.R.id.content),
                    activity.getString(R.string.latest_app_downloaded),
                    Snackbar.LENGTH_INDEFINITE,
                ).apply {
                    setAction(
                        activity.getString(R.string.refresh),
                        HomeActionClickListener(3),
                    )
                    setActionTextColor(ResourceUtils.getColorFromAttr(R.attr.themeColor400))
                    show()
                }
        }
    }

    override fun triggerInAppUpdate(
        updateType: InAppUpdateType,
        updateSource: String?,
    ) {
        // Resolved once, when the call is made, from the activity held at that moment; with no
        // live activity it is null and both success and failure logging are skipped.
        val appUpdateCommunicator =
            activityRef
                ?.get()
                ?.applicationContext
                ?.let { context -> context.getAppUpdateHelper() }

        // These match AppUpdateType's constants (FLEXIBLE 0, IMMEDIATE 1), which the request code
        // choice below relies on.
        val requestedUpdateType =
            when (updateType) {
                InAppUpdateType.FLEXIBLE -> 0
                InAppUpdateType.IMMEDIATE -> 1
            }
        // toString on a null updateSource gives the text "null", so a call using the default logs
        // update_source as "null" instead of dropping the key.
        val metadata =
            hashMapOf(
                "update_source" to updateSource.toString(),
                "update_type" to updateType.toString(),
            )

        val appUpdateInfoTask = appUpdateManager.a()
        appUpdateInfoTask
            .addOnSuccessListener(
                TaskExecutors.MAIN_THREAD,
                { appUpdateInfo: AppUpdateInfo? ->
                    if (appUpdateInfo != null &&
                        appUpdateInfo.a == UpdateAvailability.UPDATE_AVAILABLE &&
                        appUpdateInfo.c(AppUpdateOptions.c(requestedUpdateType)) != null
                    ) {
                        // Reached only after all three checks pass, so a request for an
                        // unavailable or unsupported update logs nothing here.
                        appUpdateCommunicator?.let {
                            appUpdateCommunicator.logEvent(
                                "APP_UPDATE_REQUESTED",
                                metadata = metadata,
                            )
                        }

                        // activityRef is read again inside the asynchronous listener, so if the
                        // activity is gone by the time the task succeeds no flow is started; any
                        // exception thrown while starting is discarded.
                        try {
                            // The result comes back to the activity with request code 17363 when
                            // requestedUpdateType equals AppUpdateType.FLEXIBLE and 87483
                            // otherwise, so the two flows can be told apart.
                            activityRef?.get()?.let { activity ->
                                appUpdateManager.startUpdateFlowForResult(
                                    appUpdateInfo,
                                    requestedUpdateType,
                                    activity,
                                    if (requestedUpdateType == AppUpdateType.FLEXIBLE) 17363 else 87483,
                                )
                            }
                        } catch (_: Exception) {
                        }
                    }
                },
            )

        appUpdateInfoTask.addOnFailureListener { appUpdateCommunicator?.let { helper -> metadata.let { helper.logAnalyticsEventStagingNoops("APP_UPDATE_REQUESTED", null, it) } } }
    }
}
