/*
 * A RecyclerView row that shows an offer strip either as a container with title, image and right
 * icon, or as a dish block with name, dietary icon, stepper and prices. Spacing is fixed once in
 * init, while bind restyles every child from the CartOfferAvailableStripData and stores it in
 * stripData. The stepper callback made in init reads stripData at click time, so it always reports
 * the currently bound item. The nullable isMultiFlow flag decides which of the two blocks is
 * visible.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.views.snippets.viewholders.ClickListener
import com.library.zomato.ordering.data.CartOfferAvailableStripData
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.zimageloader.ZImageLoader

class CartOfferAvailableStripViewHolder(
    itemView: View,
    val listener: CartOfferStripListener
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Most children are nullable lookups that bind skips when absent, but dishInfoLayout,
     * finalPriceView and originalPriceView are used without null checks and must exist in the
     * layout.
     */
    val containerLayout: LinearLayout? = itemView.findViewById(R.id.container)
    val titleView: ZTextView? = itemView.findViewById(R.id.title)
    val imageView: ZRoundedImageView? = itemView.findViewById(R.id.image)
    val rightIconView: ZIconFontTextView? = itemView.findViewById(R.id.right_icon)
    val offerTitleView: ZTextView? = itemView.findViewById(R.id.offer_title)
    val dishInfoLayout: LinearLayout = itemView.findViewById(R.id.dish_info)
    val dishNameView: ZTextView? = itemView.findViewById(R.id.dish_name)
    val vegNonVegIconView: ImageView? = itemView.findViewById(R.id.veg_non_veg_icon)
    val dishStepperView: ZStepper? = itemView.findViewById(R.id.dish_stepper)
    val finalPriceView = itemView.findViewById<ZTextView>(R.id.dish_final_price)
    val originalPriceView = itemView.findViewById<ZTextView>(R.id.dish_original_price)

    /**
     * Written at the start of each bind; the stepper callback reads it later, so a recycled holder
     * reports its current item's resId rather than an earlier one.
     */
    var stripData: CartOfferAvailableStripData? = null

    /**
     * Implemented by the host; onResIdClick receives the bound strip's resId, which may be null.
     */
    interface CartOfferStripListener {
        fun onActionClick(item: ActionItemData?)
        fun onResIdClick(resId: Int?)
    }

    init {
        val topContainer = itemView.findViewById<LinearLayout>(R.id.top_container)
        val topSpacingId: Int? = R.dimen.dimen_0
        val topSpacingPxRes: Int = R.dimen.dimen_0
        val zeroSpacingRes: Int = R.dimen.dimen_0
        // Padding order is left, top, right, bottom; left, right and bottom all read the same
        // dimen_0 resource, and only the top reads dimen_16.
        itemView.setPadding(
            ResourceUtils.getDimensionPixelSize(topSpacingPxRes),
            ResourceUtils.getDimensionPixelSize(R.dimen.dimen_16),
            ResourceUtils.getDimensionPixelSize(zeroSpacingRes),
            ResourceUtils.getDimensionPixelSize(zeroSpacingRes)
        )

        // The container and dishInfoLayout get identical padding and margins, so whichever one
        // bind shows sits in the same place within the row.
        containerLayout?.setPadding(
            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side),
            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side),
            ResourceUtils.getDimensionPixelSize(R.dimen.dimen_16),
            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
        )

        containerLayout?.let {
            AtomicViewUtils.setMarginsFromDimens(
                it,
                R.dimen.dimen_12,
                topSpacingId,
                R.dimen.dimen_12,
                R.dimen.dimen_20
            )
        }

        // Only increments are forwarded; decrements and failed increments are ignored. Because
        // bind resets the count to 0, pressing plus works as a tap that hands the current resId to
        // the listener.
        dishStepperView?.setStepperInterface(object : ZStepper.StepperInterface {
            override fun onDecrement() {}
            override fun onIncrementFailed() {}
            override fun onIncrement() {
                listener.onResIdClick(stripData?.resId)
            }
        })

        dishInfoLayout.setPadding(
            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side),
            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side),
            ResourceUtils.getDimensionPixelSize(R.dimen.dimen_16),
            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
        )

        AtomicViewUtils.setMarginsFromDimens(
            dishInfoLayout,
            R.dimen.dimen_12,
            topSpacingId,
            R.dimen.dimen_12,
            R.dimen.dimen_20
        )
    }

    fun bind(data: CartOfferAvailableStripData) {
        stripData = data

        // A new ClickListener is created on each bind so that it carries this bind's data along
        // with the holder.
        containerLayout?.setOnClickListener(ClickListener(23, this, data))

        // Background and border fall back to blue resources when the strip has none. The same
        // colour pair is used for dishInfoLayout below, which differs only in its corner radius.
        containerLayout?.let {
            AtomicViewUtils.setRoundedBackground(
                view = it,
                bgColor = AtomicViewUtils.getColorFromData(ResourceUtils.context, stripData?.containerBgColor) ?: ResourceUtils.getColor(R.color.sushi_blue_100),
                cornerRadius = ResourceUtils.getDimension(R.dimen.dimen_12),
                strokeColor = AtomicViewUtils.getColorFromData(ResourceUtils.context, stripData?.borderColor) ?: ResourceUtils.getColor(R.color.sushi_blue_300),
                strokeWidth = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
            )
        }

        // titleView and offerTitleView both show stripData.title, each with its own type code and
        // default colour.
        titleView?.let {
            AtomicViewUtils.setTextData(
                it,
                ZTextData.create(
                    type = 33,
                    textData = stripData?.title,
                    defaultColorRes = R.color.sushi_blue_500
                )
            )
        }

        imageView?.let {
            AtomicViewUtils.setImageData(it, stripData?.image, null)
        }

        rightIconView?.let {
            AtomicViewUtils.setIconData(it, stripData?.rightIcon, colorResId = R.color.sushi_blue_500)
        }

        AtomicViewUtils.setTextData(
            offerTitleView,
            ZTextData.create(
                type = 32,
                textData = stripData?.title,
                defaultColorRes = R.color.sushi_blue_600
            )
        )
        offerTitleView?.letterSpacing = ResourceUtils.getFloat(R.dimen.letter_spacing_1)

        // TextUtils.isEmpty is true for both null and an empty URL, so the icon hides in either
        // case. Otherwise it is loaded and set visible, which also re-shows an icon that an
        // earlier bind on a recycled holder had hidden.
        if (TextUtils.isEmpty(stripData?.resultantDietaryTagImageUrl)) {
            vegNonVegIconView?.visibility = View.GONE
        } else {
            ZImageLoader.loadImage(
                vegNonVegIconView,
                null,
                stripData?.resultantDietaryTagImageUrl,
                null
            )
            vegNonVegIconView?.visibility = View.VISIBLE
        }

        // Wraps the plain dishName string in a TextData so it can take the same styling path as
        // the titles.
        AtomicViewUtils.setTextData(
            dishNameView,
            ZTextData.create(
                type = 33,
                textData = TextData(stripData?.dishName),
                defaultColorRes = R.color.sushi_black
            )
        )

        // Resetting the count on every bind keeps a recycled holder from showing a count left over
        // from another item.
        dishStepperView?.setCountType(0)
        dishStepperView?.setCount(0, false)

        // The final price string is shown as given. The original price is formatted from a number,
        // and a missing price or currency is passed as 0.0 and an empty string rather than
        // skipped.
        finalPriceView.text = stripData?.dishFinalPrice
        AtomicViewUtils.setTextData(
            originalPriceView,
            ZTextData.create(
                type = 22,
                textData = TextData(
                    MenuCartUIHelper.getFormattedPrice(
                        stripData?.dishOriginalPrice ?: 0.0,
                        stripData?.currency ?: "",
                        false,
                        true
                    )
                ),
                defaultColorRes = R.color.sushi_grey_600
            )
        )

        // ORs the flag into the existing paint flags so the others are kept; repeating this on
        // later binds leaves it set exactly once.
        originalPriceView.paintFlags = originalPriceView.paintFlags or 16

        AtomicViewUtils.setRoundedBackground(
            view = dishInfoLayout,
            bgColor = AtomicViewUtils.getColorFromData(ResourceUtils.context, stripData?.containerBgColor) ?: ResourceUtils.getColor(R.color.sushi_blue_100),
            cornerRadius = ResourceUtils.getDimension(R.dimen.sushi_corner_radius),
            strokeColor = AtomicViewUtils.getColorFromData(ResourceUtils.context, stripData?.borderColor) ?: ResourceUtils.getColor(R.color.sushi_blue_300),
            strokeWidth = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
        )

        // isMultiFlow is a nullable Boolean. true shows only the container and false shows only
        // the dish block. null shows both, because null == true is false and null != false is
        // true.
        dishInfoLayout.visibility = if (data.isMultiFlow == true) View.GONE else View.VISIBLE
        containerLayout?.visibility = if (data.isMultiFlow != false) View.VISIBLE else View.GONE
    }
}
