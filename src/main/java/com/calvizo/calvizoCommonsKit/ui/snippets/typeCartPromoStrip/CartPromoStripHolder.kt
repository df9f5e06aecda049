package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The cart's promo strip as a list row; opening or removing the promo goes to [listener]. */
class CartPromoStripHolder(itemView: View, val listener: CartPromoStripView.CartPromoStripListener?) :
    RecyclerView.ViewHolder(itemView)
