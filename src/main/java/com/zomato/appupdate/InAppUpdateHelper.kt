/*
 * Declares the contract for starting an in-app update, as a lifecycle observer whose source
 * argument defaults to null.
 */
package com.zomato.appupdate

import androidx.lifecycle.DefaultLifecycleObserver
import com.zomato.appupdate.network.data.InAppUpdateType

interface InAppUpdateHelper : DefaultLifecycleObserver {
    fun triggerInAppUpdate(updateType: InAppUpdateType, updateSource: String? = null)
}
