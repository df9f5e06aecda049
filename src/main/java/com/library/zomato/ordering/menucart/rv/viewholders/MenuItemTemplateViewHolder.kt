/*
 * Binds one customisation option card from a MenuCustomisationGroupTemplate1Data: an optional tag
 * badge, the price row, a single-line title, an out-of-stock label, colors, a rounded bordered
 * background and click handling. zMenuItem.isVisible picks the branch. A visible item is clickable
 * and styled by selectedColorConfig or availableColorConfig, depending on isSelected. An
 * unavailable item shows its disabled text and the unavailableColorConfig colors. Any color the
 * data leaves unresolved falls back to a fixed resource color, and every bind ends by handing the
 * same data to communicator.onItemUpdated.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.views.snippets.viewholders.ClickListener
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.DispatchingClickListener
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplate1Data
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * Views are looked up once here and reused across binds, so bindData must set, in every branch,
 * each state that any branch changes.
 */
class MenuItemTemplateViewHolder(itemView: View, val communicator: MenuItemTemplateListener) : RecyclerView.ViewHolder(itemView) {

    private val titleText: ZTextView = itemView.findViewById(R.id.title)
    private val dummyTitleText: ZTextView = itemView.findViewById(R.id.dummyTitle)
    private val outOfStockTag: ZTextView = itemView.findViewById(R.id.outOfStockTag)
    private val priceContainer: LinearLayout = itemView.findViewById(R.id.price_container)
    private val priceText: ZTextView = itemView.findViewById(R.id.price)
    private val discountedPriceText: ZTextView = itemView.findViewById(R.id.discountedPrice)
    private val originalPriceTag: ZTextView = itemView.findViewById(R.id.originalPriceTag)
    private val rootContainer: LinearLayout = itemView.findViewById(R.id.rootContainer)
    private val tagView = itemView.findViewById<ZTextView>(R.id.tagview)

    fun bindData(menuData: MenuCustomisationGroupTemplate1Data) {
        AtomicViewUtils.applyRippleBackground(
            rootContainer,
            ResourceUtils.getColor(R.color.color_transparent),
            ResourceUtils.getColor(R.color.sushi_grey_400)
        )

        // Only the first visible tag is shown; a null config, a null list or an empty list all
        // take the else branch, which uses the visibility the data supplies.
        val tag = menuData.modifierItemConfigData?.visibleTags?.firstOrNull()
        if (tag != null) {
            tagView.visibility = View.VISIBLE
            tagView.text = tag.tagText?.text
            val color = AtomicViewUtils.resolveColor(itemView.context, tag.tagText?.color)
            // The tag text falls back to white when the tag's own color can't be resolved.
            tagView.setTextColor(color ?: ResourceUtils.getColor(R.color.sushi_white))

            val radius = ResourceUtils.getDimension(R.dimen.corner_radius_micro)
            // These are eight radii as four x/y pairs; in Android's corner order (top-left,
            // top-right, bottom-right, bottom-left) only the two bottom corners get the micro
            // radius.
            val cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)
            val bg = AtomicViewUtils.resolveColor(itemView.context, tag.bgColor)
            AtomicViewUtils.applyCornerRadiiBackground(
                tagView,
                bg ?: ResourceUtils.getColorFromAttr(R.attr.themeColor500),
                cornerRadii
            )
        } else {
            // Visibility must be set here too, because a reused holder may still show the tag from
            // an earlier bind.
            tagView.visibility = menuData.tagViewVisibility
        }

        // This is set before the price text is bound; for a hidden item or a price of zero or
        // less, the bind below receives null text.
        if (menuData.zMenuItem.isVisible) {
            priceText.visibility = View.VISIBLE
        } else {
            priceText.visibility = View.GONE
        }
        // A price of zero or less, or an unavailable item's price, is not shown.
        val priceTextData = ZTextData.ZTextDataBuilder.create(
            23,
            if (menuData.zMenuItem.isVisible && menuData.zMenuItem.price > 0.0) TextData(ZUtil.formatPrice(menuData.zMenuItem.currency, menuData.zMenuItem.price, menuData.zMenuItem.isCurrencySuffix), fontData = menuData.priceFontData) else null,
            colorResId = R.color.sushi_black
        )
        AtomicViewUtils.bindTextData(priceText, priceTextData)

