/*
 * Shows one bill line in the cart list: a clickable title link, a price, an optional
 * struck-through original price, an icon beside the price, an optional dash divider and a
 * background color. The holder keeps one click listener for its whole life. Each `bind` call
 * writes the current row's data into the views. A tap on the title sends the row's title, bill
 * item type and items to that listener.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.cart.CartClickableBillItemData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.ImageViewUtils
import com.zomato.ui.lib.atom.ZLinkButton

/**
 * The listener passed in here is kept for the holder's lifetime and reused by every later `bind`.
 */
class CartClickableBillItemViewHolder(itemView: View, val cartClickableBillItemClickListener: CartBillItemClickListener) : RecyclerView.ViewHolder(itemView) {

    val titleButton: ZLinkButton = itemView.findViewById(R.id.title)
    val originalPriceView: ZTextView = itemView.findViewById(R.id.original_price)
    val priceView: ZTextView = itemView.findViewById(R.id.price)
    val priceLeftIcon: ZImageView = itemView.findViewById(R.id.icon_left_price)
    val dashView: View = itemView.findViewById(R.id.dashView)

    /**
     * Receives the tapped line's title, bill item type and its items so the caller can react to a
     * specific bill line.
     */
    interface CartBillItemClickListener {
        fun onBillItemClicked(title: String, billItemType: String, items: ArrayList<OrderItem>)
    }

    fun bind(cartBillItemData: CartClickableBillItemData) {
        dashView.visibility = if (cartBillItemData.showDash) View.VISIBLE else View.GONE
        titleButton.setTextViewType(22)
        titleButton.setLinkText(cartBillItemData.title)
        titleButton.setLinkColor(cartBillItemData.titleColor)
        titleButton.setLinkUnderlineColor(cartBillItemData.titleColor)

        // Joins title and cost in one formatted string, so a screen reader hears the price with
        // the link even though the price is drawn in a separate view.
        AccessibilityUtils.setAccessibilityText(
            titleButton,
            ResourceUtils.getFormattedString(
                R.string.accessibility_cart_bill_item_action,
                cartBillItemData.title,
                cartBillItemData.cost
            )
        )

        // This replaces the click listener on every bind and captures the current data, so a
        // recycled holder reports the row it now shows.
        titleButton.setOnClickListener {
            val items: ArrayList<OrderItem>?
            items = cartBillItemData.items
            cartClickableBillItemClickListener.onBillItemClicked(
                cartBillItemData.title,
                cartBillItemData.billItemType,
                items
            )
        }

        // `TextUtils.isEmpty` treats null and "" the same, and either hides the original price.
        // Example: originalCost "200" and cost "150" shows both values, with 200 struck through.
        if (TextUtils.isEmpty(cartBillItemData.originalCost)) {
            priceView.text = cartBillItemData.cost
            priceView.setTextColor(cartBillItemData.costColor)
            cartBillItemData.billItemType
            priceView.setTextViewType(22)
            originalPriceView.visibility = View.GONE
        } else {
            priceView.text = cartBillItemData.cost
            priceView.setTextColor(cartBillItemData.costColor)
            cartBillItemData.billItemType
            priceView.setTextViewType(22)
            originalPriceView.visibility = View.VISIBLE
            with(originalPriceView) {
                // The OR adds the strike-through flag and keeps the paint flags already set, so
                // binding again leaves it set.
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                setTextColor(cartBillItemData.originalCostColor)
                text = cartBillItemData.originalCost
                cartBillItemData.billItemType
                setTextViewType(22)
            }
        }

        priceLeftIcon.apply { ImageViewUtils.loadImage(this, cartBillItemData.priceLeftImage, 1f) }
        // The background is set on every bind so a recycled row never keeps the previous row's
        // color.
        itemView.setBackgroundColor(cartBillItemData.bgColor)
    }

}
