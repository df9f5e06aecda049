/*
 * Handles the delete key for one code box: an empty box past the first clears and focuses the box
 * before it, then refreshes the claim button.
 */
package com.zomato.walletkit.giftCard.balancePage.view

import android.view.KeyEvent
import android.view.View

/** Delete in an empty field at [position] goes back to the previous field and clears it. */
class GiftCardKeyListener(
    private val fragment: GiftCardClaimFragment,
    private val fields: List<GiftCardClaimFragment.InputField>
) : View.OnKeyListener {
    /**
     * Must equal this box's index in fields, or the wrong neighbour is cleared.
     */
    var position = 0

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only key-down counts, so one press does not step back twice.
        if (keyCode != KeyEvent.KEYCODE_DEL || event?.action != KeyEvent.ACTION_DOWN) return false
        val current = fields.getOrNull(position)?.editText ?: return false
        if (current.text.isNullOrEmpty() && position > 0) {
            val previous = fields[position - 1].editText
            previous.text?.clear()
            previous.requestFocus()
            fragment.updateClaimButton()
            return true
        }
        return false
    }
}
