/*
 * Logs the user out: the server call runs in the background while the UI state, session and stored
 * user ids are cleared at once.
 */
package com.daldelia.quickdelivery

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.calvizo.calvizoCommonsCode.common.logout.LogoutRepo
import com.calvizo.calvizoCommonsCode.common.util.commonCoroutineContext
import com.calvizo.calvizoCommonsKit.network.helpers.NetworkHelper
import com.daldelia.quickdelivery.common.helpers.SessionHelper
import com.daldelia.quickdelivery.ui.utils.UiUtils
import kotlinx.coroutines.launch

object QuickDeliveryLibCommunicatorImpl {
    fun logout() {
        ProcessLifecycleOwner.get().lifecycleScope.launch(commonCoroutineContext()) {
            val logoutRepo = LogoutRepo()
            val response = logoutRepo.service.post(emptyMap())
            // The token is cleared only on an explicit true, so a false or null result keeps it.
            if (response.result == true) {
                NetworkHelper.sessionToken = ""
            }
        }
        // These run without waiting for the network call above.
        UiUtils.reset()
        SessionHelper.clear()
        QuickDeliveryLib.updateUserIdentifiers(null, null)
    }
}
