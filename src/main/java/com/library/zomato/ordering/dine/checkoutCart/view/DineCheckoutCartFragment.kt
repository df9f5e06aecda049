package com.library.zomato.ordering.dine.checkoutCart.view

import android.view.View
import com.zomato.android.zcommons.baseClasses.BaseFragment

/**
 * The dine-in checkout cart. Its payment-failure view is hidden once the user retries or changes the
 * payment method, and its loader once a retried payment is under way.
 */
class DineCheckoutCartFragment : BaseFragment() {

    var paymentFailureView: View? = null

    var loadingView: View? = null
}
