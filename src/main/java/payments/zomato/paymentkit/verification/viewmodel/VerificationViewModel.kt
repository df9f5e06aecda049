package payments.zomato.paymentkit.verification.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A UPI payment's verification page: the seconds left to approve the request, shown in its message. */
class VerificationViewModel(val verificationData: VerificationData) : ViewModel() {

    /** The seconds left, and the message whose "XXX" they replace. */
    class VerificationData(private val messageTemplate: String) {
        private val remainingTimeLD = MutableLiveData<Int>()

        fun getRemainingTimeLD(): MutableLiveData<Int> = remainingTimeLD

        fun getMessageTemplate(): String = messageTemplate
    }
}
