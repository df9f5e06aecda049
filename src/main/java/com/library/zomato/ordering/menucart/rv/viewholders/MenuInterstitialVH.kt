package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZStepper

/**
 * A dish shown between the menu's sections: its name, its price and a stepper whose taps
 * ([MenuStepperListener]) add it to or remove it from the cart through [listener].
 */
class MenuInterstitialVH(itemView: View, val listener: CalorieInfoVH.ItemActionListener?) : RecyclerView.ViewHolder(itemView) {

    val nameView: ZTextView? = itemView.findViewById(R.id.dish_name)
    val priceView: ZTextView? = itemView.findViewById(R.id.dish_final_price)
    val stepper: ZStepper? = itemView.findViewById(R.id.dish_stepper)
    var item: MenuItemData? = null

    init {
        stepper?.setStepperInterface(MenuStepperListener(this))
    }

    /** Shows [item] and its count in the cart. */
    fun bind(item: MenuItemData?) {
        this.item = item
        nameView?.text = item?.name
        priceView?.text = item?.discountPrice?.takeIf { it.isNotEmpty() } ?: ((item?.currency ?: "") + (item?.price?.toInt() ?: 0))
        stepper?.setCount(item?.count ?: 0)
    }
}
