package com.application.zomato.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.zomato.appupdate.helpers.AppUpdateDataFetcher
import dagger.Lazy
import java.lang.ref.WeakReference

/**
 * Keeps the activity in front (for code that must act on the current screen) and, once the first
 * screen is up, fetches the in-app update config when dynamic app update is on; later screens in
 * front get the update check.
 */
class ActivityTracker(
    private val appUpdateDataFetcher: Lazy<AppUpdateDataFetcher>,
    private val featureFlags: Lazy<AppFeatureFlags>
) : Application.ActivityLifecycleCallbacks {

    companion object {
        private var currentActivity: WeakReference<Activity>? = null

        @JvmStatic
        fun getCurrentActivity(): Activity? = currentActivity?.get()
    }

    private var updateFetchStarted = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (!updateFetchStarted && featureFlags.get().isDynamicAppUpdateEnabled) {
            updateFetchStarted = true
            appUpdateDataFetcher.get().fetchUpdateData()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = WeakReference(activity)
        if (updateFetchStarted) appUpdateDataFetcher.get().checkAndShowUpdate()
    }

    override fun onActivityPaused(activity: Activity) {
        if (currentActivity?.get() === activity) currentActivity = null
    }

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
