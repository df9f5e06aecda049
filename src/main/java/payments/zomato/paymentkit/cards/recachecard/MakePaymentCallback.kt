/*
 * Receives the result of the card verification request that CardCVVStatusMapper enqueues, and
 * writes either a success or an error Resource into the holder's makePaymentLiveData.
 */
package payments.zomato.paymentkit.cards.recachecard

import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.models.Response.MakePayment
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.network.APICallback
import retrofit2.Call
import retrofit2.Response

class MakePaymentCallback(val holder: CardCVVLiveDataHolder) :
    APICallback<MakePayment>() {
    override fun onFailure(call: Call<MakePayment>?, t: Throwable?) {
        holder.makePaymentLiveData.value = Resource.error(null, null, 3)
    }
    override fun onResponse(
        call: Call<MakePayment>,
        response: Response<MakePayment>
    ) {
        val responseBody = response.body()
        val payment: MakePaymentResponse? = responseBody?.response
        // A success needs both a successful HTTP status and a non-null nested response. Anything
        // else goes through onFailure with no throwable, so every failure produces the same error
        // Resource.
        if (response.raw().isSuccessful && payment != null) {
            holder.makePaymentLiveData.value = Resource.success(payment)
        } else {
            onFailure(call, null)
        }
    }
}
