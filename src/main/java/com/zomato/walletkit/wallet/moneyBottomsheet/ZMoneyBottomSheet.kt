package com.zomato.walletkit.wallet.moneyBottomsheet

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.walletkit.MoneySelectionListener
import com.zomato.walletkit.wallet.utils.MoneySelectionBottomSheetData

/**
 * The wallet money sheet, opened by the pay-the-bill cart's "open_wallet_selection_bottomsheet" action with the
 * action's postback params ([KEY_INIT_DATA]). A plain sheet that names itself: the first commit holds no page or
 * request for it (the bottom-button observer, ObserverDispatcher kind 14, and its landing view model's reload act on an
 * open sheet, but no layout, request or answer of the sheet's content is named), so it tells [listener] nothing.
 */
class ZMoneyBottomSheet : BottomSheetDialogFragment() {

    var listener: MoneySelectionListener? = null
    var bottomContainer: LinearLayout? = null
    var actionButton: ZButtonWithLoader? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            setText(R.string.wallet_money_sheet)
            gravity = Gravity.CENTER
            resources.getDimensionPixelSize(R.dimen.sushi_spacing_loose).let { setPadding(it, it, it, it) }
        }

    companion object {
        const val KEY_INIT_DATA = "init_data"

        @JvmStatic
        fun newInstance(data: MoneySelectionBottomSheetData): ZMoneyBottomSheet =
            ZMoneyBottomSheet().apply { arguments = Bundle().apply { putSerializable(KEY_INIT_DATA, data) } }
    }
}
