package com.library.zomato.ordering.menucart.rv.viewholders.cart

import com.library.zomato.ordering.menucart.rv.data.cart.CartTipData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.crystal.generic.CartRiderTipOptionView
import java.math.BigDecimal

/**
 * A tapped tip pill of [holder]'s row, told to the cart: the custom pill opens the custom tip, a
 * text pill ([isTextPill]) is reported as selected, and an amount pill applies its amount (added
 * to the total with increment tipping), which the row shows at once.
 */
class TipPillSelectionListener(
    private val holder: CartTipViewHolder,
    private val isTextPill: Boolean,
    private val tipData: CartTipData,
) : CartRiderTipOptionView.CartRiderTipOptionViewListener {

    override fun onTipPillSelected(data: ZTipPillViewData, position: Int) {
        val listener = holder.listener
        val isIncrement = tipData.shouldAllowIncrement
        if (data.textfield != null) {
            listener?.onCustomTipClicked()
        } else if (isTextPill) {
            listener?.onTipSelected(false, isIncrement, data.text, data.amount, data.isSelected, data.amount.takeIf { isIncrement })
        } else {
            val amount = data.amount ?: return
            val tip = if (isIncrement) tipData.total + BigDecimal.valueOf(amount) else BigDecimal.valueOf(amount)
            holder.setTotal(tip)
            listener?.onTipApplied(tip, null, false, isIncrement, amount, null, null)
        }
    }
}
