package com.application.zomato.gold.newgold.cart.viewmodels

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.makePayment.PaymentCompletedInfo
import payments.zomato.paymentkit.makePayment.PaymentGateway
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest

/** Paying for a gold membership: the gateway leaves it unpaid; a payment that needs a screen opens it. */
@RunWith(RobolectricTestRunner::class)
class GoldCartPaymentTest {

    private val opened = ArrayList<Pair<Int, Intent>>()
    private val viewModel = GoldCartViewModel(object : GoldCartNavigator {
        override fun openActivityForResult(requestCode: Int, intent: Intent) {
            opened += requestCode to intent
        }
    })

    @Test
    fun anUnpaidPaymentIsShownPendingAndTheCartIsReadyAgain() {
        viewModel.pay(PostOrderPaymentRequest("gold-1", 299.0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PaymentCompletedInfo.Status.PENDING, viewModel.paymentResult.value?.status)
        assertEquals(GoldCartViewModel.STATE_READY, viewModel.state.value)
    }

    @Test
    fun aPaymentThatNeedsAScreenOpensIt() {
        val screen = Intent("upi.pay")
        PaymentGateway.answerNextPayment(PaymentCompletedInfo(PaymentCompletedInfo.Status.ACTION_REQUIRED, screen))
        viewModel.pay(PostOrderPaymentRequest("gold-2", 299.0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(902, opened.single().first)
        assertSame(screen, opened.single().second)
        assertEquals(GoldCartViewModel.STATE_PAYING, viewModel.state.value)
    }
}
