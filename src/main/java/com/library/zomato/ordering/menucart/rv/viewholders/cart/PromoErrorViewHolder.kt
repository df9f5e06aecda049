/*
 * Displays a promo error with a title, a subtitle and an optional button. The button's taps go to
 * CartActionClickListener with this holder and the bound CartPromoErrorData. The
 * PromoErrorClickListener is stored for that path.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoErrorData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

class PromoErrorViewHolder(itemView: View,
                           listener: PromoErrorClickListener?) : RecyclerView.ViewHolder(itemView) {

    val listener: PromoErrorClickListener?
    val title: ZTextView = itemView.findViewById(R.id.title)
    val subtitle: ZTextView = itemView.findViewById(R.id.subtitle)
    val button: ZButton = itemView.findViewById(R.id.button)

    interface PromoErrorClickListener {
        fun onPromoErrorAction(text: String)
    }

    init {
        this.listener = listener
    }

    fun bind(promoErrorData: CartPromoErrorData) {
        // Only the title is asked to hide itself when empty.
        var data = ZTextData.create(type = 24, textData = promoErrorData.title, visibilityIfEmpty = View.GONE)
        AtomicViewUtils.setTextData(title, data)
        data = ZTextData.create(type = 12, textData = promoErrorData.subtitle)
        AtomicViewUtils.setTextData(subtitle, data)

        // Checks the text, not just the object, so a buttonTitle without text also hides the
        // button.
        if (promoErrorData.buttonTitle?.text.isNullOrEmpty()) {
            button.setVisibility(View.GONE)
        } else {
            button.setVisibility(View.VISIBLE)
            button.setText(promoErrorData.buttonTitle?.text)
            button.setButtonColorData(promoErrorData.buttonTitle?.color)
        }
        // Attached on every bind, whether or not the button is visible.
        button.setOnClickListener(CartActionClickListener(2, this, promoErrorData))
    }
}
