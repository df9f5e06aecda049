package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.snippets.dialog.ZCustomDialog

/**
 * The menu screens' posted list/dialog step, chosen by [kind]: 4 closes the dialog whose negative button was
 * tapped, 5 (any other kind) brings the offer sheet's list back to its first dish once the sheet has its height.
 */
class ScrollToItemRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            4 -> (target as ZCustomDialog).dismiss()
            else -> (target as OfferItemSelectionSheetFragment).recyclerView?.scrollToPosition(0)
        }
    }
}
