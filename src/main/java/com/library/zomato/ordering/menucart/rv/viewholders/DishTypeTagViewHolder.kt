/*
 * Draws one dish-type filter chip in a RecyclerView row and reports taps on it. The holder caches
 * the chip's image, text and cross-icon views once, and bindData restyles them from a
 * DishTypeTagVR.DishTagData. Each bind sets every property it touches on both the applied and
 * unapplied paths, so a recycled row keeps nothing from its earlier item. Taps go out with the
 * bound FilterObject.FilterItem through the optional DishTagClickListener.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.renderers.DishTypeTagVR
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

class DishTypeTagViewHolder(viewGroup: ViewGroup, val listener: DishTagClickListener? = null)
    :RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_dish_type_tag, viewGroup, false)){

    val tagImage: ZImageView = itemView.findViewById(R.id.tagImage)
    val tagText: ZTextView = itemView.findViewById(R.id.tagText)
    /**
     * Border width in pixels, read once per holder and reused on every bind.
     */
    val strokeWidth: Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_stoke_width_small)
    val tagicon: ZIconFontTextView = itemView.findViewById(R.id.tagCrossIcon)
    fun bindData(item: DishTypeTagVR.DishTagData) {
        val data = item.data
        // Only a FilterItem can be drawn here; any other FilterObject type throws instead of
        // binding.
        if(data !is FilterObject.FilterItem){
            throw IllegalStateException("Invalid FilterInterface $data")
        }

        val colorConfig = item.colorConfig
        // Set again on each bind so a recycled row reports the item it now shows; with no listener
        // a tap does nothing.
        itemView.setOnClickListener { listener?.onDishTagClicked(data) }

        val bgColor: Int
        val borderColor: Int
        val textFontSize:Int

        // Applied tags use the filter's selected colours with dark grey fallbacks and show the
        // cross icon; unapplied tags use the default background with a white fallback, a fixed
        // light grey border and no icon.
        if (data.isApplied) {
            bgColor = AtomicViewUtils.getColorFromData(itemView.context, data.colorConfig?.selectedBgColor)
                    ?: ContextCompat.getColor(
                        itemView.context,
                        R.color.sushi_grey_100
                    )

            borderColor = AtomicViewUtils.getColorFromData(itemView.context, data.colorConfig?.selectedBorderColor)
                    ?: ContextCompat.getColor(
                        itemView.context,
                        R.color.sushi_grey_900
                    )

            tagicon.visibility = View.VISIBLE
            textFontSize = 23
        } else {
            bgColor = AtomicViewUtils.getColorFromData(itemView.context, data.colorConfig?.defaultBgColor)
                    ?: ContextCompat.getColor(
                        itemView.context,
                        R.color.sushi_white
                    )

            borderColor = ContextCompat.getColor(itemView.context, R.color.sushi_grey_300)

            tagicon.visibility = View.GONE
            textFontSize = 13
        }

        AtomicViewUtils.setTextData(
            tagText,
            ZTextData.create(
                textFontSize,
                data.textData,
                colorResId = R.color.sushi_black
            )
        )
        // Text starts black; the config's selected or default text colour overrides it only when
        // that colour resolves.
        data.isApplied.let {
            AtomicViewUtils.getColorFromData(
                itemView.context,
                if (it) data.colorConfig?.selectedTextColor
                else data.colorConfig?.defaultTextColor
            )?.let { color ->
                tagText.setTextColor(color)
            }
        }
        val radius = AtomicInitHolder.getDimension(R.dimen.sushi_corner_radius_huge)
        // A bgColor in the row's own colorConfig wins over the colour chosen above. The eight
        // radii are the x and y values for each of the four corners.
        AtomicViewUtils.updateBackgroundV2(
            itemView,
            AtomicViewUtils.getColorFromData(itemView.context, colorConfig?.bgColor)?:bgColor,
            floatArrayOf(radius,radius,radius,radius,radius,radius,radius,radius),
            borderColor,
            strokeWidth,
            null,
            null
        )
        itemView.elevation = ResourceUtils.getDimension(R.dimen.sushi_spacing_nano)

        // The image view is shown only when the filter has a prefix image and hidden otherwise.
        data.prefixImage?.let {
            tagImage.visibility = View.VISIBLE
            AtomicViewUtils.setImageData(tagImage, it)
        }?:run{
            tagImage.visibility = View.GONE
        }
    }

    interface DishTagClickListener {
        fun onDishTagClicked(filterItem: FilterObject.FilterItem)
    }

}
