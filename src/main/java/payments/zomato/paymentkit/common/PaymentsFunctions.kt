package payments.zomato.paymentkit.common

import android.content.Context
import android.content.Intent
import payments.zomato.paymentkit.models.DefaultPaymentInformation
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest

/** What the kit's screens call to pick a payment method. */
object PaymentsFunctions {

    /** Opens the payment options page to pick a method for [request]. */
    fun getPaymentMethodIntent(context: Context, request: PaymentMethodRequest): Intent =
        Intent(context, PaymentOptionsActivity::class.java).putExtra("payment_method_request", request)

    /** Asks the host's payment-methods backend for the default method; without one nothing is fetched. */
    fun fetchDefaultMethod(callback: APICallback<DefaultPaymentInformation>, request: DefaultPaymentMethodRequest) {
        PaymentKitProvider.paymentMethodsRepository?.fetchDefaultPaymentMethod(request)?.enqueue(callback)
    }
}
