package com.zomato.ui.lib.organisms.snippets.snackbar.type3

import android.text.method.PasswordTransformationMethod
import android.view.View
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardClaimFragment
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardCustomisationFragment

/**
 * Click listener shared by the gift-card pages; [kind] selects the handling applied to [target]:
 * 25 shows or hides the digits of a claim page's PIN, any other kind closes a customisation page.
 */
class IndexedViewClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            25 -> {
                val fragment = target as GiftCardClaimFragment
                // All PIN fields follow the first one, so they stay hidden or shown together.
                val hidden = fragment.pinFields.firstOrNull()?.editText?.transformationMethod is PasswordTransformationMethod
                fragment.pinFields.forEach {
                    it.editText.transformationMethod = if (hidden) null else PasswordTransformationMethod.getInstance()
                    it.editText.setSelection(it.editText.text?.length ?: 0)
                }
            }
            else -> {
                val fragment = target as GiftCardCustomisationFragment
                fragment.activity?.onBackPressed()
            }
        }
    }
}
