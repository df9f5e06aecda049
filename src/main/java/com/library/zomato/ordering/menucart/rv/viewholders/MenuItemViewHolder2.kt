/*
 * Binds one image-based customisation option row. It resets the background, shows the first
 * visible tag, fills in the prices, title and subtitle, and sizes both image views. It then picks
 * one of three looks from zMenuItem's isVisible and isSelected flags and wires the root tap to
 * match. MenuItemCommunicator receives the tap callbacks, and after every bind it receives
 * onItemBound with the same data.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplateWithImage1Data
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * bind sets the root click listener in every branch, so a reused holder never keeps the previous
 * item's tap handler.
 */
class MenuItemViewHolder2(itemView: View, val communicator: MenuItemCommunicator) : RecyclerView.ViewHolder(itemView) {
    /**
     * The as casts here and below throw if an id is missing from the inflated layout, so
     * construction fails on such a layout.
     */
    val title = itemView.findViewById(R.id.title) as ZTextView
    val subtitle = itemView.findViewById(R.id.subtitle) as ZTextView
    val discountedPrice = itemView.findViewById(R.id.discountedPrice) as ZTextView
    val originalPriceTag = itemView.findViewById(R.id.originalPriceTag) as ZTextView
    val currentPriceTag = itemView.findViewById(R.id.currentPriceTag) as ZTextView
    val rootContainer = itemView.findViewById(R.id.rootContainer) as ConstraintLayout
    val selectedImageContainer = itemView.findViewById(R.id.selectedImageContainer) as ZRoundedImageView
    val unselectedImageContainer = itemView.findViewById(R.id.unselectedImageContainer) as ZRoundedImageView
    val imageDummyContainer = itemView.findViewById(R.id.imageDummyContainer) as View
    val tagView = itemView.findViewById<ZTextView>(R.id.tagview)

