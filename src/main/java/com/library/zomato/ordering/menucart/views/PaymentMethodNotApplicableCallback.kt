/*
 * Shows the payment-method-not-applicable dialog for the posted data; a null value fails the
 * non-null assertion instead of being ignored.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartPaymentMethodNotApplicableDialogData

internal class PaymentMethodNotApplicableCallback(
    private val fragment: BaseCartFragment
) : (CartPaymentMethodNotApplicableDialogData?) -> Unit {

    override fun invoke(data: CartPaymentMethodNotApplicableDialogData?) {
        fragment.showPaymentMethodNotApplicableDialog(data!!)
    }
}
