package com.application.zomato.feedingindia.cartPage.view

import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The donation cart page in a host screen that takes its retries (no first-commit line opens the page): a tap
 * on the payment failure asks the host to pay again and hides the failure.
 */
@RunWith(RobolectricTestRunner::class)
class FeedingIndiaCartFragmentTest {

    class DonationHost : FragmentActivity(), FeedingIndiaCartFragment.Interactor {
        var retries = 0
        override fun retryPayment() {
            retries++
        }
    }

    @Test
    fun aTapOnTheFailureRetriesThePaymentAndHidesIt() {
        val host = Robolectric.buildActivity(DonationHost::class.java).setup().get()
        val cart = FeedingIndiaCartFragment.Companion.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, cart).commitNow()
        cart.pgFailure.visibility = View.VISIBLE

        cart.pgFailure.performClick()
        assertEquals(1, host.retries)
        assertEquals(View.GONE, cart.pgFailure.visibility)
    }
}
