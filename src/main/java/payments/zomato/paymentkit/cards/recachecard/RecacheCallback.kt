/*
 * Writes the outcome of the card re-cache request into the holder's cardRecacheLiveData, either as
 * a success Resource that wraps the body or as an error Resource.
 */
package payments.zomato.paymentkit.cards.recachecard

import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.cards.response.CardRecacheResponse
import payments.zomato.paymentkit.network.APICallback
import retrofit2.Call
import retrofit2.Response

class RecacheCallback(val holder: CardCVVLiveDataHolder) :
    APICallback<CardRecacheResponse>() {
    override fun onFailure(call: Call<CardRecacheResponse>?, t: Throwable?) {
        // Every failure posts the same error Resource with null data and message, so observers
        // cannot tell the causes apart.
        holder.cardRecacheLiveData.value = Resource.error(null, null, 3)
    }
    override fun onResponse(
        call: Call<CardRecacheResponse>,
        response: Response<CardRecacheResponse>
    ) {
        val responseBody = response.body()
        // A successful status with a null body is handled exactly like a network failure.
        if (response.raw().isSuccessful && responseBody != null) {
            holder.cardRecacheLiveData.value = Resource.success(responseBody)
        } else {
            onFailure(call, null)
        }
    }
}
