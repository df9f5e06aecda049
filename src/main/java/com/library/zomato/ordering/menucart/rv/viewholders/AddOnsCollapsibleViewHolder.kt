/*
 * Renders a row standing for add-ons hidden behind a collapsed list: a toggle label plus a stack
 * of circular images taken from the remaining items. bind stores the data in collapsibleData,
 * which createImageData and notifyAddOnsVisible read afterwards, so both rely on bind having run
 * first. Taps and visibility go to AddOnsListener. The button's constraints switch between the
 * parent and the image stack depending on whether any image was found.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.menucart.rv.data.customisation.StackedImageData
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.commons.helpers.CommonsHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageFilter
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.lib.molecules.ZMultipleStackedImageView

class AddOnsCollapsibleViewHolder(itemView: View, val listener: AddOnsListener) : RecyclerView.ViewHolder(itemView) {

    private val root: ConstraintLayout = itemView.findViewById(R.id.root)

    private val collapsibleButton: ZTextView? = itemView.findViewById<View>(R.id.collapsibleButton) as? ZTextView

    private val stackedImages: ZMultipleStackedImageView = itemView.findViewById(R.id.stacked_images)

    private var collapsibleData: AddOnsCollapsibleData? = null

    fun bind(item: AddOnsCollapsibleData) {
        collapsibleData = item
        val collapseText = if (item.isExpanded) {
            ResourceUtils.getString(R.string.see_less)
        } else {
            // The collapse label is passed to fillPlaceholders with remainingItemsCount under the
            // count key. A missing label gives an empty text.
            ListUtils.fillPlaceholders(
                item.collapseData?.collapseLabel?.text ?: "",
                mapOf("count" to item.remainingItemsCount.toString())
            )
        }
        // This icon is only a fallback; a suffixIcon set on collapseLabel wins over it.
        val icon = if (item.isExpanded) {
            IconData("e824")
        } else {
            IconData("e821")
        }
        collapsibleButton?.let {
            ZTextData.Companion.create(
                25,
                TextData(
                    collapseText,
                    item.collapseData?.collapseLabel?.color ?: ColorData("theme", "500"),
                    item.collapseData?.collapseLabel?.font ?: TextSizeData("regular", "300"),
                    suffixIcon = item.collapseData?.collapseLabel?.suffixIcon ?: icon
                )
            ).let { zTextData -> AtomicViewUtils.setTextDataWithIcons(it, zTextData) }
        }
        // adapterPosition is read when the tap happens, not at bind time, so the reported position
        // follows later moves of the row.
        itemView.setOnClickListener { listener.onAddOnsCollapsibleClicked(adapterPosition, item) }
        // Stays true (grayscale fallback image) until an enabled, available item is found
        var isGrayscale = true
        val imageList: MutableList<ImageData> = mutableListOf()
        // Items are walked in order, so the first items carrying an image fill the stack. Items
        // without image-type media only affect the grayscale decision.
        collapsibleData?.remainingItems?.forEach { menuItem ->
            val customisation = MenuCartHelper.getMenuItemData(menuItem)
            val mediaData =
                customisation?.media?.firstOrNull { "image" == it.type }?.mediaData as? ImageData
            val stepper = MenuCartHelper.getMenuItemData(menuItem)?.stepper
            // An item whose stepper has a disabledText gets its own image drawn in grayscale.
            val hasDisabledText = stepper?.disabledText != null
            if (!hasDisabledText && MenuCartHelper.isItemAvailable.invoke(menuItem)) {
                isGrayscale = false
            }
            // Caps the stack at imagesConfig.imageCount, or 3 when unset. With 5 remaining items
            // that all have images and no config, only the first 3 are added.
            if (imageList.size < (collapsibleData?.imagesConfig?.imageCount
                    ?: 3) && mediaData != null
            ) {
                imageList.add(createImageData(mediaData.url, hasDisabledText))
            }
        }
        // The default image is used only when no remaining item supplied an image. It is grayed
        // out unless at least one item was enabled and available.
        if (CommonsHelper.isEmpty(imageList)) {
            collapsibleData?.imagesConfig?.defaultImageUrl?.let {
                imageList.add(
                    createImageData(
                        it,
                        isGrayscale
                    )
                )
            }
        }
        if (CommonsHelper.isEmpty(imageList)) {
            stackedImages.visibility = View.GONE
            // Detach the button from the hidden stacked images and anchor it to the parent
            (collapsibleButton?.layoutParams as? ConstraintLayout.LayoutParams)?.let { layoutParams ->
                layoutParams.startToEnd = -1
                // -1 is the unset constraint value and 0 the parent id, so the button starts at
                // the parent's start and its end is left free.
                layoutParams.startToStart = 0
                layoutParams.endToEnd = -1
            }
        } else {
            stackedImages.visibility = View.VISIBLE
            stackedImages.setMaxImageCount(
                collapsibleData?.imagesConfig?.imageCount
                    ?: 3
            )
            val imageStrokeWidth = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
            stackedImages.setImageStrokeWidth(imageStrokeWidth)
            val imageStrokeColor = ResourceUtils.getColor(R.color.sushi_white)
            stackedImages.setImageStrokeColor(imageStrokeColor)
            // Negated so neighbouring images overlap by the base spacing, with the white stroke
            // separating them.
            val imageBetweenSpacing = -ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            stackedImages.setImageBetweenSpacing(imageBetweenSpacing)
            stackedImages.setData(StackedImageData(imageList))
            // Anchor the button next to the stacked images
            (collapsibleButton?.layoutParams as? ConstraintLayout.LayoutParams)?.let { layoutParams ->
                layoutParams.startToEnd = stackedImages.id
                layoutParams.startToStart = -1
                // The button's end is tied to the parent while its start follows the images, the
                // reverse of the empty case.
                layoutParams.endToEnd = 0
            }
        }
        // Falls back to transparent when bgColor is missing or does not resolve.
        root.setBackgroundColor(
            AtomicViewUtils.getColorFromData(itemView.context, collapsibleData?.bgColor)
                ?: ResourceUtils.getColor(R.color.color_transparent)
        )
        AtomicViewUtils.applyLayoutConfigPadding(root, collapsibleData?.layoutConfigData)
        AtomicViewUtils.applyLayoutConfigMargin(root, collapsibleData?.layoutConfigData)
    }

    /**
     * Sizes the image from imagesConfig height and width, each defaulting to 30 dp. The pixel pair
     * is (height, width) and goes to getResizedImageUrl in that order, while ImageData keeps the
     * dp values. With no config, a 30 by 30 dp image is fetched at dpToPx(30) on each side.
     */
    private fun createImageData(mediaUrl: String?, isDisabled: Boolean): ImageData {
        val size = collapsibleData?.imagesConfig?.let {
            AtomicViewUtils.dpToPx(it.height ?: 30) to AtomicViewUtils.dpToPx(
                it.width ?: 30
            )
        } ?: AtomicViewUtils.dpToPx(30) to AtomicViewUtils.dpToPx(
            30
        )
        return ImageData(
            ZUtil.getResizedImageUrl(size.first, size.second, mediaUrl)!!,
            width = collapsibleData?.imagesConfig?.width ?: 30,
            height = collapsibleData?.imagesConfig?.height ?: 30,
            type = ImageType.CIRCLE,
            filter = if (isDisabled) ImageFilter("grayscale", null) else null
        )
    }

    /**
     * The for_menu_item_listing type, matched ignoring case, reports with no group. Any other type
     * reports only when index is not -1 and zMenuItem has a group whose id equals groupId;
     * otherwise nothing is sent.
     */
    fun notifyAddOnsVisible() {
        collapsibleData?.let { model ->
            if ("for_menu_item_listing".equals(model.addOnsCollapsibleDataType, true)) {
                listener.onAddOnsVisible(null, model.index, model)
            } else {
                val group = model.zMenuItem?.groups?.firstOrNull { it.id == model.groupId }
                if (model.index != -1 && group != null) {
                    listener.onAddOnsVisible(group, model.index, model)
                }
            }
        }
    }

    companion object

    /**
     * Host callbacks: a tap on the row with its position, and the visibility report from
     * notifyAddOnsVisible.
     */
    interface AddOnsListener {
        fun onAddOnsCollapsibleClicked(pos: Int, item: AddOnsCollapsibleData)
        fun onAddOnsVisible(group: ZMenuGroup?, pos: Int, item: AddOnsCollapsibleData)
    }
}
