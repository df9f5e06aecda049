/*
 * Builds a single-choice list of customisation options for one menu group inside a RecyclerView
 * row. bind rebuilds the radio group from scratch on every call. For each item it creates either a
 * plain checkable strip or a tagged wrapper around one, fills in name, price and subtitle through
 * the private helpers, and gives the view an id equal to the item's position. ItemCheckedListener
 * turns check changes into MenuCustomisationModel callbacks by looking the item up by that id, so
 * the id-equals-index rule must hold. customisationData keeps the last bound data for bindSubtitle
 * and dispatchItemSelected.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.CustomisationBottomSheetColorConfig
import com.library.zomato.ordering.data.OutOfStockConfig
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseOneCustomisationData
import com.library.zomato.ordering.order.menucustomization.models.MenuCustomisationModel
import com.library.zomato.ordering.utils.MenuItemStripHelper
import com.library.zomato.ordering.utils.ZUtil
import com.library.zomato.ordering.views.ZCheckableStripWithTags
import com.library.zomato.ordering.views.ZCustomisationCheckableStrip
import com.zomato.commons.helpers.CommonsHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.molecules.inputfields.CheckableRadioGroup
import com.zomato.sushilib.molecules.inputfields.SushiCheckableStrip
import com.zomato.ui.android.buttonSet.SelectionListener
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.molecules.CheckableStripExtensions
import com.zomato.ui.atomiclib.molecules.ZCheckableStripRadioGroup
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import kotlin.math.min

/**
 * Row holder whose only view is radioGroup; within this class the optional listener is used only
 * by dispatchItemSelected.
 */
