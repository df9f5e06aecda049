/*
 * Applies consent and submit-button data to the CVV fragment's views. Kind 0 handles a
 * CardConsentToken and any other kind handles a SubmitButton. A null value hides the matching
 * view.
 */
package payments.zomato.paymentkit.cards.recachecard

import android.view.View
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.data.button.ButtonData
import payments.zomato.paymentkit.cards.response.cvvscreen.CardConsentToken
import payments.zomato.paymentkit.cards.response.cvvscreen.SubmitButton

class CardSubmitObserver(
    val fragment: CardCVVFragment,
    val kind: Int
) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val data = value as CardConsentToken?
                if (data == null) {
                    fragment.binding.consentCheckBox.visibility = View.GONE
                } else {
                    with(fragment.binding) {
                        consentCheckBox.visibility = View.VISIBLE
                        consentCheckBox.text = data.text
                        // pretick is applied only when present, so a null keeps the checkbox's
                        // current checked state.
                        data.pretick?.let { consentCheckBox.setChecked(it) }
                    }
                }
            }
            else -> {
                val incomingData = value as SubmitButton?
                if(incomingData!=null) {
                    // The style is always a large solid button; only the text and subtext come
                    // from the incoming data.
                    val data = ButtonData().apply {
                        text = incomingData.text
                        subtext = incomingData.subtext
                        type = "solid"
                        size = "large"
                    }
                    ZButtonWithLoader.setButtonData(
                        fragment.binding.submitButton,
                        data
                    )
                }
                else {
                    // Only the null case changes the button's visibility in this branch.
                    fragment.binding.submitButton.visibility = View.GONE
                }
            }
        }
    }
}
