package com.zomato.walletkit.giftCard.balancePage.view

import android.view.View

/** The claim button: claims the card with the code and PIN typed, once every field is filled. */
class GiftCardClaimClickListener(private val fragment: GiftCardClaimFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.canSubmit()) fragment.claim()
    }
}
