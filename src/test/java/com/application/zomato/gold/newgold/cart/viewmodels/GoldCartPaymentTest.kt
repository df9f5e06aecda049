/*
 * Drives the gold cart's view model through its payment callbacks and checks what they leave in
 * its live data. Each test wraps the shared view model in a PaymentCompletionCallback or
 * DefaultPaymentCallback and delivers an outcome. It then idles the main looper so posted values
 * land before state, paymentResult, startPaymentSelection or resumePayment are read. The navigator
 * handed to the view model only records the screens it is asked to open.
 */
package com.application.zomato.gold.newgold.cart.viewmodels

import android.content.Intent
import android.os.Looper
import com.application.zomato.gold.newgold.cart.models.GoldCartData
import com.application.zomato.gold.newgold.cart.models.GoldCartResponseContainer
import com.application.zomato.gold.newgold.cart.models.VoucherPaymentInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.makePayment.PaymentCompletedInfo
import payments.zomato.paymentkit.models.DefaultPaymentInformation
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest

/** A gold membership payment's outcome through its completion callback: an unpaid one is shown pending; one that needs a screen opens it. */
@RunWith(RobolectricTestRunner::class)
class GoldCartPaymentTest {

    /**
     * Every request code and intent the navigator is asked to open, in call order; the screen test
     * expects exactly one entry.
     */
    private val opened = ArrayList<Pair<Int, Intent>>()
    private val viewModel = GoldCartViewModel(object : GoldCartNavigator {
        override fun openActivityForResult(requestCode: Int, intent: Intent) {
            opened += requestCode to intent
        }
    })

    @Test
    fun anUnpaidPaymentIsShownPendingAndTheCartIsReadyAgain() {
        val callback = PaymentCompletionCallback(viewModel, PostOrderPaymentRequest("gold-1", 299.0))
        // The callback is started before its outcome is delivered, the same order in both
        // completion tests.
        callback.onStart()
        callback.onPaymentCompleted(PaymentCompletedInfo(PaymentCompletedInfo.Status.PENDING, message = "Payment pending"))
        // Runs the work the callback posted to the main thread; until then the live data read
        // below could still hold old values.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PaymentCompletedInfo.Status.PENDING, viewModel.paymentResult.value?.status)
        // After a pending outcome the cart is back in STATE_READY rather than left paying.
        assertEquals(GoldCartViewModel.STATE_READY, viewModel.state.value)
    }

    @Test
    fun aPaymentThatNeedsAScreenOpensIt() {
        val screen = Intent("upi.pay")
        val callback = PaymentCompletionCallback(viewModel, PostOrderPaymentRequest("gold-2", 299.0))
        callback.onStart()
        // ACTION_REQUIRED carries the screen to open as its second argument.
        callback.onPaymentCompleted(PaymentCompletedInfo(PaymentCompletedInfo.Status.ACTION_REQUIRED, screen))
        shadowOf(Looper.getMainLooper()).idle()
        // single() also fails if no screen or more than one was opened; 902 is the request code
        // the test expects.
        assertEquals(902, opened.single().first)
        assertSame(screen, opened.single().second)
        // Unlike the pending case, the cart stays in STATE_PAYING.
        assertEquals(GoldCartViewModel.STATE_PAYING, viewModel.state.value)
    }

    @Test
    fun theDefaultMethodsVoucherStartsTheSelectionAndAWaitingPaymentResumesWithoutOne() {
        val voucher = VoucherPaymentInfo(true, PostOrderPaymentRequest("voucher-1", 99.0))
        // The cart offers a voucher only for method type "card"; any other type, such as "upi"
        // below, finds no entry.
        val cart = GoldCartData(GoldCartResponseContainer(mapOf("card" to voucher)))
        val waiting = PostOrderPaymentRequest("gold-3", 299.0)
        // A payment left waiting for its method, which the second load is expected to resume.
        viewModel.cartModel.pendingPaymentData = waiting

        // The fetching flag is raised before each load, so both loads meet the same state.
        viewModel.isFetchingDefaultPayment = true
        DefaultPaymentCallback(viewModel, cart).onDefaultPaymentLoaded(DefaultPaymentInformation(PaymentInstrument(paymentMethodType = "card")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, viewModel.startPaymentSelection.value)
        // assertSame: the cart model holds the voucher's own request object, not an equal one.
        assertSame(voucher.paymentSdkData, viewModel.cartModel.paymentSdkData)
        // With a voucher found, the waiting payment is not resumed.
        assertNull(viewModel.resumePayment.value)

        viewModel.isFetchingDefaultPayment = true
        // "upi" has no voucher in the cart, so this load takes the other branch.
        DefaultPaymentCallback(viewModel, cart).onDefaultPaymentLoaded(DefaultPaymentInformation(PaymentInstrument(paymentMethodType = "upi")))
        shadowOf(Looper.getMainLooper()).idle()
        // The waiting request itself is handed to resumePayment.
        assertSame(waiting, viewModel.resumePayment.value)
        // The loader is hidden and the cart is ready for another attempt.
        assertEquals(false, viewModel.showLoader.value)
        assertEquals(GoldCartViewModel.STATE_READY, viewModel.state.value)
    }
}
