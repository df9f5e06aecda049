/*
 * Binds one dish row from a MenuItemDataWithImageExpandedBottomSheet. bind stores the item, then
 * fills the veg tag, name, prices, description and image in turn, reading each from the stored
 * menuItem. The constructor styles the card background and image corners once, so bind only has to
 * change content. The nested Interaction and the listener field carry stepper events back to the
 * screen, but bind never sets them.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.graphics.Paint
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemDataWithImageExpandedBottomSheet
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ZImageTagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.loadImageData
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setRoundedCorners
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.snippets.ZImageTagView

class MenuItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val vegNonVegIcon: ZImageTagView? = itemView.findViewById(R.id.veg_non_veg_icon)
    val dishName: ZTextView = itemView.findViewById(R.id.dish_name)
    val dishFinalPrice: ZTextView = itemView.findViewById(R.id.dish_final_price)
    val dishOriginalPrice: ZTextView = itemView.findViewById(R.id.dish_original_price)
    val itemInfo: ZTextView = itemView.findViewById(R.id.item_info)
    val imageView: ZRoundedImageView = itemView.findViewById(R.id.image_view)

    /**
     * Holds the item from the latest bind call; every value below is read through it, so a null
     * item hands null to each text and image builder.
     */
    var menuItem: MenuItemDataWithImageExpandedBottomSheet? = null

    /**
     * Runs once per holder rather than on every bind, so this styling stays in place as the holder
     * is recycled.
     */
    init {
        val padding = ResourceUtils.getColor(R.color.sushi_white)
        setRoundedBackground(ResourceUtils.getDimension(R.dimen.dimen_16), padding, itemView)

        val paddingLeft = R.dimen.sushi_spacing_base
        val paddingRight = 0
        setRoundedCorners(ResourceUtils.getDimension(paddingLeft), paddingRight, imageView)
    }

    fun bind(menuItem: MenuItemDataWithImageExpandedBottomSheet?) {
        this.menuItem = menuItem
        val context = itemView.context
        this.menuItem?.primarySlugTagData

        // bind with veg non veg
        vegNonVegIcon?.let {
            // The same pixel size is used for both width and height, so the tag is square.
            val size = context.resources.getDimensionPixelOffset(R.dimen.dimen_16)
            it.setTagData(
                ZImageTagData(imageData = this.menuItem?.primarySlugTagData?.imageData),
                size,
                size
            )
            it.visibility = View.VISIBLE
        } ?: run { vegNonVegIcon?.visibility = View.GONE }

        // bind for dish name
        val zTextDataDish = ZTextData.Companion.create(34, TextData(this.menuItem?.name), textColorRes = R.color.black)
        dishName.setTextData(zTextDataDish)

        // bind for dish final price and original price
        val hasFreebie: Boolean = this.menuItem?.hasFreebieMovReached == true
        if (hasFreebie) {
            dishFinalPrice.visibility = View.VISIBLE
            val zTextDataDishFinalPrice = ZTextData.Companion.create(43, TextData(this.menuItem?.discountPrice), textColorRes = R.color.sushi_blue_500)
            dishFinalPrice.setTextData(zTextDataDishFinalPrice)

            // The price is cut to an integer and the currency is put in front of it, so a price of
            // 249.9 with currency "$" shows "$249". A null price gives null text.
            val currency = this.menuItem?.price?.let { (this.menuItem?.currency ?: "") + it.toInt().toString() }
            val zTextDataDishOriginalPrice = ZTextData.Companion.create(13, TextData(currency), textColorRes = R.color.sushi_grey_600)
            dishOriginalPrice.setTextData(zTextDataDishOriginalPrice)
            // Strikes through the original price because the discount price above replaces it. The
            // else branch clears the same flag, since a recycled row may still carry it.
            dishOriginalPrice.setPaintFlags(dishOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
        } else {
            dishFinalPrice.visibility = View.GONE
            val currency = this.menuItem?.price?.let { (this.menuItem?.currency ?: "") + it.toInt().toString() }
            val zTextDataDishOriginalPrice = ZTextData.Companion.create(13, TextData(currency), textColorRes = R.color.black)
            dishOriginalPrice.setTextData(zTextDataDishOriginalPrice)
            dishOriginalPrice.setPaintFlags(dishOriginalPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv())
        }

        // bind for item info
        val zTextDataItemInfo = ZTextData.Companion.create(22, TextData(this.menuItem?.desc), textColorRes = R.color.sushi_grey_600)
        itemInfo.setTextData(zTextDataItemInfo)

        // bind for image view
        val imageUrl = this.menuItem?.imageUrl?.let { ImageData(it) }

        imageView.loadImageData(imageUrl, null)

    }

    /** The dish's add-to-cart stepper, in row layouts that have one; [listener] hears its steps. */
    val stepper: ZStepper get() = itemView.findViewById(R.id.dish_stepper)
    var listener: Interaction? = null

    /** The screen's side of a dish row. */
    interface Interaction {
        fun onStepperIncreased(itemData: MenuItemData)
        fun onStepperDecreased(itemData: MenuItemData)
        fun onStepperIncrementFail(itemData: MenuItemData)
    }
}
