package payments.zomato.paymentkit.paymentmethods.repository

import okhttp3.RequestBody
import payments.zomato.paymentkit.models.Response.MakePayment
import retrofit2.Call

/** The host's payment-methods backend, as the payment kit's screens call it. */
interface PaymentMethodsRepository {
    /** Verifies a saved card (the tokenisation flow's step after its CVV is re-cached). */
    fun verifyCard(body: RequestBody): Call<MakePayment>?
}
