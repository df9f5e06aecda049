/*
 * Applies one kind of observed value to the CVV fragment, and the kind is fixed when the observer
 * is built. Kind 0 shows or hides a clickable "what is CVV" text. Kind 1 renders HTML legal text.
 * Kind 2 shows a non-cancelable alert built from a PopUp. Any other kind drives the submit
 * button's loading state from a Boolean, and a null value there fails the cast.
 */
package payments.zomato.paymentkit.cards.recachecard

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import com.application.zomato.R
import com.zomato.lifecycle.LifecycleObserver
import org.apache.commons.compress.archivers.sevenz.HtmlUtils
import payments.zomato.paymentkit.paymentszomato.model.AlertBoxData
import payments.zomato.paymentkit.promoforward.views.AlertBoxFragment
import payments.zomato.paymentkit.tokenisation.PopUp
import payments.zomato.paymentkit.ui.utils.PaymentsUiUtils

class CardCVVUiObserver(
    val fragment: CardCVVFragment,
    val kind: Int
) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val text = value as String?
                with(fragment.binding) {
                    // Null and empty strings both hide the view, so text is non-null past this
                    // check, which the !! below relies on.
                    if (TextUtils.isEmpty(text)) {
                        whatIsCvv.visibility = View.GONE
                    } else {
                        whatIsCvv.visibility = View.VISIBLE
                        // Clicks on the text go to a ChangeCvvBoldTitleAction bound to this
                        // fragment.
                        PaymentsUiUtils.setClickableText(
                            text!!,
                            whatIsCvv,
                            R.color.sushi_grey_600,
                            ChangeCvvBoldTitleAction(fragment),
                            8
                        )
                    }
                }
            }
            1 -> {
                val text = value as String?
                if (text != null) {
                    with(fragment.binding) {
                        // The HTML parser is chosen by API level: HtmlUtils from N onward, and the
                        // platform Html.fromHtml below N.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            legalText?.text = HtmlUtils.fromHtml(text)
                        } else
                            legalText?.text = Html.fromHtml(text)
                    }
                }
            }
            2 -> {
                val popUp = value as PopUp?
                if (popUp != null) {
                    // status is always true here, and the title, message and button labels are
                    // copied straight from the PopUp.
                    val alertBoxData = AlertBoxData(
                        title = popUp.title,
                        message = popUp.message,
                        buttonTextPositive = popUp.positiveButton,
                        buttonTextNegative = popUp.negativeButton,
                        status = true
                    )
                    val cancelAlertActions = AlertBoxFragment()
                    // The data travels in the arguments Bundle under "alert_box_data", which
                    // Android keeps when it recreates the fragment.
                    val bundle = Bundle().apply {
                        putSerializable("alert_box_data", alertBoxData)
                    }
                    cancelAlertActions.arguments = bundle
                    // Back presses and outside taps cannot dismiss the alert, so one of its
                    // buttons has to close it.
                    cancelAlertActions.isCancelable = false
                    // The alert belongs to this fragment's child manager, and each non-null PopUp
                    // shows a new one.
                    cancelAlertActions.show(fragment.childFragmentManager, "AlertBoxFragment")
                }
            }
            else ->
                fragment.binding.submitButton.setLoadingState(value as Boolean)
        }
    }
}
