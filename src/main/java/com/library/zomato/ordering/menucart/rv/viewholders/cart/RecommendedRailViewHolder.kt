/*
 * Shows one recommended dish as a card in the cart's rail, on top of the shared cart item binding
 * from CartItemViewHolder. The constructor styles the card and strikes through the original price
 * once. bind first runs the shared bindOrderItem and then applies rail-specific text, image and
 * margin settings. Errors inside the main binding block are reported as a metric event instead of
 * being thrown. onAttachToWindow reports an impression to the edit listener only when the card
 * holds a super add-on item.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.rv.data.cart.CartRecommendedRailOrderItemData
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.zimageloader.ZImageLoader

class RecommendedRailViewHolder(
    itemView: View,
    listener: CartItemViewHolder.CartItemEditListener?
) : CartItemViewHolder(itemView, listener) {
    val originalPriceView: ZTextView
    val finalUnitPriceView: ZTextView
    val customizableTextView: ZTextView

    init {
        val context = itemView.context
        AtomicViewUtils.setBackgroundWithStroke(
            itemView,
            ContextCompat.getColor(context, R.color.sushi_white),
            ResourceUtils.getDimension(R.dimen.sushi_spacing_macro),
            ContextCompat.getColor(context, R.color.sushi_grey_200),
            ResourceUtils.getDimensionPixelSize(R.dimen.dimen_point_seven)
        )
        // Clipping to the outline keeps child views, such as the image, inside the card's stroked
        // background shape.
        itemView.setClipToOutline(true)
        originalPriceView = itemView.findViewById(R.id.recommended_dish_original_price) as ZTextView
        finalUnitPriceView =
            itemView.findViewById(R.id.recommended_dish_final_unit_price) as ZTextView
        customizableTextView = itemView.findViewById(R.id.customizable_text) as ZTextView
        // The flag is combined with or so the paint flags already set stay on; bind never clears
        // it, so doing it once here is enough.
        originalPriceView.setPaintFlags(
            originalPriceView.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG
        )
    }

    fun bind(data: CartRecommendedRailOrderItemData) {
        val imageView = imageView
        // The shared binding runs first, so the settings below replace any value it gave the same
        // views.
        bindOrderItem(data)
        try {
            AtomicViewUtils.setTextData(originalPriceView, data.originalPrice)
            AtomicViewUtils.setTextData(finalUnitPriceView, data.finalUnitPrice)
            val titleTextView = titleTextView
            if (titleTextView != null) {
                // setLines fixes the title at exactly titleMinLines lines, so cards with short and
                // long titles have the same height.
                titleTextView.setLines(data.titleMinLines)
            }
            if (titleTextView != null) {
                titleTextView.setTextViewType(33)
            }
            if (data.isSubResNameToBeShown) {
                // Keeps the subtitle row's space so rail cards line up
                val subtitleView = subtitleView
                if (subtitleView != null && subtitleView.getVisibility() == View.GONE) {
                    subtitleView.setVisibility(View.VISIBLE)
                    subtitleView.setText(" ")
                }
            }
            if (MenuCartHelper.isCustomizable(data.orderItem)) {
                customizableTextView.setVisibility(View.VISIBLE)
            } else {
                // INVISIBLE rather than GONE keeps the label's space, so the layout stays the same
                // whether or not the dish is customizable.
                customizableTextView.setVisibility(View.INVISIBLE)
            }
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE)
            }
            // A real image is loaded only when the item has a non-empty URL and the data asks for
            // an image; otherwise the placeholder drawable is shown.
            if (!TextUtils.isEmpty(data.orderItem.imageUrl) && data.showImage) {
                val imageUrl = data.orderItem.imageUrl
                val imageHeight: Int
                if (imageView != null) {
                    // The URL is resized to the image's measured height and the card's measured
                    // width, and both are 0 before the first layout pass.
                    imageHeight = imageView.getMeasuredHeight()
                } else {
                    imageHeight = ResourceUtils.getDimensionPixelSize(R.dimen.size_94)
                }
                ZImageLoader.loadImage(
                    imageView,
                    null,
                    ZUtil.getResizedImageUrl(imageHeight, itemView.getMeasuredWidth(), imageUrl),
                    null
                )
            } else {
                ZImageLoader.loadImageResource(
                    imageView,
                    null,
                    R.drawable.img_placeholder,
                    0,
                    null,
                    -2147483647,
                    -2147483647,
                    null
                )
            }
        } catch (exception: Exception) {
            // Any exception from the block above is sent as a SPAN_EXCEPTION event, with a null
            // message sent as an empty detail, and the margin step below still runs.
            val eventRecord = CustomEventMetrics.EventRecord()
            eventRecord.type = "SPAN_EXCEPTION"
            eventRecord.source = "CART_RECOMMENDED_RAIL_ON_BIND"
            var message = exception.message
            if (message == null) {
                message = ""
            }
            eventRecord.detail = message
            eventRecord.send()
        }
        // When shouldRemoveImageMargin is true the image gets femto spacing on all four sides;
        // otherwise it gets micro spacing.
        if (data.shouldRemoveImageMargin) {
            if (imageView != null) {
                AtomicViewUtils.setMargins(
                    imageView,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto
                )
            }
        } else {
            if (imageView != null) {
                AtomicViewUtils.setMargins(
                    imageView,
                    R.dimen.sushi_spacing_micro,
                    R.dimen.sushi_spacing_micro,
                    R.dimen.sushi_spacing_micro,
                    R.dimen.sushi_spacing_micro
                )
            }
        }
    }

    override fun onAttachToWindow() {
        // With no bound data, no order item or no edit listener, nothing is reported.
        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) when the holder is not tied to
        // an adapter item.
        val cartItemData = cartOrderItemData
        if (cartItemData != null) {
            val orderItem = cartItemData.orderItem
            if (orderItem != null) {
                // Only super add-on items report an impression
                val superAddOnItem = if (orderItem.isSuperAddOn) orderItem else null
                if (superAddOnItem != null) {
                    val editListener = editListener
                    if (editListener != null) {
                        editListener.onSuperAddonItemViewed(superAddOnItem, getAdapterPosition())
                    }
                }
            }
        }
    }

    override fun onDetachFromWindow() {
    }
}
