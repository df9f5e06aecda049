/*
 * Moves focus along a list of claim input boxes when the keyboard's Next is pressed.
 */
package com.zomato.walletkit.giftCard.balancePage.view

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/** The keyboard's Next in the field at [position] moves to the following field. */
class GiftCardEditorActionListener(
    private val fragment: GiftCardClaimFragment,
    private val fields: List<GiftCardClaimFragment.InputField>
) : TextView.OnEditorActionListener {
    var position = 0

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_NEXT) return false
        // Next in box position focuses box position+1. For example, at position 2 of 4 boxes it
        // focuses box 3, while at the last box it returns false and the keyboard's default
        // handling runs.
        val next = fields.getOrNull(position + 1) ?: return false
        next.editText.requestFocus()
        return true
    }
}
