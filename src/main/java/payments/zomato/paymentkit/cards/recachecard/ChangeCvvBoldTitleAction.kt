package payments.zomato.paymentkit.cards.recachecard

import android.view.View

/** The tap on the CVV screen's "what is CVV" link: shows the pop-up that explains it. */
class ChangeCvvBoldTitleAction(private val fragment: CardCVVFragment) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.viewModel.showCvvHelp()
}
