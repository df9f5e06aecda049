package com.zomato.walletkit.wallet.moneyBottomsheet

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Posted work of the wallet money sheet; [kind] picks it. */
class BottomSheetRunnable(private val sheet: ZMoneyBottomSheet, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Once the bottom button is laid out, the sheet opens fully so the button shows.
            1 -> (sheet.dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