        // The discounted and original price lines come directly from the item's template config
        // (subtitle3 and subtitle2), and either may be null.
        val discountPriceTextData = ZTextData.ZTextDataBuilder.create(
            12,
            menuData.zMenuItem.templateItemConfig?.subtitle3,
            colorResId = R.color.sushi_blue_500
        )
        AtomicViewUtils.bindTextData(discountedPriceText, discountPriceTextData)

        val originalPriceTagData = ZTextData.ZTextDataBuilder.create(
            12,
            menuData.zMenuItem.templateItemConfig?.subtitle2,
            colorResId = R.color.sushi_grey_400
        )
        AtomicViewUtils.bindTextData(originalPriceTag, originalPriceTagData)

        // This reads the visibility left by the three bindings above, so it must stay after them.
        // The container is hidden only when all three price views are GONE; INVISIBLE on any one
        // of them keeps it shown.
        if (priceText.visibility == View.GONE && discountedPriceText.visibility == View.GONE && originalPriceTag.visibility == View.GONE) {
            priceContainer.visibility = View.GONE
        } else {
            priceContainer.visibility = View.VISIBLE
        }

        // The title is held to one line, whatever maxLines the data carries.
        val itemTitleText = ZTextData.ZTextDataBuilder.create(
            34,
            TextData(menuData.zMenuItem.name, fontData = menuData.titleFontData, maxLines = 1),
            colorResId = R.color.sushi_black
        )
        AtomicViewUtils.bindTextData(titleText, itemTitleText)
        // The dummy copy gets at least maxLines lines and is set INVISIBLE rather than GONE, so it
        // still takes layout space for those lines while the visible title stays on one line.
        val maxLines = menuData.maxLines
        dummyTitleText.setMinLines(maxLines)
        val dummyTitleTextData = ZTextData.ZTextDataBuilder.create(
            34,
            TextData(menuData.zMenuItem.name, fontData = menuData.titleFontData, maxLines = 1),
            colorResId = R.color.sushi_black
        )
        AtomicViewUtils.bindTextData(dummyTitleText, dummyTitleTextData)
        dummyTitleText.visibility = View.INVISIBLE

