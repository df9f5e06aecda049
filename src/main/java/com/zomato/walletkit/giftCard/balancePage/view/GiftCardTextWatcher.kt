package com.zomato.walletkit.giftCard.balancePage.view

import android.text.Editable
import android.text.TextWatcher
import android.view.View

/**
 * Watches the code (or PIN) field at [position]: a typed digit moves to the next field, and the
 * claim button is enabled once every field of both rows is filled.
 */
class GiftCardTextWatcher(
    private val fragment: GiftCardClaimFragment,
    private val fields: List<GiftCardClaimFragment.InputField>,
    private val length: Int,
    private val isPin: Boolean
) : TextWatcher {
    var position = 0

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (!s.isNullOrEmpty() && position < length - 1) {
            fields.getOrNull(position + 1)?.editText?.requestFocus()
        }
        fragment.updateClaimButton()
    }
}
