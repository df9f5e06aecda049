/*
 * Displays an applied promo with a title, an optional subtitle and an optional action button. bind
 * styles text through ZTextData and AtomicViewUtils. When the button is present, it sends taps to
 * ActionClickListener. The PromoAppliedClickListener passed in is kept on the holder, and its
 * callback receives a popup and a state string.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.views.ActionClickListener
import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoAppliedData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

class PromoAppliedViewHolder(itemView: View,
                             removeClickListener: PromoAppliedClickListener) : RecyclerView.ViewHolder(itemView) {

    val listener: PromoAppliedClickListener
    val title: ZTextView = itemView.findViewById(R.id.title)
    val subtitle: ZTextView = itemView.findViewById(R.id.subtitle)
    val button: ZButton = itemView.findViewById(R.id.button)

    interface PromoAppliedClickListener {
        fun onPromoAppliedClicked(popupObject: PopupObject?, state: String)
    }

    init {
        listener = removeClickListener
        val rightTitle: ZTextView = itemView.findViewById(R.id.right_title)
    }

    fun bind(promoAppliedRvData: CartPromoAppliedData) {
        var data = ZTextData.create(type = 14, textData = promoAppliedRvData.title)
        AtomicViewUtils.setTextData(title, data)
        // Unlike the title, the subtitle view is hidden when its text is empty.
        data = ZTextData.create(type = 12, textData = promoAppliedRvData.subtitle, visibilityIfEmpty = View.GONE)
        AtomicViewUtils.setTextData(subtitle, data)

        // Only a null buttonTitle hides the button; a non-null one with empty text still shows it.
        if (promoAppliedRvData.buttonTitle != null) {
            button.setVisibility(View.VISIBLE)
            button.setText(promoAppliedRvData.buttonTitle?.text)

            // The button color follows the color data inside buttonTitle.
            button.setButtonColorData(promoAppliedRvData.buttonTitle?.color)
            // Set only when the button is shown. Taps go to ActionClickListener with this holder
            // and the bound data.
            button.setOnClickListener(ActionClickListener(29, this, promoAppliedRvData))
        } else {
            button.setVisibility(View.GONE)
        }
    }
}