        if (menuData.zMenuItem.isVisible) {
            outOfStockTag.visibility = View.GONE
            // The title color follows selection: selectedColorConfig when selected, otherwise
            // availableColorConfig, and black when neither resolves.
            val titleTextColor = if (menuData.zMenuItem.isSelected) menuData.selectedColorConfig?.titleColor else menuData.availableColorConfig?.titleColor
            val colorInteger = AtomicViewUtils.resolveColor(titleText.context, titleTextColor)
            titleText.setTextColor(colorInteger ?: ContextCompat.getColor(titleText.context, R.color.sushi_black))

            // Only available items get this click listener, which is built from menuData and this
            // holder.
            rootContainer.setOnClickListener(ClickListener(25, menuData, this))

            val selectedBgColor = menuData.selectedColorConfig?.bgColor
            val bgColorInteger = AtomicViewUtils.resolveColor(rootContainer.context, selectedBgColor)

            val selectedBorderColor = menuData.selectedColorConfig?.borderColor
            val borderColorInteger = AtomicViewUtils.resolveColor(rootContainer.context, selectedBorderColor)

            // Both available styles share the size_12 corner radius and differ only in border
            // width and fallback colors.
            val radius = rootContainer.context.resources.getDimensionPixelOffset(R.dimen.size_12).toFloat()

            // Selected cards get a sushi_spacing_pico border with the theme color as fallback;
            // unselected cards get a dimen_point_five border that falls back to grey_300.
            if (menuData.zMenuItem.isSelected) {
                AtomicViewUtils.applyRoundedBorderBackground(
                    rootContainer,
                    bgColorInteger ?: ContextCompat.getColor(rootContainer.context, R.color.sushi_white),
                    radius,
                    borderColorInteger ?: ResourceUtils.getColorFromAttr(R.attr.themeColor500),
                    rootContainer.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                )
            } else {

                val availableBgColor = menuData.availableColorConfig?.bgColor
                val AvailableBgColorInteger = AtomicViewUtils.resolveColor(rootContainer.context, availableBgColor)

                val availableBorderColor = menuData.availableColorConfig?.borderColor
                val AvailableBorderColorInteger = AtomicViewUtils.resolveColor(rootContainer.context, availableBorderColor)

                AtomicViewUtils.applyRoundedBorderBackground(
                    rootContainer,
                    AvailableBgColorInteger ?: ContextCompat.getColor(rootContainer.context, R.color.sushi_white),
                    radius,
                    AvailableBorderColorInteger ?: ContextCompat.getColor(rootContainer.context, R.color.sushi_grey_300),
                    rootContainer.context.resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
                )
            }
        } else {
            // In the unavailable branch the label shows disabledText, or the
            // ordersdk_menu_out_of_stock string when that is null, and the title color falls back
            // to grey_400.
            outOfStockTag.visibility = View.VISIBLE
            val outOfStockTextData = ZTextData.ZTextDataBuilder.create(
                22,
                menuData.zMenuItem.disabledText ?: (TextData(ResourceUtils.getString(R.string.ordersdk_menu_out_of_stock))),
                colorResId = R.color.sushi_orange_500
            )
            AtomicViewUtils.setTextData(outOfStockTag, outOfStockTextData)

            val titleTextColor = menuData.unavailableColorConfig?.titleColor
            val colorInteger = AtomicViewUtils.resolveColor(titleText.context, titleTextColor)

            titleText.setTextColor(colorInteger ?: ContextCompat.getColor(titleText.context, R.color.sushi_grey_400))

            // The comparison uses == false, so a null isEnabled counts like true: the listener is
            // cleared, and only an explicit false attaches the dispatching listener.
            if (menuData.isEnabled == false) {
                rootContainer.setOnClickListener(DispatchingClickListener(this, 14))
            } else {
                // Clearing is needed because the holder is reused; otherwise the listener from an
                // earlier available bind would stay on the card.
                rootContainer.setOnClickListener(null)
            }

            val bgColor = menuData.unavailableColorConfig?.bgColor
            val bgColorInteger = AtomicViewUtils.resolveColor(rootContainer.context, bgColor)

            val borderColor = menuData.unavailableColorConfig?.borderColor
            val borderColorInteger = AtomicViewUtils.resolveColor(rootContainer.context, borderColor)

            val radius = rootContainer.context.resources.getDimensionPixelOffset(R.dimen.size_12).toFloat()

            AtomicViewUtils.applyRoundedBorderBackground(
                rootContainer,
                bgColorInteger ?: ContextCompat.getColor(rootContainer.context, R.color.sushi_white),
                radius,
                borderColorInteger ?: ContextCompat.getColor(rootContainer.context, R.color.sushi_grey_300),
                rootContainer.context.resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
            )
        }
        // This is reported after all views are set, for every item, whether it is available or
        // not.
        communicator.onItemUpdated(menuData)
    }

    /**
     * These are callbacks to the owner. Of them, bindData itself calls only onItemUpdated, and the
     * click listeners receive this holder rather than the listener.
     */
    interface MenuItemTemplateListener {
        fun onColorSelected(menuData: MenuCustomisationGroupTemplate1Data)
        fun onItemUpdated(menuData: MenuCustomisationGroupTemplate1Data)
        fun onItemClick()
        fun onDisabled()
        fun onEnabled(menuData: MenuCustomisationGroupTemplate1Data)
    }
}