    fun bind(data: MenuCustomisationGroupTemplateWithImage1Data) {
        val strokeColor = ResourceUtils.getColor(R.color.color_transparent)
        val backgroundColor = ResourceUtils.getColor(R.color.sushi_grey_400)
        AtomicViewUtils.applyBackgroundColors(rootContainer, strokeColor, backgroundColor)
        // Only the first tag in visibleTags is shown. A missing config, a null list or an empty
        // list all fall back to data.tagViewVisibility, and in that case the tag text is not
        // rewritten.
        val tagData = data.modifierItemConfigData?.visibleTags?.firstOrNull()
        if(tagData == null) {
            tagView.visibility = data.tagViewVisibility
        } else {
            tagView.visibility = View.VISIBLE
            tagView.text = tagData.tagText?.text
            // If the color data is absent or does not resolve, the tag text falls back to white
            // and the background below falls back to theme color 500.
            tagView.setTextColor(AtomicViewUtils.getColorFromColorData(itemView.context, tagData.tagText?.color) ?: ResourceUtils.getColor(R.color.sushi_white))
            val rad = ResourceUtils.getDimension(R.dimen.corner_radius_micro)
            AtomicViewUtils.setBackgroundWithCornerRadii(tagView, AtomicViewUtils.getColorFromColorData(itemView.context, tagData.bgColor) ?: ResourceUtils.getThemeColor(R.attr.themeColor500), floatArrayOf(0F, 0F,  0F, 0F, rad, rad, rad, rad))
        }

        // A price of zero or less passes null text. For example, a price of 0 gives null, while
        // 120 is formatted with the item's currency and suffix flag.
        AtomicViewUtils.bindTextData(currentPriceTag, ZTextData.create(
            23, if (data.zMenuItem.price > 0) TextData(ZUtil.formatPrice(data.zMenuItem.currency, data.zMenuItem.price, data.zMenuItem.isCurrencySuffix)) else null, color = R.color.sushi_black))
        AtomicViewUtils.bindTextData(originalPriceTag, ZTextData.create(12, data.zMenuItem.templateItemConfig?.subtitle2, color = R.color.sushi_grey_400))
        AtomicViewUtils.bindTextData(discountedPrice, ZTextData.create(12, data.zMenuItem.templateItemConfig?.subtitle3, color = R.color.sushi_blue_500))
        // Every state sets the title here. The unavailable branch sets it again with its own title
        // color, so this line must stay before that branch.
        AtomicViewUtils.setTextData(title,
            ZTextData.create(34, TextData(data.zMenuItem.name), color = R.color.sushi_black))
        AtomicViewUtils.setTextData(subtitle, ZTextData.create(12, data.subtitle, color = R.color.sushi_grey_600))
        // The spacer height comes from data.maxHeight in dp. Unlike the image views below, its
        // layoutParams are not null-checked.
        imageDummyContainer.layoutParams.height = AtomicViewUtils.dpToPx(data.maxHeight)
        // Each image view takes its width and height in dp from its own image data. It falls back
        // to WRAP_CONTENT when the image or that dimension is null, and views without layout
        // params are skipped.
        selectedImageContainer.layoutParams?.width = data.selectedImage?.width?.let {
            AtomicViewUtils.dpToPx(it)
        } ?: ViewGroup.LayoutParams.WRAP_CONTENT
        selectedImageContainer.layoutParams?.height = data.selectedImage?.height?.let {
            AtomicViewUtils.dpToPx(it)
        } ?: ViewGroup.LayoutParams.WRAP_CONTENT
        AtomicViewUtils.loadImage(selectedImageContainer, data.selectedImage, null)
        unselectedImageContainer.layoutParams?.width = data.unSelectedImage?.width?.let {
            AtomicViewUtils.dpToPx(it)
        } ?: ViewGroup.LayoutParams.WRAP_CONTENT
        unselectedImageContainer.layoutParams?.height = data.unSelectedImage?.height?.let {
            AtomicViewUtils.dpToPx(it)
        } ?: ViewGroup.LayoutParams.WRAP_CONTENT
        AtomicViewUtils.loadImage(unselectedImageContainer, data.unSelectedImage, null)
        // There are three looks. Visible and selected uses selectedColorConfig with the selected
        // image. Visible and unselected uses availableColorConfig. Not visible uses
        // unavailableColorConfig and the disabled text.
        if (data.zMenuItem.isVisible) {
            rootContainer.setOnClickListener { communicator.onItemSelected(data) }
            if (data.zMenuItem.isSelected) {
                // INVISIBLE, rather than GONE, keeps the hidden image's space in the layout.
                unselectedImageContainer.visibility = View.INVISIBLE
                selectedImageContainer.visibility = View.VISIBLE
                // The selected style falls back to a white fill and a theme color 500 border. Its
                // border width is sushi_spacing_pico, against dimen_point_five for the other two
                // states.
                AtomicViewUtils.setRoundedStrokeBackground(rootContainer, AtomicViewUtils.getColorFromColorData(rootContainer.context, data.selectedColorConfig?.bgColor) ?: ContextCompat.getColor(rootContainer.context, R.color.sushi_white), rootContainer.context.resources.getDimensionPixelOffset(R.dimen.size_12).toFloat(),
                    AtomicViewUtils.getColorFromColorData(rootContainer.context, data.selectedColorConfig?.borderColor) ?: ResourceUtils.getThemeColor(R.attr.themeColor500), rootContainer.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico))
            } else {
                unselectedImageContainer.visibility = View.VISIBLE
                selectedImageContainer.visibility = View.INVISIBLE
                AtomicViewUtils.setRoundedStrokeBackground(rootContainer, AtomicViewUtils.getColorFromColorData(rootContainer.context, data.availableColorConfig?.bgColor) ?: ContextCompat.getColor(rootContainer.context, R.color.sushi_white), rootContainer.context.resources.getDimensionPixelOffset(R.dimen.size_12).toFloat(),
                    AtomicViewUtils.getColorFromColorData(rootContainer.context, data.availableColorConfig?.borderColor) ?: ContextCompat.getColor(rootContainer.context, R.color.sushi_grey_300), rootContainer.context.resources.getDimensionPixelOffset(R.dimen.dimen_point_five))
            }
        } else {
            // An unavailable item keeps its name but takes titleColor from unavailableColorConfig,
            // and the subtitle shows disabledText in orange in place of data.subtitle.
            AtomicViewUtils.setTextData(title,
                ZTextData.create(34, TextData(data.zMenuItem.name, data.unavailableColorConfig?.titleColor), color = R.color.sushi_black))
            AtomicViewUtils.setTextData(subtitle, ZTextData.create(12, data.zMenuItem.disabledText, color = R.color.sushi_orange_500))
            unselectedImageContainer.visibility = View.VISIBLE
            selectedImageContainer.visibility = View.INVISIBLE
            // The row becomes tappable only when isEnabled is exactly false, and it then reports
            // onClicked without any data. Any other value clears the listener, so a reused row
            // cannot fire an old callback.
            if(data.isEnabled == false) {
                rootContainer.setOnClickListener { communicator.onClicked() }
            } else {
                rootContainer.setOnClickListener(null)
            }
            AtomicViewUtils.setRoundedStrokeBackground(rootContainer, AtomicViewUtils.getColorFromColorData(rootContainer.context, data.unavailableColorConfig?.bgColor) ?: ContextCompat.getColor(rootContainer.context, R.color.sushi_white), rootContainer.context.resources.getDimensionPixelOffset(R.dimen.size_12).toFloat(),
                AtomicViewUtils.getColorFromColorData(rootContainer.context, data.unavailableColorConfig?.borderColor) ?: ContextCompat.getColor(rootContainer.context, R.color.sushi_grey_300), rootContainer.context.resources.getDimensionPixelOffset(R.dimen.dimen_point_five))
        }
        // This runs once at the end of every bind, after whichever branch ran, with the same data.
        communicator.onItemBound(data)
    }

    /**
     * These are the row's callbacks: a selection carrying the bound data, a data-less tap on a
     * disabled row, and a notice after each bind.
     */
    interface MenuItemCommunicator {
        fun onItemSelected(data: MenuCustomisationGroupTemplateWithImage1Data)

        fun onClicked()

        fun onItemBound(data: MenuCustomisationGroupTemplateWithImage1Data)

        /** The row's selection was tapped where it can't be picked: as [onClicked]. */
        fun onSelectionClicked() = onClicked()
    }

    /** The communicator, under the name the row's tap dispatcher reads. */
    val listener: MenuItemCommunicator
        get() = communicator
}
