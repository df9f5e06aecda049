package com.zomato.walletkit.wallet.moneyBottomsheet

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.walletkit.MoneySelectionListener
import com.zomato.walletkit.wallet.utils.MoneySelectionBottomSheetData

/** The wallet money sheet: lets the user pick the wallet money a payment uses, and tells [listener]. */
class ZMoneyBottomSheet : BottomSheetDialogFragment() {

    var listener: MoneySelectionListener? = null

    companion object {
        const val KEY_INIT_DATA = "init_data"

        @JvmStatic
        fun newInstance(data: MoneySelectionBottomSheetData): ZMoneyBottomSheet =
            ZMoneyBottomSheet().apply { arguments = Bundle().apply { putSerializable(KEY_INIT_DATA, data) } }
    }
}
