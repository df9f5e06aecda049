package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.viewholders.CheckedChangeListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A cart header row (layout cart_header): its title and, when the header carries one, its checkbox. */
class CartCheckboxViewHolder(itemView: View, val listener: CartHeaderClickListener?) : RecyclerView.ViewHolder(itemView) {

    /** Hears what the user does on a header row. */
    interface CartHeaderClickListener {
        /** The header's checkbox was ticked or cleared; [clickActionData] is the checkbox's action. */
        fun onCheckboxStateChanged(clickActionData: ActionItemData?)

        /** The header was tapped; [clickAction] is the header's action. */
        fun onHeaderClicked(clickAction: ActionItemData?)
    }

    private val titleView: ZTextView = itemView.findViewById(R.id.title)

    val checkBox: CheckBox = itemView.findViewById(R.id.checkbox)

    /** A tap on the row sends the header's action, a tick of its checkbox the checkbox's action (to [listener]). */
    fun bind(data: CartHeaderData) {
        AtomicViewUtils.setTextData(titleView, data.title)
        val checkBoxData = data.checkBoxData
        checkBox.visibility = if (checkBoxData == null) View.GONE else View.VISIBLE
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = checkBoxData?.isChecked == true
        checkBox.isEnabled = checkBoxData?.isDisabled != true
        checkBoxData?.let { checkBox.setOnCheckedChangeListener(CheckedChangeListener(2, it, this)) }
        itemView.setOnClickListener(ActionClickListener2(0, this, data))
    }

    fun handleClickAction(clickAction: ActionItemData?) {
        listener?.onHeaderClicked(clickAction)
    }
}
