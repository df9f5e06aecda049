package com.zomato.walletkit.wallet.moneyBottomsheet

import android.os.Bundle
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.walletkit.MoneySelectionListener
import com.zomato.walletkit.wallet.utils.MoneySelectionBottomSheetData

/**
 * The wallet money sheet, opened with its page's params ([KEY_INIT_DATA]); its page is not built yet, so it
 * shows empty and tells [listener] nothing.
 */
class ZMoneyBottomSheet : BottomSheetDialogFragment() {

    var listener: MoneySelectionListener? = null
    var bottomContainer: LinearLayout? = null
    var actionButton: ZButtonWithLoader? = null

    companion object {
        const val KEY_INIT_DATA = "init_data"

        @JvmStatic
        fun newInstance(data: MoneySelectionBottomSheetData): ZMoneyBottomSheet =
            ZMoneyBottomSheet().apply { arguments = Bundle().apply { putSerializable(KEY_INIT_DATA, data) } }
    }
}
