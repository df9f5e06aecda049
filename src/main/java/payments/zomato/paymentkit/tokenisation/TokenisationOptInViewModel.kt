package payments.zomato.paymentkit.tokenisation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.Serializable

/** The card-tokenisation opt-in sheet's state: where the opt-in request stands ([optInState]). */
class TokenisationOptInViewModel : ViewModel() {

    /** The server's answer to the opt-in: status "success" when the card is secured, else a message to show. */
    class OptInResponse(val status: String? = null, val message: String? = null) : Serializable

    sealed class OptInState {
        object Loading : OptInState()
        class Success(val response: OptInResponse) : OptInState()
        class Failure(val message: String?) : OptInState()
    }

    val optInState = MutableLiveData<OptInState>()

    /** The opt-in request's progress, as the sheet's button posts it. */
    val repository = CardTokenisationRepository()
}
