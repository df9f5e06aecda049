package com.zomato.commons.helpers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * The app process's lifecycle: whether any of its screens is showing.
 */
object BaseLifeCycleHandler {
    @JvmStatic
    val currentState: Lifecycle.State
        get() = ProcessLifecycleOwner.get().lifecycle.currentState

    /**
     * True while no screen of the app is started.
     */
    @JvmStatic
    val isInBackground: Boolean
        get() = !currentState.isAtLeast(Lifecycle.State.STARTED)
}
