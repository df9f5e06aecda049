package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import com.library.zomato.ordering.menucart.rv.data.cart.DELIVERY_FEATURE_SNIPPET_TYPE
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * The first version of the cart's on-time-or-free row: a checkbox that adds the feature ([itemData]) to the
 * order, and a suffix button on its subtitle ([onTimeOrFreeData]); [listener] hears both.
 */
class CartOnTimeOrFreeViewHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    /** The row's subtitle, with its suffix button. */
    class OnTimeOrFreeData(val subtitleData: SubtitleData? = null)

    class SubtitleData(val suffixButton: ButtonData? = null)

    interface Listener {
        fun onCheckChanged(
            isChecked: Boolean,
            amount: Double,
            itemName: String,
            applyPopupObject: PopupObject?,
            snippetType: DELIVERY_FEATURE_SNIPPET_TYPE
        )

        fun onSuffixButtonClicked(actionData: ActionItemData?)
    }

    val checkBox: SushiCheckBox = itemView.findViewById(R.id.check)

    var itemData: CartOnTimeOrFreeData? = null

    var onTimeOrFreeData: OnTimeOrFreeData? = null

    fun bind(data: CartOnTimeOrFreeData?, subtitle: OnTimeOrFreeData?) {
        itemData = data
        onTimeOrFreeData = subtitle
        checkBox.isChecked = data?.selected == true
    }
}
