/*
 * Tracks the last resumed activity through a weak reference and clears it when that same activity
 * is destroyed.
 */
package com.daldelia.quickdelivery

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/** Registered on the host Application: knows the activity in front, without holding it. */
class ActivityLifecycleHandler : Application.ActivityLifecycleCallbacks {
    /**
     * Can still point to a paused or stopped activity, and get() returns null once the activity is
     * collected.
     */
    var currentActivity: WeakReference<Activity>? = null
        private set

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) {
        currentActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        // The identity check means that destroying an activity other than the stored one leaves
        // the reference as it is.
        if (currentActivity?.get() === activity) currentActivity = null
    }
}
