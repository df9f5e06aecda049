/*
 * A polling task that asks the repository for the order's status when the network is up and
 * polling is enabled. It then reschedules itself using the retry interval from the latest
 * response.
 */
package com.zomato.crystal.viewmodel

import com.zomato.commons.network.utils.NetworkUtils

class PollingRunnable(
    private val fragment: CrystalFragmentV2VMImpl,
    private val source: String
) : () -> Unit {
    override fun invoke() {
        if (NetworkUtils.isNetworkAvailable() && fragment.isPollingEnabled) {
            val orderId = fragment.orderId
            val orderStatus = fragment.crystalResponseMutableLiveData.value?.orderDetails?.status?.name ?: ""
            fragment.repository.pollOrderStatus(orderId, orderStatus, source)
        }
        // Schedule the next poll only when the response carries a retry interval (in seconds)
        val retryTimeDiff = fragment.crystalResponseMutableLiveData.value?.stateConfigData?.mqttConfig?.retryTimeDiff
        // Rescheduling does not depend on the network check, so the loop keeps running while
        // offline. For example, 5 seconds with a multiplier of 2 gives 10000.
        if (retryTimeDiff != null && fragment.crystalResponseMutableLiveData.value?.stateConfigData?.mqttConfig?.retryTimeDiff != null) {
            fragment.schedulePolling(retryTimeDiff * 1000 * fragment.pollingDelayMultiplier, source)
        }
    }
}
