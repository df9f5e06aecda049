package payments.zomato.paymentkit.paymentmethodsv2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.zomato.commons.network.Resource

/** The payment options page's state: its [repository] of what the page asked the server for. */
class PaymentOptionsViewModel : ViewModel() {
    val repository = PaymentOptionsRepository()
}

/** The outcomes of the payment options page's calls: the removal of a saved UPI id ([removeVpaResult]). */
class PaymentOptionsRepository {
    val removeVpaResult = MutableLiveData<Resource<JsonObject?>>()
}
