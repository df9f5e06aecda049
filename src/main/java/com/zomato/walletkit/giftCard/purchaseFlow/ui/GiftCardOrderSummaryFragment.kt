package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.zdatakit.utils.Utils
import androidx.fragment.app.Fragment
import com.zomato.walletkit.giftCard.purchaseFlow.viewModel.GiftCardViewState

/** The gift-card purchase flow's summary of the card being bought. */
class GiftCardOrderSummaryFragment : Fragment() {
    var adapter: GiftCardListAdapter? = null
    var viewModel: GiftCardViewState? = null

    /** The summary's proceed button: its colour is its fill. */
    class ProceedButton(context: Context) : AppCompatTextView(context) {
        var buttonColor: Int = 0
            set(value) {
                field = value
                backgroundTintList = ColorStateList.valueOf(value)
            }
    }

    /** The bar under the summary and its proceed button, shown while the summary has a button. */
    var proceedContainer: View? = null
    var proceedButton: ProceedButton? = null

    /** The proceed button was pressed: its action runs. */
    fun onProceedClicked(buttonData: ButtonData) {
        Utils.handleAction(context, buttonData.clickAction, arguments)
    }
}
