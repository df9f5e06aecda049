package com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCard

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A promo card row; its button hands the action type to [actionClickListener]. */
class PromoCardVH(itemView: View, val actionClickListener: (String?) -> Unit) : RecyclerView.ViewHolder(itemView)
