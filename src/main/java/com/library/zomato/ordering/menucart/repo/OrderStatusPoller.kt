package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.GetOrderPaymentStatusResponse
import com.library.zomato.ordering.menucart.CartApiService
import com.library.zomato.ordering.menucart.StatusPollingCallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Asks the server for the payment status of order [orderId] (order/get_payments_status) until the answer is final
 * (anything but "pending") or [MAX_TRIES] asks have been made, and hands the last answer (null when none came) to
 * the callback.
 */
class OrderStatusPoller(
    val orderId: String,
    val paymentMethodName: String?,
    val serviceType: String?,
    private val cartApiService: CartApiService = RetrofitHelper.createService(CartApiService::class.java, "Zomato"),
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var pollJob: Job? = null

    /** Starts polling now (a running poll is dropped). */
    fun explicitStart(statusPollingCallback: StatusPollingCallback) {
        pollJob?.cancel()
        pollJob = scope.launch {
            var retryCount = 0
            var response: GetOrderPaymentStatusResponse?
            do {
                if (retryCount > 0) delay(POLL_INTERVAL_MS)
                response = try {
                    cartApiService.getOrderPaymentStatus(orderId, retryCount.toString(), paymentMethodName, serviceType)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                }
                retryCount++
            } while ((response == null || response.status == STATUS_PENDING) && retryCount < MAX_TRIES)
            statusPollingCallback.onPollingFinished(response)
        }
    }

    companion object {
        const val STATUS_PENDING = "pending"
        const val MAX_TRIES = 5
        const val POLL_INTERVAL_MS = 2000L
    }
}
