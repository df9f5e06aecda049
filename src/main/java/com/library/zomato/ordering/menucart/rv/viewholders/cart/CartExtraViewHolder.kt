/*
 * Binds a cart extra row: a title, a subtitle and a checkbox. The whole row gets a dispatching
 * click listener built from this holder. The checkbox gets a check-change listener that carries
 * the caller's listener and this row's data. Both listeners are replaced on each bind, so a
 * recycled holder works against its current data.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartExtraData
import com.library.zomato.ordering.menucart.rv.viewholders.CheckedChangeListener
import com.library.zomato.ordering.menucart.rv.viewholders.DispatchingClickListener
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView

class CartExtraViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val titleView: ZTextView = itemView.findViewById(R.id.title)
    val subtitleView: ZTextView = itemView.findViewById(R.id.subtitle)
    val checkBox: ZCheckBox = itemView.findViewById(R.id.checkbox)

    interface CartExtraClickListener {
        // Reports an Int id together with the new checked state of the box.
        fun onCheckedChanged(ID: Int, isChecked: Boolean)
    }

    fun bind(cartExtraData: CartExtraData, clickListener: CartExtraClickListener) {
        titleView.text = cartExtraData.title
        subtitleView.text = cartExtraData.subtitle
        // The holder itself is passed in, so the dispatcher can reach this row's views and
        // position when the row is tapped.
        itemView.setOnClickListener(DispatchingClickListener(this, 13))
        checkBox.setOnCheckedChangeListener(CheckedChangeListener(1, clickListener, cartExtraData))
    }
}
