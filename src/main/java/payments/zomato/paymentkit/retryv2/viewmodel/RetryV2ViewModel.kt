package payments.zomato.paymentkit.retryv2.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The payment-retry sheet's state: the click action of the button last tapped, for the sheet to run. */
class RetryV2ViewModel : ViewModel() {

    val clickActionLD = MutableLiveData<ActionItemData?>()

    /** A bottom button was tapped; a button without an action does nothing. */
    fun handleClickAction(clickAction: ActionItemData?) {
        clickAction ?: return
        clickActionLD.value = clickAction
    }
}
