/*
 * Holds one tappable icon-and-text cart row. Its click listener is set once, when the holder is
 * created, and reads the section field at click time. Whoever binds the holder must assign section
 * for the current item, so clicks report that item. While section is null, clicks are ignored.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CarIconTextSectionData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.utils.UiViewUtils

class CartIconTextVH(itemView: View,
                     onClickListener: SectionClickListener) : RecyclerView.ViewHolder(itemView) {
    var section: CarIconTextSectionData? = null

    val tvAddMore: ZTextView = itemView.findViewById(R.id.tv_add_more)
    val icon: ZIconFontTextView = itemView.findViewById(R.id.icon)
    val rightIcon: ZIconFontTextView = itemView.findViewById(R.id.right_icon)

    init {
        itemView.setOnClickListener { _ ->
            section?.let {
                onClickListener.onSectionClick(it)
            }
        }
        // The white background is applied once here, not on each bind.
        UiViewUtils.applyBackgroundColor(itemView, R.color.sushi_white)
    }

    interface SectionClickListener {
        fun onSectionClick(section: CarIconTextSectionData)
    }
}
