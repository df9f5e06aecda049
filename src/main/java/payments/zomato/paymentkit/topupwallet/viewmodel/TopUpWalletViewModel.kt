package payments.zomato.paymentkit.topupwallet.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject

import payments.zomato.paymentkit.models.DefaultPaymentInformation

/** The wallet top-up page's state: the method to pay with, loading, and one-shot toasts and navigation. */
class TopUpWalletViewModel : ViewModel() {
    val isLoading = MutableLiveData<Boolean>()
    val toastMessage = MutableLiveData<String?>()
    val shouldOpenPaymentMethods = MutableLiveData<Boolean>()
    val defaultPaymentInformation = MutableLiveData<DefaultPaymentInformation?>()

    /** The top-up call's end (true once answered), its result and the message of a failed top-up. */
    val loadingFinished = MutableLiveData<Boolean>()
    /** The state of the page's call: 1 loading, 3 answered. */
    val loadingState = MutableLiveData<Int>()

    val topUpResult = MutableLiveData<JsonObject?>()
    val errorMessage = MutableLiveData<String?>()
}
