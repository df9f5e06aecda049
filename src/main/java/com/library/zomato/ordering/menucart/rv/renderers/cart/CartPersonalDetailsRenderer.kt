/*
 * Fills the cart's personal details row straight from CartUserInfoData, setting the title,
 * subtitle, optional right button and right icon on a PersonalDetailsViewHolder's views. Taps on
 * the button or the whole row hand a click action to the holder's bind. The holder receives the
 * details click listener when createViewHolder builds it from R.layout.cart_personal_details.
 */
package com.library.zomato.ordering.menucart.rv.renderers.cart

import android.view.View
import android.view.ViewGroup

import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.viewmodels.TaggedCallbackHandler
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.PersonalDetailsViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.PersonalDetailsViewHolder.PersonalDetailsClickListener
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer

class CartPersonalDetailsRenderer(private val cartPersonalDetailsClickListener: PersonalDetailsClickListener) : DataRenderer<CartUserInfoData, PersonalDetailsViewHolder>(CartUserInfoData::class.java) {
    override fun bindView(item: CartUserInfoData, holder: PersonalDetailsViewHolder?) {
        super.bindView(item, holder)
        holder?.let { pHolder ->
            AtomicViewUtils.setZTextData(pHolder.title, ZTextData.create(11, item.title, color = R.color.sushi_grey_500))
            AtomicViewUtils.setZTextData(pHolder.subtitle, ZTextData.create(22, item.subtitle, color = R.color.sushi_grey_600))
            val button = item.rightButton
            val buttonView = pHolder.button

            // The button is shown only for a non-null rightButton with visible text. Text that is
            // null, empty or only spaces hides it with GONE, so it takes no space.
            if (button != null && !button.text.isNullOrBlank()) {
                buttonView.setButtonData(item.rightButton)
                buttonView.visibility = View.VISIBLE

                // run returns the Unit from setOnClickListener, so the elvis branch runs only when
                // clickAction is null. In that case the button stays visible but is not clickable.
                item.rightButton?.clickAction?.run {
                    buttonView.isClickable = true
                    // The lambda reads item.rightButton at tap time and passes its clickAction to
                    // pHolder.bind.
                    buttonView.setOnClickListener { pHolder.bind(item.rightButton?.clickAction) }
                }?: run { buttonView.isClickable = false }

            } else {
                buttonView.visibility = View.GONE
            }
            AtomicViewUtils.setZIconData(pHolder.icon, ZIconData.create(item.rightIcon))
            // A tap anywhere on the row passes the item's own clickAction, separate from the
            // button's action.
            pHolder.itemView.setOnClickListener { pHolder.bind(item.clickAction) }
        }
    }

    override fun createViewHolder(parent: ViewGroup): PersonalDetailsViewHolder {
        return PersonalDetailsViewHolder(TaggedCallbackHandler.inflateView(R.layout.cart_personal_details, parent, parent, "parent", false), cartPersonalDetailsClickListener)
    }

}
