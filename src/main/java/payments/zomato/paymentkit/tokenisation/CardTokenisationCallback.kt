/*
 * Turns the opt-in call's outcome into a Resource on cardTokenisationLiveData, so each finished
 * call replaces the previous value.
 */
package payments.zomato.paymentkit.tokenisation

import com.zomato.commons.network.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Puts the opt-in's answer into [repository]: its body on success, an error otherwise. */
class CardTokenisationCallback(private val repository: CardTokenisationRepository) : Callback<TokenisationOptInViewModel.OptInResponse> {

    override fun onResponse(call: Call<TokenisationOptInViewModel.OptInResponse>, response: Response<TokenisationOptInViewModel.OptInResponse>) {
        // A non-2xx reply counts as an error with the HTTP status message; a network failure below
        // uses the exception's message, which may be null.
        repository.cardTokenisationLiveData.value =
            if (response.isSuccessful) Resource.success(response.body()) else Resource.error(response.message())
    }

    override fun onFailure(call: Call<TokenisationOptInViewModel.OptInResponse>, t: Throwable) {
        repository.cardTokenisationLiveData.value = Resource.error(t.message)
    }
}
