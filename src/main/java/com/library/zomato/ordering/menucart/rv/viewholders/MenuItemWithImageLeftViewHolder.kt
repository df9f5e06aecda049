/*
 * Binds a dish row whose image sits to the left of the text, on top of the shared
 * MenuCartActionHandler binding. bindData lets the base fill the row first, then narrows and
 * right-aligns the action container. It picks an image source, pads the text to match, and
 * restyles the name, price and description texts. Tapping the image reports the row's view model
 * as a customize click, and updateActionListener keeps this class's listener and the base's
 * menuItemListener on the same object.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemWithImageLeftData
import com.library.zomato.ordering.menucart.viewmodels.MenuItemVM
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.loadImageData
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.setRoundedBorderBackground
import com.zomato.ui.atomiclib.utils.setTextData

class MenuItemWithImageLeftViewHolder(
    itemView: View,
    viewModel: MenuItemVM,
    var actionListener: MenuItemVH.ItemActionListener?
) :
    MenuCartActionHandler(itemView, viewModel, actionListener) {
    val imageView: ZRoundedImageView = itemView.findViewById(R.id.image_view)
    /**
     * Passed as the aspect ratio to every ImageData this row loads, so the images are square.
     */
    val imageAspectRatio: Float = 1f
    val subtitle: ZTextView = itemView.findViewById(R.id.dish_subtitle)
    val imageBorder: FrameLayout? = itemView.findViewById(R.id.image_border)

    init {
        // Reports the holder's view model, not the bound MenuItemData.
        imageView.setOnClickListener {
            actionListener?.onCustomizeClicked(viewModel)
        }
    }

    override fun bindData(data: MenuItemData?) {
        // The base binding runs first, and the lines below override its layout and text styles;
        // calling it later would undo them.
        super.bindData(data)

        // Changes only the width on the existing layout params, then sets them back so the view
        // lays itself out again.
        actionContainer?.apply {
            val layoutParams = layoutParams
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
            setLayoutParams(layoutParams)
        }

        actionContainer?.gravity = Gravity.END

        // Image source order: the item's imageUrl first, then the placeholder URL, which exists
        // only on MenuItemWithImageLeftData. A null or empty string counts as absent.
        if (!TextUtils.isEmpty(data?.imageUrl)) {
            applyImageStyle()
            imageView?.let {
                it.visibility = View.VISIBLE
                val imageData = ImageData(
                    url = data?.imageUrl ?: "",
                    aspectRatio = imageAspectRatio
                )
                imageData.setImageDimensionInterface(DimensionFill())
                it.loadImageData(imageData, null)
                // Runs after applyImageStyle, so the right padding set here is the one
                // textContainer keeps.
                applyImageSpacing(hasImage = true)
            }
        } else if (!TextUtils.isEmpty((data as? MenuItemWithImageLeftData)?.imagePlaceHolderUrl)) {
            applyImageStyle()
            imageView?.let {
                it.visibility = View.VISIBLE
                val imageData = ImageData(
                    url = (data as? MenuItemWithImageLeftData)?.imagePlaceHolderUrl ?: "",
                    aspectRatio = imageAspectRatio
                )
                imageData.setImageDimensionInterface(DimensionFill())
                it.loadImageData(imageData, null)
                applyImageSpacing(hasImage = true)
            }
        } else {
            // Hide image if neither an image URL nor a placeholder URL is present
            imageView?.visibility = View.GONE
            // Removes the border an earlier bind may have drawn through applyImageStyle, since
            // this holder can be reused.
            imageBorder?.background = null
            applyImageSpacing(hasImage = false)
        }

        // For any other MenuItemData type the cast gives null, so the subtitle receives null data.
        subtitle.setTextData((data as? MenuItemWithImageLeftData)?.displaySubtitleData)

        // These text styles are applied on every bind after the base binding, so they replace
        // whatever the base set.
        nameText?.let {
            it.setTextViewType(33)
            it.setTextColor(ResourceUtils.getColor(R.color.sushi_grey_900))
        }

        originalPriceText?.let {
            it.setTextViewType(23)
        }

        priceText?.let {
            it.setTextViewType(23)
        }

        descriptionText?.setTextViewType(22)

        priceText?.setTextColor(ResourceUtils.getColor(R.color.sushi_black))
        originalPriceText?.setTextColor(ResourceUtils.getColor(R.color.sushi_grey_500))
    }

    /**
     * Rows of this kind never collapse.
     */
    override fun isCollapsible(): Boolean {
        return false
    }

    fun applyImageStyle() {
        imageBorder?.setRoundedBorderBackground(
            ResourceUtils.getColor(R.color.color_transparent),
            ResourceUtils.getDimension(R.dimen.sushi_spacing_macro),
            ResourceUtils.getColor(R.color.sushi_grey_300),
            ResourceUtils.getDimensionPixelOffset(R.dimen.half_dp),
            null
        )

        textContainer.setPaddingDimens(
            paddingRight = R.dimen.sushi_spacing_between
        )
    }

    fun updateActionListener(actionListener: MenuItemVH.ItemActionListener?) {
        // Both fields are updated together, so the base class and this class call the same
        // listener.
        this.actionListener = actionListener
        this@MenuItemWithImageLeftViewHolder.menuItemListener = actionListener
    }

    /**
     * With an image, the text gets micro padding on both sides; without one, it gets pico on the
     * left and femto on the right.
     */
    fun applyImageSpacing(hasImage: Boolean) {
        if (hasImage) {
            textContainer.setPaddingDimens(
                paddingLeft = R.dimen.sushi_spacing_micro,
                paddingRight = R.dimen.sushi_spacing_micro
            )
        } else {
            textContainer.setPaddingDimens(
                paddingLeft = R.dimen.sushi_spacing_pico,
                paddingRight = R.dimen.sushi_spacing_femto
            )
        }
    }
}
