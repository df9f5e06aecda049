package com.zomato.ui.atomiclib.utils

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Activity and fragment-transaction helpers. */
object ActivityUtils {

    /** The activity behind [context] (unwrapping context wrappers), or null. */
    @JvmStatic
    fun getActivity(context: Context?): Activity? = AtomicViewUtils.findActivity(context)

    @JvmStatic
    fun isActivityFinishingOrDestroyed(activity: Activity?): Boolean =
        activity == null || activity.isFinishing || activity.isDestroyed

    /** Adds [fragment] into the container [containerId] under [tag], unless the manager has saved its state. */
    @JvmStatic
    fun addFragment(fragment: Fragment, containerId: Int, manager: FragmentManager, tag: String?) {
        if (manager.isStateSaved) return
        manager.beginTransaction().add(containerId, fragment, tag).commit()
    }

    @JvmStatic
    fun replaceFragment(fragment: Fragment, containerId: Int, manager: FragmentManager, tag: String?) {
        if (manager.isStateSaved) return
        manager.beginTransaction().replace(containerId, fragment, tag).commit()
    }

    @JvmStatic
    fun closeActivity(activity: Activity?) {
        activity?.takeUnless { isActivityFinishingOrDestroyed(it) }?.finish()
    }
}
