/*
 * Both callbacks set removeVpaResult's value, so each finished removal call replaces the last
 * outcome seen there.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import com.google.gson.JsonObject
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.network.APICallback
import retrofit2.Call
import retrofit2.Response

/** Takes the server's answer to a saved UPI id's removal into [repository]'s result. */
class PaymentOptionsCallback(private val repository: PaymentOptionsRepository) : APICallback<JsonObject>() {

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        // An HTTP error status still arrives here, not in onFailure, so it becomes an error with
        // the status message; a successful reply may still carry a null body.
        repository.removeVpaResult.value =
            if (response.isSuccessful) Resource.success(response.body()) else Resource.error(response.message())
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        repository.removeVpaResult.value = Resource.error(t.message)
    }
}
