/*
 * Binds one customisation option card that shows a title, subtitle and image. Its background and
 * border colours come from the option's selected and visible state. Clicks on the whole item go
 * through a shared dispatching listener. bindData stores the data, fills the views and, when the
 * option is selected, reports it to the communicator. Pixel sizes are read once per holder in
 * field initialisers and reused on every bind.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.DispatchingClickListener
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplateWithImageV3Data
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.IconViewBinder
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

class GroupTemplateWithImageViewHolder(
    itemView: View,
    val communicator: GroupTemplateCommunicator
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Holds the data from the latest bindData call; null before the first bind.
     */
    var templateData: MenuCustomisationGroupTemplateWithImageV3Data? = null

    private val title: StaticTextView? = itemView.findViewById(R.id.title)
    private val subtitle: StaticTextView? = itemView.findViewById(R.id.subtitle)
    private val image: ZRoundedImageView? = itemView.findViewById(R.id.image)
    private val rootContainer: View? = itemView.findViewById(R.id.rootContainer)
    private val topOverlayView: View? = itemView.findViewById(R.id.top_overlay_view)
    /**
     * Spacings are resolved once at construction: micro sets the overlay corner radius, base sets
     * the container radius, and pico sets the border stroke width.
     */
    private val microSpacing: Int = AtomicInitHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
    private val baseSpacing: Float = AtomicInitHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_base).toFloat()
    private val strokeWidth: Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico)

    init {
        // Shared click listener; case 15 handles clicks on this view holder
        itemView.setOnClickListener(DispatchingClickListener(this, 15))
        // The ripple is applied once per holder here, not on each bind.
        rootContainer?.let {
            AtomicViewUtils.setRippleBackground(
                it,
                ResourceUtils.getColor(R.color.color_transparent),
                ResourceUtils.getColor(R.color.sushi_grey_400)
            )
        }
    }

    fun bindData(data: MenuCustomisationGroupTemplateWithImageV3Data) {
        templateData = data

        // Each view is nullable, so a layout without one of these ids is skipped instead of
        // failing.
        title?.let { IconViewBinder.setTextData(it, data.title) }
        subtitle?.let { IconViewBinder.setTextData(it, data.subtitle) }

        val rightIcon = data.rightIcon
        if(rightIcon!=null)
            topOverlayView?.visibility = View.VISIBLE
        else
            topOverlayView?.visibility = View.GONE

        // The image size is set from the data before loading; a missing width or height is passed
        // as null.
        AtomicViewUtils.setImageViewDimensions(image, data.imageData?.width, data.imageData?.height)
        AtomicViewUtils.loadImageWithPlaceholder(image, data.imageData, data.placeholderImageData)
        // The overlay's final visibility is taken from the image view, so the overlay is gone
        // whenever the image is hidden or absent.
        topOverlayView?.visibility = image?.visibility ?: View.GONE
        AtomicViewUtils.setRoundedCorners(microSpacing.toFloat(), 0, topOverlayView)

        // The state priority is selected, then visible, then unavailable, and an unresolved colour
        // falls back to white. For example, an option that is both selected and visible uses
        // selectedColorConfig.bgColor.
        val bgColor = if (data.zMenuItem.isSelected) {
            AtomicViewUtils.resolveColor(itemView.context, data.selectedColorConfig?.bgColor)
                ?: ResourceUtils.getColor(R.color.sushi_white)
        } else if (data.zMenuItem.isVisible) {
            AtomicViewUtils.resolveColor(itemView.context, data.availableColorConfig?.bgColor)
                ?: ResourceUtils.getColor(R.color.sushi_white)
        } else {
            AtomicViewUtils.resolveColor(itemView.context, data.unavailableColorConfig?.bgColor)
                ?: ResourceUtils.getColor(R.color.sushi_white)
        }

        // This uses the same priority as the background; the selected fallback is the theme's 500
        // colour and the other states fall back to grey 200.
        val borderColor = if (data.zMenuItem.isSelected) {
            AtomicViewUtils.resolveColor(itemView.context, data.selectedColorConfig?.borderColor)
                ?: ResourceUtils.getColorFromAttr(R.attr.themeColor500)
        } else if (data.zMenuItem.isVisible) {
            AtomicViewUtils.resolveColor(itemView.context, data.availableColorConfig?.borderColor)
                ?: ResourceUtils.getColor(R.color.sushi_grey_200)
        } else {
            AtomicViewUtils.resolveColor(itemView.context, data.unavailableColorConfig?.borderColor)
                ?: ResourceUtils.getColor(R.color.sushi_grey_200)
        }

        // The container gets base-radius corners and a filled rounded background, outlined in the
        // chosen border colour at the pico stroke width.
        rootContainer?.apply {
            AtomicViewUtils.setRoundedCorners(baseSpacing, 0, this)
            AtomicViewUtils.setRoundedRectBackground(this, bgColor, baseSpacing, borderColor, strokeWidth)
        }
        // This runs on every bind of a selected option, so rebinding the same row reports the
        // selection again; deselection is never reported from here.
        if (data.zMenuItem.isSelected) {
            communicator.onItemSelected(data)
        }
    }

    /**
     * Callbacks from the card to its owner; this class calls only onItemSelected.
     */
    interface GroupTemplateCommunicator {
        fun onItemSelected(data: MenuCustomisationGroupTemplateWithImageV3Data)
        fun onItemDeselected(data: MenuCustomisationGroupTemplateWithImageV3Data)
        fun onClearRequested()
    }

    companion object
}
