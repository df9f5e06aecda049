/*
 * Shows one customisation group as a rounded card with a title, a subtitle, a small prefix image
 * and a larger image, whose colours and content depend on the item's isSelected and isVisible
 * flags. bind stores the data, then sets the text, image sizes, background, stroke and image. The
 * click listener made in init reads that stored data, so it acts on the row that was last bound.
 * Colours come from the selected, available or unavailable colour config, and resource colours are
 * used when a config or colour is missing. The Communicator is how the owner hears of selections
 * and of taps on unavailable groups.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomizationGroupTemplateWithImageV2Data
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setBackgroundColorWithStroke
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setRoundedRectBackground
import com.zomato.ui.atomiclib.utils.setTextData

/**
 * Binds one customisation group row. Clicks and binds of a selected, available group are reported through communicator.
 */
class MenuCustomizationGroupTemplateWithImageV2ViewHolder(
    itemView: View,
    val communicator: Communicator

) : RecyclerView.ViewHolder(itemView) {
    private val title: ZTextView = itemView.findViewById(R.id.title)
    private val prefixImage: ZRoundedImageView = itemView.findViewById(R.id.prefix_image)
    private val subtitle: ZTextView = itemView.findViewById(R.id.subtitle)
    private val image: ZRoundedImageView = itemView.findViewById(R.id.image)
    private val rootContainer: ConstraintLayout = itemView.findViewById(R.id.root_container)
    /**
     * Null until the first bind, so a click before that does nothing.
     */
    var templateData: MenuCustomizationGroupTemplateWithImageV2Data? = null

    init {
        // Tapping a visible item reports it as selected; tapping one that is not visible reports
        // it as unavailable instead.
        rootContainer.setOnClickListener {
            templateData?.apply {
                if (zMenuItem.isVisible) communicator.onGroupSelected(
                    this
                ) else communicator.onGroupUnavailable(this)
            }
        }
    }

    fun bind(data: MenuCustomizationGroupTemplateWithImageV2Data) {
        templateData = data

        rootContainer.apply {
            setBackgroundColorWithStroke(
                    this,
                    bgColor = ResourceUtils.getColor(R.color.color_transparent),
                    strokeColor = ResourceUtils.getColor(R.color.sushi_grey_400),
                )
        }

        title.setTextData(
            ZTextData.create(
                34,
                data = TextData(
                    text = data.zMenuItem.name,
                    color = if (data.zMenuItem.isVisible) ColorData(
                        "black", "100"
                    ) else data.unavailableColorConfig?.titleColor
                ),
                textColor = R.color.sushi_black
            )
        )

        // Available rows show the group subtitle in grey; unavailable rows show the item's
        // disabledText in orange in its place.
        subtitle.setTextData(ZTextData.create(
            12,
            data = if (data.zMenuItem.isVisible) data.subtitle else data.zMenuItem.disabledText,
            textColor = if (data.zMenuItem.isVisible) R.color.sushi_grey_600 else R.color.sushi_orange_500
        ))
        // Width and height fall back separately: a prefix image with width 20 and a null height
        // becomes 20dp converted to px by dimen_16. Nothing is sized when layoutParams is null.
        prefixImage.layoutParams?.apply {
            width = data.prefixImage?.width?.dpToPx() ?: ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_16)
            height = data.prefixImage?.height?.dpToPx() ?: ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_16)
        }
        // Sized from selectedImage even when unSelectedImage is the one shown, with size_30 for
        // each missing side.
        image.layoutParams?.apply {
            width = data.selectedImage?.width?.dpToPx() ?: ResourceUtils.getDimensionPixelOffset(R.dimen.size_30)
            height = data.selectedImage?.height?.dpToPx() ?: ResourceUtils.getDimensionPixelOffset(R.dimen.size_30)
        }
        prefixImage.setImageData(ZImageData.create(data.prefixImage), 1.0f)
        // Selected is checked before visible, so a selected item takes the selected config even
        // when it is unavailable; each branch falls back to white.
        val bgColor = when {
            data.zMenuItem.isSelected -> {
                itemView.context.getColorFromData(data.selectedColorConfig?.bgColor) ?: ResourceUtils.getColor(R.color.sushi_white)
            }
            data.zMenuItem.isVisible -> {
                itemView.context.getColorFromData(data.availableColorConfig?.bgColor) ?: ResourceUtils.getColor(R.color.sushi_white)
            }
            else -> {
                itemView.context.getColorFromData(data.unavailableColorConfig?.bgColor) ?: ResourceUtils.getColor(R.color.sushi_white)
            }
        }
        // Same order as the background; only the selected case falls back to the theme colour
        // attribute, and the others fall back to grey 500.
        val strokeColor = when {
            data.zMenuItem.isSelected -> {
                itemView.context.getColorFromData(data.selectedColorConfig?.borderColor) ?: ResourceUtils.getColorFromAttr(R.attr.themeColor500)
            }
            data.zMenuItem.isVisible -> {
                itemView.context.getColorFromData(data.availableColorConfig?.borderColor) ?: ResourceUtils.getColor(R.color.sushi_grey_500)
            }
            else -> {
                itemView.context.getColorFromData(data.unavailableColorConfig?.borderColor) ?: ResourceUtils.getColor(R.color.sushi_grey_500)
            }
        }

        // Applied after the colours are chosen; selected rows get the sushi_spacing_pico stroke
        // and others get dimen_point_five, on a size_12 corner radius.
        rootContainer.setRoundedRectBackground(
                bgColor = bgColor,
                radius = rootContainer.context.resources.getDimensionPixelOffset(R.dimen.size_12),
                strokeColor = strokeColor,
                strokeWidth = ResourceUtils.getDimensionPixelOffset(if (data.zMenuItem.isSelected) R.dimen.sushi_spacing_pico else R.dimen.dimen_point_five),
            )

        // A selected but unavailable item shows unSelectedImage even though its card uses the
        // selected colours.
        image.setImageData(ZImageData.create(
            if (data.zMenuItem.isSelected && data.zMenuItem.isVisible) data.selectedImage else data.unSelectedImage
        ), 1.0f)


        // Runs on bind only when the group is both selected and available.
        if (data.zMenuItem.isSelected && data.zMenuItem.isVisible) communicator.onGroupSelected(data)
    }


    interface Communicator {
        fun onGroupSelected(groupData: MenuCustomizationGroupTemplateWithImageV2Data)
        fun onGroupUnavailable(groupData: MenuCustomizationGroupTemplateWithImageV2Data)
        fun onGroupDismissed()
    }
}
