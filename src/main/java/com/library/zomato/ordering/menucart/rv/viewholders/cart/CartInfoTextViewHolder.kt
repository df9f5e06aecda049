/*
 * Binds a CartInfoTextData to a list row, showing a title, an optional padded rounded box around
 * the content, and a left image. The title takes the rich zTitle when present and otherwise builds
 * text from the plain title string. Whether the box is drawn depends only on the two colours in
 * infoData.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartInfoTextData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * Looks up the three child views once, at construction, so each bind call only reuses them.
 */
class CartInfoTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val titleView: ZTextView = itemView.findViewById(R.id.title)
    private val container: LinearLayout = itemView.findViewById(R.id.container)
    private val imageView: ZRoundedImageView = itemView.findViewById(R.id.image)

    /**
     * Both branches below reset padding and background, because a reused holder would otherwise
     * keep the box from a row it showed before.
     */
    fun bind(data: CartInfoTextData) {
        AtomicViewUtils.setTextData(titleView, data.zTitle ?: ZTextData.Companion.create(22, data.title))
        // The container only gets padding and a rounded background when a colour is set
        if (data.infoData?.bgColor != null || data.infoData?.borderColor != null) {
            container.setPadding(
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            )

            // If only one colour is set, or a colour cannot be resolved, that side falls back to
            // sushi_white; for example, bgColor set with borderColor null draws the border in
            // white.
            AtomicViewUtils.setRoundedRectBackground(
                container,
                AtomicViewUtils.resolveColor(itemView.context, data.infoData?.bgColor)
                    ?: ResourceUtils.getColor(R.color.sushi_white),
                ResourceUtils.getDimension(R.dimen.v15_corner_radius),
                AtomicViewUtils.resolveColor(itemView.context, data.infoData?.borderColor)
                    ?: ResourceUtils.getColor(R.color.sushi_white),
                ResourceUtils.getDimension(R.dimen.sushi_spacing_pico).toInt()
            )
        } else {
            container.setPadding(
                0, 0, 0, 0
            )
            // Clearing the background is needed as well as the padding, or a recycled row would
            // keep a previous rounded box.
            container.background = null
        }
        // The image is set on every bind in either branch, so a row without a leftImage still
        // overwrites any image from a previous bind.
        AtomicViewUtils.setImageData(imageView, ZImageData.Companion.create(data.infoData?.leftImage), null)
    }
}
