/*
 * Runs the cart's post-render work when invoked with a RecyclerView. For an active cart it sends
 * CART_RENDERED perf events and scrolls to a requested section. It then logs the page load,
 * refreshes the cart and offers, and restarts the countdown of a timed offer that is still live.
 * State comes from the fragment's view model and data repository and from the UpdateCartData
 * captured at construction.
 */
package com.library.zomato.ordering.menucart.views

import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.login.TimedOfferCountDownTimer
import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartPageLoadCallType
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.UpdateCartData
import com.zomato.commons.perftrack.PerfTracker
import com.zomato.ui.lib.data.action.ScrollToItemActionData

internal class BaseCartFragmentDefaultImpls4(
    private val fragment: BaseCartFragment,
    private val updateCartData: UpdateCartData,
) : Function1<RecyclerView, Unit> {
    /**
     * The RecyclerView argument is not read, so every value used below comes from the fragment or
     * from updateCartData.
     */
    override operator fun invoke(
        it: RecyclerView,
    ) {
        val cartVm = fragment.cartViewModel
        if (cartVm != null && cartVm.cartRepo.isCartActive()) {
            // Falls back to an empty string when resId is missing, while the second tracker below
            // is handed the nullable string instead.
            val resId = fragment.cartViewModel?.cartDataRepository?.resId?.toString() ?: ""
            PerfTracker.track("CART_RENDERED", mapOf("res_id" to resId))
            JumboPerfTrace.trackEvent(
                "CART_RENDERED",
                JumboPerfTrace.PageName.CART,
                JumboPerfTrace.BusinessType.O2,
                fragment.cartViewModel?.cartDataRepository?.resId?.toString()
            )
            updateCartData.cartData?.scrollToSectionId?.let { sectionId ->
                fragment.scrollToItem(ScrollToItemActionData(sectionId))
            }
        }
        fragment.cartViewModel?.let { vm ->
            val cartData = updateCartData.cartData
            val cartRepo = vm.cartRepo
            val cartConfigMode = vm.cartConfigMode
            val dataRepository = cartRepo.cartDataRepository
            // The first branch covers a load that is not FOREGROUND and has no recorded click: for
            // example, BACKGROUND with a timestamp of 0 sends the background event, skips
            // logCartPageLoad and leaves the timestamp as it is.
            if (cartData.cartMode != CartMode.FOREGROUND && dataRepository.viewCartClickTimestamp == 0L) {
                try {
                    // The last argument is the elapsed milliseconds since the request was
                    // triggered, so triggered at 1_000 and now 1_450 gives "450". A tracking
                    // failure is logged rather than thrown, so the refreshes below still run.
                    AnalyticsTracker.track(
                        "O2BgCartPageLoaded",
                        dataRepository.resId.toString(),
                        (System.currentTimeMillis() - cartData.requestTriggerTimestamp).toString()
                    )
                } catch (e: Exception) {
                    CartRepoImpl.logAnalyticsException("O2BgCartPageLoaded", e)
                }
            } else {
                // Load start timestamp; the value is not used
                if (dataRepository.viewCartClickTimestamp != 0L) {
                    dataRepository.viewCartClickTimestamp
                } else {
                    cartData.requestTriggerTimestamp
                }
                cartRepo.logCartPageLoad(
                    cartData,
                    if (dataRepository.viewCartClickTimestamp != 0L && cartData.cartMode == CartMode.BACKGROUND) {
                        CartPageLoadCallType.CONCURRENT
                    } else {
                        cartData.cartPageLoadCallType
                    },
                    cartConfigMode
                )
                // Clearing the repo's click timestamp after logging means a later render counts as
                // having no click unless one is recorded again.
                cartRepo.viewCartClickTimestamp = 0L
            }
        }
        fragment.refreshCart()
        fragment.refreshOffers()
        val timedOfferId =
            fragment.cartViewModel?.updateCartLiveData?.value?.cartData?.savingsData?.timedOfferData?.id
        if (timedOfferId != null) {
            val timedOfferHelper = fragment.cartViewModel?.cartDataRepository?.timedOfferHelper
            if (timedOfferHelper != null) {
                val onTickLambda = BaseCartFragmentStartTimedOffersTimerIfApplicable1(fragment)
                val expiryTimestamps = timedOfferHelper.expiryTimestamps
                // A missing expiry defaults to 0L, which the check below treats as already
                // expired.
                var expiryTimestamp: Long? = expiryTimestamps[timedOfferId] ?: 0L
                // Only a known offer that has not expired yet gets a timer
                if (timedOfferHelper.timedOffers[timedOfferId] != null) {
                    if ((expiryTimestamps[timedOfferId] ?: 0L) <= System.currentTimeMillis()) {
                        expiryTimestamp = null
                    }
                } else {
                    expiryTimestamp = null
                }
                if (expiryTimestamp != null) {
                    // The clock is read again, so an offer that expires between the two reads gets
                    // no timer; an expiry 10_000 ms ahead starts a 10_000 ms countdown.
                    val remaining = expiryTimestamp - System.currentTimeMillis()
                    if (remaining > 0L) {
                        // The old timer is cancelled first, so only one countdown per helper
                        // ticks, and the new one reports its ticks to the fragment.
                        timedOfferHelper.countDownTimer?.cancel()
                        timedOfferHelper.countDownTimer = null
                        timedOfferHelper.countDownTimer =
                            TimedOfferCountDownTimer(remaining, timedOfferHelper, timedOfferId, onTickLambda).start()
                    }
                }
            }
        }
    }
}
