package com.library.zomato.ordering.menucart.rv.viewholders

import com.zomato.ui.atomiclib.data.action.ActionItemData
import android.graphics.Paint
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.viewmodels.MenuItemVM
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.data.video.ShareData

/**
 * The base of the menu's dish rows: the views every dish row binds (name, prices, description, the
 * text block and the container of its add button) and [interactionListener], the screen's side of
 * the row. [menuItemListener] is the same listener under the name the row types use.
 */
abstract class MenuItemVH(itemView: View, var interactionListener: ItemActionListener?) : RecyclerView.ViewHolder(itemView) {

    val nameText: ZTextView? = itemView.findViewById(R.id.dish_name)
    val priceText: ZTextView? = itemView.findViewById(R.id.dish_final_price)
    val originalPriceText: ZTextView? = itemView.findViewById(R.id.dish_original_price)
    val descriptionText: ZTextView? = itemView.findViewById(R.id.item_info)
    val actionContainer: LinearLayout? = itemView.findViewById(R.id.dish_stepper_container)

    /** The block of the row's texts; a row without one pads the whole row. */
    val textContainer: View = itemView.findViewById(R.id.text_container) ?: itemView

    var menuItemListener: ItemActionListener?
        get() = interactionListener
        set(value) {
            interactionListener = value
        }

    /**
     * Shows the dish's name, description and price. With a discount the discounted price shows
     * beside the full price struck through; without one only the full price shows.
     */
    open fun bindData(data: MenuItemData?) {
        nameText?.text = data?.name
        descriptionText?.text = data?.desc
        descriptionText?.visibility = if (data?.desc.isNullOrEmpty()) View.GONE else View.VISIBLE
        descriptionText?.maxLines = if (isCollapsible()) 2 else Int.MAX_VALUE
        val fullPrice = (data?.currency ?: "") + (data?.price?.toInt() ?: 0)
        if (!data?.discountPrice.isNullOrEmpty()) {
            priceText?.text = data?.discountPrice
            originalPriceText?.text = fullPrice
            originalPriceText?.let { it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
            originalPriceText?.visibility = View.VISIBLE
        } else {
            priceText?.text = fullPrice
            originalPriceText?.let { it.paintFlags = it.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv() }
            originalPriceText?.visibility = View.GONE
        }
    }

    /** A collapsible row shows the first two lines of a long description. */
    open fun isCollapsible(): Boolean = true

    /** The screen's side of a dish row. */
    interface ItemActionListener {
        fun onFavoriteButtonClicked(item: MenuItemData, position: Int, likeButtonData: SocialButtonData?)

        fun onShareButtonClicked(itemId: String?, position: Int, shareData: ShareData?)

        fun onMenuItemClicked(item: MenuItemData, position: Int)

        /** The dish's image was tapped; [isExpanded] says whether it was open. A screen that opens no images ignores it. */
        fun onMenuItemImageClicked(item: MenuItemData, position: Int, isExpanded: Boolean) {}

        fun onCustomizeClicked(viewModel: MenuItemVM)

        fun onTagAnimationCompletion(slug: String)

        /** The dish's bottom button was tapped; [clickAction] is the button's action. */
        fun onBottomButtonClicked(item: MenuItemData, clickAction: ActionItemData?)
    }
}
