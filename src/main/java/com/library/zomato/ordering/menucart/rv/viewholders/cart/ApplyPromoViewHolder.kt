/*
 * Renders a cart row that invites the user to apply a promo. bind shows the data's title as a link
 * and sends row taps to CartClickListener, which receives this holder and the bound
 * CartApplyPromoData. The optional ApplyPromoClickListener is stored here for that path.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.menucart.rv.data.cart.CartApplyPromoData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.atom.ZLinkButton

class ApplyPromoViewHolder(itemView: View,
                           listener: ApplyPromoClickListener?) : RecyclerView.ViewHolder(itemView) {

    val listener: ApplyPromoClickListener?
    val linkButton: ZLinkButton = itemView.findViewById(R.id.title)

    interface ApplyPromoClickListener {
        fun onApplyPromoClicked(popup: PopupObject?, actionItemData: ActionItemData?, text: String)
    }

    init {
        this.listener = listener
    }

    /**
     * Sets the click listener before the text, so each rebind of a recycled holder swaps in the
     * current data.
     */
    fun bind(applyPromoRVData: CartApplyPromoData) {
        itemView.setOnClickListener(CartClickListener(3, this, applyPromoRVData))

        linkButton.setLinkText(applyPromoRVData.title.text)
        // Falls back to the default link color whenever the data's color resolves to null.
        linkButton.setLinkColor(
            AtomicViewUtils.getColorFromData(itemView.context, applyPromoRVData.title.color)
                ?: AtomicViewUtils.getDefaultLinkColor(itemView.context))
    }
}
