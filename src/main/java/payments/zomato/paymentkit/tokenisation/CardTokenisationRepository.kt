package payments.zomato.paymentkit.tokenisation

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The state of a card's opt-in to tokenisation, as the sheet shows it. */
class CardTokenisationRepository {
    val cardTokenisationLiveData = MutableLiveData<Resource<TokenisationOptInViewModel.OptInResponse?>>()
}

/** The payment kit's card-tokenisation endpoint. */
interface CardTokenisationService {
    @POST("v2/payments/card/tokenisation/opt_in")
    fun optInCardTokenisation(@Body body: RequestBody): Call<TokenisationOptInViewModel.OptInResponse>
}
