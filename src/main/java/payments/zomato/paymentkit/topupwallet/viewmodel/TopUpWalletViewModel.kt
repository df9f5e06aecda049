package payments.zomato.paymentkit.topupwallet.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import payments.zomato.paymentkit.models.DefaultPaymentInformation

/** The wallet top-up page's state: the method to pay with, loading, and one-shot toasts and navigation. */
class TopUpWalletViewModel : ViewModel() {
    val isLoading = MutableLiveData<Boolean>()
    val toastMessage = MutableLiveData<String?>()
    val shouldOpenPaymentMethods = MutableLiveData<Boolean>()
    val defaultPaymentInformation = MutableLiveData<DefaultPaymentInformation?>()
}
