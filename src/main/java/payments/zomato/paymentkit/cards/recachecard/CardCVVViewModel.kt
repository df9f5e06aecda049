package payments.zomato.paymentkit.cards.recachecard

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.application.zomato.R
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.tokenisation.PopUp

/** The CVV screen's state: its texts from [cardRecacheModel], the submit state and the re-cache result. */
class CardCVVViewModel(
    val context: Context,
    val cardRecacheModel: CardRecacheModel,
    val holder: CardCVVLiveDataHolder
) : ViewModel() {
    val isLoading = MutableLiveData(false)
    val isButtonEnabled = MutableLiveData(false)
    val title: LiveData<String?> = MutableLiveData(cardRecacheModel.title)
    val whatIsCvvText: LiveData<String?> = MutableLiveData(cardRecacheModel.whatIsCvvText)
    val legalText: LiveData<String?> = MutableLiveData(cardRecacheModel.legalText)
    val bottomContainer = MutableLiveData(cardRecacheModel.bottomContainer)
    val consentToken = MutableLiveData(cardRecacheModel.consentToken)
    val submitButton = MutableLiveData(cardRecacheModel.submitButton)
    val popUp = MutableLiveData<PopUp?>()

    /** null while the call runs, then the mapped outcome of each answer. */
    val result: LiveData<ReCacheCVVResult?> = holder.cardRecacheLiveData.map(CardCVVStatusMapper(this)::apply)

    /** The tokenisation flow's card verification, answered on the holder's payment stream: success ends the flow, an error frees the button. */
    val verifyResult: LiveData<ReCacheCVVResult> = holder.makePaymentState.map {
        isLoading.value = false
        isButtonEnabled.value = true
        if (it.status == Resource.Status.SUCCESS) ReCacheCVVResult.Success()
        else ReCacheCVVResult.Failure(context.getString(R.string.payments_generic_error_message))
    }

    private var cvv = ""
    private var bottomCheckboxChecked = cardRecacheModel.bottomContainer?.checkboxData?.isChecked ?: false

    fun onCvvChanged(text: String) {
        cvv = text.trim()
        isButtonEnabled.value = cvv.isNotEmpty() && isLoading.value != true
    }

    fun onBottomCheckboxChanged(isChecked: Boolean) {
        bottomCheckboxChecked = isChecked
    }

    /** Shows the screen's pop-up that tells what the CVV is. */
    fun showCvvHelp() {
        popUp.value = cardRecacheModel.cvvHelpPopUp
    }

    /** Sends the typed CVV to the card vault; the answer comes back on the holder's recache stream. */
    fun submit() {
        val service = holder.wincellarService ?: return
        holder.cardRecacheLiveData.value = Resource.loading()
        service.recacheCvv(cardRecacheModel.zCard.cardId, cvv, bottomCheckboxChecked).enqueue(RecacheCallback(holder))
    }
}
