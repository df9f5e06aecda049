package payments.zomato.paymentkit.paymentmethods.repository

import okhttp3.RequestBody
import payments.zomato.paymentkit.models.DefaultPaymentInformation
import payments.zomato.paymentkit.models.Response.MakePayment
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import retrofit2.Call

/** The host's payment-methods backend, as the payment kit's screens call it. */
interface PaymentMethodsRepository {
    /** Verifies a saved card (the tokenisation flow's step after its CVV is re-cached). */
    fun verifyCard(body: RequestBody): Call<MakePayment>?

    /** The user's default payment method for [request] (the wallet top-up's method to pay with). */
    fun fetchDefaultPaymentMethod(request: DefaultPaymentMethodRequest): Call<DefaultPaymentInformation>?
}
