package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The cart's promo strip; a tap opens the promo ("select" state) through [listener]. */
class CartPromoStripView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: CartPromoStripListener? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    interface CartPromoStripListener {
        fun onCartPromoStripClicked(data: CartPromoStripData)

        fun onPromoRemoveClicked(data: CartPromoStripData)
    }
}
