/*
 * Holds the views of one selectable row and turns a tap anywhere on the row into a request to flip
 * its selection. The request goes to an optional listener, together with the row's adapter
 * position.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTriangle

class SelectableItemViewHolder(itemView: View, val listener: OnItemSelectListener?) : RecyclerView.ViewHolder(itemView) {

    val title: ZTextView = itemView.findViewById(R.id.title)
    val subtitle: ZTextView = itemView.findViewById(R.id.subtitle)
    val tick: ZIconFontTextView = itemView.findViewById(R.id.tick)
    val triangle: ZTriangle = itemView.findViewById(R.id.triangle_view)
    val background: View = itemView.findViewById(R.id.background_view)
    /**
     * This class never changes it; the click handler reports its inverse, so the code that binds
     * the row must keep it in step with what is shown.
     */
    var selected: Boolean = false

    init {
        itemView.setOnClickListener {
            // adapterPosition is read at tap time and is RecyclerView.NO_POSITION (-1) if the
            // holder has no current position. With a null listener the tap does nothing.
            listener?.onItemCheckedChanged(adapterPosition, !selected)
        }
    }

    interface OnItemSelectListener {
        fun onItemCheckedChanged(position: Int, isChecked: Boolean)
    }
}