class ChooseOneCustomisationViewHolder(
    itemView: View,
    val listener: ChooseOneListener?
) : RecyclerView.ViewHolder(itemView) {

    interface ChooseOneListener {
        fun onItemSelected(zMenuGroup: ZMenuGroup, itemIndex: Int)

        fun onSelectionCleared()
    }

    /**
     * Data from the most recent bind; while it is null, bindSubtitle takes its disabled branch and
     * dispatchItemSelected does nothing.
     */
    var customisationData: ChooseOneCustomisationData? = null

    val radioGroup: ZCheckableStripRadioGroup = itemView.findViewById(R.id.radio_group)

    /**
     * Writes the subtitle line under one option and returns whether it is shown; bind uses the
     * result to add bottom padding to the last option only. The offer's display-only title takes
     * priority over the subtitle1 price text.
     */
    private fun bindSubtitle(
        item: ZMenuItem,
        strip: ZCustomisationCheckableStrip,
        outOfStockConfig: OutOfStockConfig?,
    ): Boolean {
        val offerPriceData = item.offerData?.displayOnlyTitle
        // subText only fills the displayed text when both price sources are absent; visibility
        // still depends on priceText1 alone, so an item with only subText keeps its subtitle
        // hidden.
        val priceText1 = offerPriceData?.text ?: item.displayPriceEntities?.subtitle1Data?.text
        // The custom subtitle font is ignored whenever subtitle1Data has text, even when the offer
        // title is the text actually displayed.
        strip.setShouldIgnoreCustomFontInSubtitle(!item.displayPriceEntities?.subtitle1Data?.text.isNullOrEmpty())
        // Enabled group: visibility follows item.isVisible and the out-of-stock subtitle is always
        // passed.
        if (customisationData?.isEnabled == true) {
            strip.setSubtitleData(
                item.isVisible,
                item.disabledText?.text ?: "",
                priceText1 ?: item.subText ?: "",
                outOfStockConfig?.itemSubtitle,
                outOfStockConfig?.inActiveColor,
                if (priceText1.isNullOrEmpty() || !item.isVisible) com.application.zomato.R.color.sushi_grey_500 else R.color.sushi_blue_400)
        } else {
            // Disabled group or no data: the visibility argument is always false, and the
            // out-of-stock subtitle is passed only for hidden items. In both branches the colour
            // is grey when there is no price text or the item is not visible, and blue otherwise.
            strip.setSubtitleData(
                false,
                item.disabledText?.text ?: "",
                priceText1 ?: item.subText ?: "",
                if (!item.isVisible) outOfStockConfig?.itemSubtitle else null,
                outOfStockConfig?.inActiveColor,
                if (priceText1.isNullOrEmpty() || !item.isVisible) com.application.zomato.R.color.sushi_grey_500 else R.color.sushi_blue_400)
        }
        // Hide the subtitle when there is no text for it
        return if (!priceText1.isNullOrEmpty()) {
            strip.showSubtitle(com.application.zomato.R.dimen.sushi_spacing_femto, com.application.zomato.R.dimen.sushi_spacing_base)
            true
        } else {
            strip.hideSubtitle()
            false
        }
    }

    /**
     * Replaces every child of radioGroup from data.zMenuGroup.items, so no option view from an
     * earlier bind is reused. The order is: drop the old checked listener, rebuild the children,
     * then attach a new checked listener, or a click listener for a disabled group.
     */
    fun bind(
        data: ChooseOneCustomisationData,
        buttonListener: SelectionListener<MenuCustomisationModel>?,
        itemColorConfig: CustomisationBottomSheetColorConfig.GroupColorConfig.ItemColorConfig?,
    ) {
        customisationData = data
        // The listener is detached before children are removed and check states are restored, so
        // no change the group reports during the rebuild reaches the listener from the previous
        // bind.
        radioGroup.setOnCheckedChangeListener(null)
        val items = data.zMenuGroup.items
        radioGroup.removeAllViews()

        // The cheapest price in the group is the base for delta prices; for example, prices 50, 80
        // and 120 give 50. With no items it stays Double.MAX_VALUE, but it is never read because
        // no option is built.
        val minimumItemPrice = let {
            var itemPrice = Double.MAX_VALUE
            items.forEach { item ->
                itemPrice = min(itemPrice, item.price)
            }
            itemPrice
        }

        items.forEachIndexed { pos, item ->

            val itemLayout = when {
                // Items without visible tags in groupItemConfig get a bare strip. A tagged item
                // gets a ZCheckableStripWithTags whose inner checkableStrip goes through the same
                // binding steps.
                CommonsHelper.isEmpty(data.groupItemConfig?.get(item.id)?.visibleTags) -> {
                    val outOfStockConfig = data.outOfStockConfig
                    ZCustomisationCheckableStrip(itemView.context, reverseLayout = data.reverseLayout).apply {
                        // setupCheckableStrip hides the subtitle, so it must run before
                        // bindSubtitle, which shows it again when there is price text.
                        setupCheckableStrip(item, this)

                        MenuItemStripHelper.bindItemDetails(item, this)
                        applySecondaryPrice(this, data, item, minimumItemPrice, data.outOfStockConfig)
                        val shouldItemRequestLayout = bindSubtitle(item, this, outOfStockConfig)
                        isChecked = item.isSelected
                        // The view id is the item's index in items; ItemCheckedListener relies on
                        // this to map checkedId back to the item.
                        id = pos

                        // handle the padding here
                        setPadding(
                            if (data.reverseLayout) {
                                // Left and right padding swap with reverseLayout: page-side
                                // spacing goes on the left when reversed and on the right
                                // otherwise. Base bottom padding is added only to the last option,
                                // and only when its subtitle is shown.
                                ResourceUtils.getDimensionPixelSize(com.application.zomato.R.dimen.sushi_spacing_page_side)
                            } else {
                                ResourceUtils.getDimensionPixelSize(com.application.zomato.R.dimen.sushi_spacing_mini)
                            },
                            0,
                            if (data.reverseLayout) {
                                ResourceUtils.getDimensionPixelSize(com.application.zomato.R.dimen.sushi_spacing_mini)
                            } else {
                                ResourceUtils.getDimensionPixelSize(com.application.zomato.R.dimen.sushi_spacing_page_side)
                            },
                            if (shouldItemRequestLayout && pos == data.zMenuGroup.items.size - 1) {
                                ResourceUtils.getDimensionPixelSize(com.application.zomato.R.dimen.sushi_spacing_base)
                            } else {
                                0
                            }
                        )
                        applyTextColors(this, item, itemColorConfig)
                    }
                }
                else -> {
                    val outOfStackConfig = data.outOfStockConfig
                    ZCheckableStripWithTags(itemView.context, reverseLayout = data.reverseLayout).apply {
                        // The wrapper gets the item's gradient and tags, plus fixed base vertical
                        // and mini horizontal padding through LayoutConfigData.
                        setConfigData(
                            ZCheckableStripWithTags.CheckableConfigData(
                                data.groupItemConfig?.get(item.id)
                                    ?.gradientColorData,
                                data.groupItemConfig?.get(item.id)?.visibleTags,
                                LayoutConfigData(
                                    topPadding = R.dimen.sushi_spacing_base,
                                    bottomPadding = R.dimen.sushi_spacing_base,
                                    startPadding = R.dimen.sushi_spacing_mini,
                                    endPadding = R.dimen.sushi_spacing_mini,
                                ),
                            ),
                        )

                        // The collapse design applies only to the last option, and only when that
                        // option has gradientColorData.
                        val showCollapseItemDesign =
                            data.groupItemConfig
                                ?.get(item.id)
                                ?.gradientColorData != null && pos == data.zMenuGroup.items.size - 1
                        if (showCollapseItemDesign) {
                            // The collapsed background is applied when the group has no
                            // collapseData or when the item count does not exceed collapseCount.
                            // For example, 5 items with collapseCount 3 give diff 2 and no
                            // background; with collapseCount 5, diff is 0 and the background is
                            // applied.
                            val showCollapsedBackground = with(data.zMenuGroup) {
                                val size = items?.size ?: 0
                                val collapseCount = collapseData?.collapseCount ?: 0
                                val diff = size - collapseCount
                                collapseData == null || diff <= 0
                            }

                            if (showCollapsedBackground) {
                                AtomicViewUtils.applyBackground(this, MenuCartUIHelper.collapsedItemBackground)
                            }
                        }

                        // Both the wrapper and its inner strip receive the index id.
                        id = pos

                        // If the wrapper has no inner strip, the option is added without name,
                        // price, subtitle or check state.
                        checkableStrip?.let { strip ->

                            setupCheckableStrip(item, strip)

                            MenuItemStripHelper.bindItemDetails(
                                item,
                                strip,
                            )
                            applySecondaryPrice(
                                strip,
                                data,
                                item,
                                minimumItemPrice,
                                data.outOfStockConfig
                            )
                            val shouldItemRequestLayout = bindSubtitle(item, strip, outOfStackConfig)
                            strip.isChecked = item.isSelected
                            strip.id = pos

                            // handle the padding here
                            strip.setPadding(
                                if (data.reverseLayout) {
                                    ResourceUtils.getDimensionPixelSize(com.application.zomato.R.dimen.sushi_spacing_page_side)
                                } else {
                                    ResourceUtils.getDimensionPixelSize(com.application.zomato.R.dimen.sushi_spacing_mini)
                                },
                                0,
                                if (data.reverseLayout) {
                                    ResourceUtils.getDimensionPixelSize(com.application.zomato.R.dimen.sushi_spacing_mini)
                                } else {
                                    ResourceUtils.getDimensionPixelSize(com.application.zomato.R.dimen.sushi_spacing_page_side)
                                },
                                if (shouldItemRequestLayout && pos == data.zMenuGroup.items.size - 1) {
                                    ResourceUtils.getDimensionPixelSize(com.application.zomato.R.dimen.sushi_spacing_base)
                                } else {
                                    0
                                }
                            )
                            applyTextColors(
                                strip,
                                item,
                                itemColorConfig
                            )
                        }
                    }
                }
            }

            // Layout params for the option view. A customisation tag below sets a negative top
            // margin on these params, which pulls the option up toward the tag.
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

            // Each tag becomes its own child of radioGroup, added just before its option, so child
            // indices stop matching item positions and only view ids do. The tag is shown as
            // enabled only when the item is visible and the group is enabled.
            item.customisationTag?.let { tag ->
                val tagView = MenuCartUIHelper.getCustomisationTagView(
                    tag,
                    LayoutInflater.from(itemView.context),
                    radioGroup,
                    data.reverseLayout,
                    item.isVisible && data.isEnabled == true,
                )
                params.topMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini_negative)
                radioGroup.addView(tagView)
            }

            // A null isEnabled counts as enabled here, unlike bindSubtitle, where only true
            // counts.
            itemLayout.isClickable = data.isEnabled != false

            // add the view to the radio group
            radioGroup.addView(
                itemLayout,
                params,
            )
        }

        // This is null when no child was added, which skips the first-child margin below.
        val optionSectionItem = if (radioGroup.childCount > 0) radioGroup else null

        // Child 0 may be a tag view rather than an option, so the nano margin is applied only when
        // child 0 is a SushiCheckableStrip and the first item has an image URL.
        optionSectionItem?.getChildAt(0)?.let { firstChild ->
            val firstItem = ListUtils2.getSafe(0, items)
            if (!firstItem?.imageUrl.isNullOrBlank()) {
                if (firstChild is SushiCheckableStrip) {
                    AtomicViewUtils.setMarginRes(firstChild, null, R.dimen.sushi_spacing_nano)
                }
            }
        }

        // Only an explicit false disables selection. In that case no checked listener is attached,
        // and clicks on the group go to a DispatchingClickListener built with this holder; null or
        // true attaches ItemCheckedListener instead.
        if (data.isEnabled == false) {
            radioGroup.setOnCheckedChangeListener(null)
            radioGroup.setOnClickListener(
                DispatchingClickListener(
                    this,
                    0
                )
            )
        } else {
            radioGroup.setOnCheckedChangeListener(ItemCheckedListener(items, data, buttonListener))
        }
    }

    /**
     * Common setup for both option kinds: text appearances, a base-spacing text margin on the side
     * chosen by the strip's reverseLayout, the item name, the theme control colour, and a hidden
     * subtitle that bindSubtitle may show later.
     */
    private fun setupCheckableStrip(item: ZMenuItem, strip: ZCustomisationCheckableStrip) {
        strip.apply {
            setCompoundTextAppearance(com.application.zomato.R.style.MenuCustomizationCheckStyle)
            setSecondaryTextAppearance(com.application.zomato.R.style.MenuCustomizationCheckStyle)

            if (reverseLayout) {
                CheckableStripExtensions.setTextMargins(
                    this,
                    ResourceUtils.getDimensionPixelSize(com.application.zomato.R.dimen.sushi_spacing_base),
                    0
                )
            } else {
                CheckableStripExtensions.setTextMargins(
                    this,
                    0,
                    ResourceUtils.getDimensionPixelSize(com.application.zomato.R.dimen.sushi_spacing_base)
                )
            }
            primaryText = item.name
            controlColor = ResourceUtils.getColorFromAttr(R.attr.themeColor400)
            hideSubtitle()
        }
    }

    /**
     * The colour config wins when the selected or unselected colour resolves: it is set on primary
     * and secondary text and the method returns early, leaving the compound-button colour and
     * typeface untouched. Otherwise all three texts use textColorPrimary, and the name is bold
     * only for a selected, visible item.
     */
    private fun applyTextColors(
        strip: ZCustomisationCheckableStrip,
        item: ZMenuItem,
        itemColorConfig: CustomisationBottomSheetColorConfig.GroupColorConfig.ItemColorConfig?,
    ) {
        run {
            val context = itemView.context ?: return@run

            val color = AtomicViewUtils.resolveColorData(
                context,
                if (item.isSelected) itemColorConfig?.activeTextColor else itemColorConfig?.inactiveTextColor
            )?.toInt()

            color?.let {
                strip.setPrimaryTextColor(it)
                strip.setSecondaryTextColor(it)
                return
            }
        }

        strip.setPrimaryTextColor(ResourceUtils.getColorFromAttr(android.R.attr.textColorPrimary))
        strip.setSecondaryTextColor(ResourceUtils.getColorFromAttr(android.R.attr.textColorPrimary))
        strip.setCompoundButtonTextColor(ResourceUtils.getColorFromAttr(android.R.attr.textColorPrimary))
        strip.setTextViewTypeFace(if (item.isSelected && item.isVisible) Typeface.BOLD else Typeface.NORMAL)
    }

    /**
     * Fills the option's secondary price text. In delta mode the price is relative to the cheapest
     * option: with a minimum of 50, an 80 item shows the formatted 30, while the 50 item shows
     * nothing because formatPrice returns empty for zero.
     */
    private fun applySecondaryPrice(
        strip: ZCustomisationCheckableStrip,
        data: ChooseOneCustomisationData,
        item: ZMenuItem,
        minimumItemPrice: Double,
        oosConfig: OutOfStockConfig?
    ) {
        if (data.enableDeltaPriceCustomisation) {
            val deltaPrice = formatPrice(item.price - minimumItemPrice, data)
            // Out-of-stock items with an oosConfig get the price coloured with inActiveColor, or
            // sushi_grey_600 when that colour does not resolve; both the plain text and the
            // spanned text are set on the strip.
            if (!item.isVisible && oosConfig != null) {
                val spannableDeltaPriceString = SpannableString(deltaPrice)
                val priceColor = AtomicViewUtils.getColorFromColorData(
                    itemView.context,
                    oosConfig.inActiveColor
                )?.toInt()
                    ?: ResourceUtils.getColor(com.application.zomato.R.color.sushi_grey_600)
                spannableDeltaPriceString.setSpan(
                    ForegroundColorSpan(priceColor),
                    0,
                    spannableDeltaPriceString.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                strip.setSecondaryText(spannableDeltaPriceString.toString())
                strip.setSpannableToSecondaryTextView(spannableDeltaPriceString)
            } else {
                strip.setSecondaryText(deltaPrice)
            }
        } else {
            // Without delta mode, items without prefix text show their full price with the same
            // out-of-stock colouring. Items with prefix text hand the prefix, price, oosConfig and
            // visibility to setPriceWithPrefix instead.
            if (item.displayPriceEntities?.prefixText?.text.isNullOrEmpty()) {
                val priceText = formatPrice(item.price, data)
                if (!item.isVisible && oosConfig != null) {
                    val spannablePriceString = SpannableString(priceText)
                    val priceColor = AtomicViewUtils.getColorFromColorData(
                        itemView.context,
                        oosConfig.inActiveColor
                    )?.toInt()
                        ?: ResourceUtils.getColor(com.application.zomato.R.color.sushi_grey_600)
                    spannablePriceString.setSpan(
                        ForegroundColorSpan(priceColor),
                        0,
                        spannablePriceString.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    strip.setSecondaryText(spannablePriceString.toString())
                    strip.setSpannableToSecondaryTextView(spannablePriceString)
                } else {
                    strip.setSecondaryText(priceText)
                }
            } else {
                val secondaryText = formatPrice(item.price, data)
                strip.setPriceWithPrefix(
                    AtomicViewUtils.getSpannedText(
                        strip.context,
                        item.displayPriceEntities?.prefixText?.text ?: ""
                    )?.toString(),
                    secondaryText,
                    oosConfig,
                    item.isVisible
                )
            }
        }
    }

    /**
     * A zero price becomes an empty string, so free options, and the cheapest option in delta
     * mode, show no price. Any other price goes through ZUtil.getPriceString with the group's
     * currency, suffix flag and delta flag.
     */
    private fun formatPrice(price: Double, data: ChooseOneCustomisationData): String {
        return if (price == 0.0) ""
        else ZUtil.getPriceString(
            price,
            data.currency,
            data.isCurrencySuffix,
            data.enableDeltaPriceCustomisation
        )
    }

    /**
     * Turns radio-group check changes into SelectionListener calls, using the item list and data
     * captured at bind time.
     */
    private class ItemCheckedListener(
        private val items: ArrayList<ZMenuItem>,
        private val data: ChooseOneCustomisationData,
        private val callback: SelectionListener<MenuCustomisationModel>?,
    ) : CheckableRadioGroup.OnCheckedChangeListener {

        override fun onCheckedChanged(group: CheckableRadioGroup, checkedId: Int, isChecked: Boolean) {

            // checkedId is the view id set in bind, which is the item's index; an id outside items
            // throws IndexOutOfBoundsException.
            val item = items[checkedId]
            // The model carries the item's current isSelected value, with false as its last
            // argument.
            val model = MenuCustomisationModel(
                item,
                data.zMenuGroup,
                data.currency,
                data.isCurrencySuffix,
                item.isSelected,
                false
            )
            // A false isChecked goes to onItemUnchecked, and a true one to onItemChecked.
            if (!isChecked) {
                callback?.onItemUnchecked(model)
            } else {
                callback?.onItemChecked(model)
            }
        }
    }

    /**
     * Reports the last bound group and its data index to listener; it does nothing before the
     * first bind or when listener is null.
     */
    fun dispatchItemSelected() {
        customisationData?.let {
            listener?.onItemSelected(it.zMenuGroup, it.index)
        }
    }
}
