package com.application.zomato.gold.newgold.cart.views

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zomato.ui.atomiclib.data.button.ButtonData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest

/**
 * The gold cart page added to a plain activity (no first-commit line opens it): its bottom button without an
 * action of its own retries the payment, resuming one that waited for its method, else opening the selection.
 */
@RunWith(RobolectricTestRunner::class)
class GoldCartFragmentTest {

    @Test
    fun theBottomButtonWithoutAnActionRetriesThePayment() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val cart = GoldCartFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, cart).commitNow()
        val bottomButton = View(host)
        bottomButton.setOnClickListener(ActionClickListener(cart, ButtonData(), ActionClickListener.BOTTOM_BUTTON_CLICK))

        bottomButton.performClick()
        assertEquals(true, cart.viewModel.startPaymentSelection.value)

        val waiting = PostOrderPaymentRequest("gold-4", 299.0)
        cart.viewModel.cartModel.pendingPaymentData = waiting
        bottomButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(waiting, cart.viewModel.resumePayment.value)
    }
}
