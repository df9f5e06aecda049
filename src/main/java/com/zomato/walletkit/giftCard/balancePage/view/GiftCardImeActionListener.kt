package com.zomato.walletkit.giftCard.balancePage.view

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/** The keyboard's Done claims the card when every field is filled. */
class GiftCardImeActionListener(private val fragment: GiftCardClaimFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE || !fragment.canSubmit()) return false
        fragment.claim()
        return true
    }
}
