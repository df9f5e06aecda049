package payments.zomato.paymentkit.makePayment

import payments.zomato.paymentkit.models.DefaultPaymentInformation

/** Told when the fetch of the user's default payment method starts, and what it found. */
interface DefaultPaymentListener {
    fun onStart()
    fun onDefaultPaymentLoaded(defaultPaymentInformation: DefaultPaymentInformation)
    fun onPaymentFailed()
}
