/*
 * Renders a single-choice customisation group as a radio group of image strips and reports check
 * changes outward. bind clears and rebuilds every strip from ChooseOneCustomizationV3Data: price
 * text (full, or relative to the cheapest item), out-of-stock styling, image size, an optional tag
 * view and the check state. It then installs ChooseOneCheckListener when the group is enabled, or
 * a click listener when it is disabled. ChooseOneCheckListener maps a checked strip id back to its
 * ZMenuItem and passes it to the ButtonSetListener. customisationData keeps the last bound data so
 * that notifySelection can later forward the group to ChooseOneListener.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.npsreview.view.MultiTouchListener
import com.daldelia.quickdelivery.ui.screens.print.views.printknowmorebottomsheet.MultiActionClickListener
import com.library.zomato.ordering.data.ModifierItemConfigData
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseOneCustomizationV3Data
import com.library.zomato.ordering.order.menucustomization.models.MenuCustomisationModel
import com.library.zomato.ordering.utils.ZUtil
import com.library.zomato.ordering.utils.ZUtilKT
import com.library.zomato.ordering.views.ZCheckableStripWithImageV3
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.buttonSet.ButtonSetListener
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageFilter
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.molecules.ZCheckableStripRadioGroupV2
import com.zomato.ui.atomiclib.molecules.ZCheckableStripV2
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import kotlin.math.min

class ChooseOneViewHolder(itemView: View, val listener: ChooseOneListener?) :
    RecyclerView.ViewHolder(itemView) {
    val radioGroup: ZCheckableStripRadioGroupV2

    /**
     * Last data passed to bind. It is null until the first bind, and notifySelection does nothing
     * while it is null.
     */
    var customisationData: ChooseOneCustomizationV3Data? = null

    /**
     * Upward callbacks for the holder; in the code shown, only notifySelection calls into it,
     * through onGroupSelected.
     */
    interface ChooseOneListener {
        fun onReset()

        fun onGroupSelected(
            group: ZMenuGroup,
            indexInContainer: Int,
            groupItemConfig: HashMap<String, ModifierItemConfigData>?
        )
    }

    init {
        radioGroup = itemView.findViewById<ZCheckableStripRadioGroupV2>(R.id.radio_group)
    }

    fun bind(
        chooseOneCustomisationData: ChooseOneCustomizationV3Data,
        buttonSetListener: ButtonSetListener<MenuCustomisationModel?>?
    ) {
        customisationData = chooseOneCustomisationData
        val radioGroup = this.radioGroup
        // Detaches the previous listener before the strips are rebuilt, so check states set on the
        // new strips can't be reported through a listener holding the earlier bind's items.
        radioGroup.setOnCheckedChangeListener(null)
        val items =
            chooseOneCustomisationData.zMenuGroup.items
        radioGroup.removeAllViews()
        var index = 0

        var index1 = 0
        // Cheapest item price, used only for delta pricing. For an empty item list it stays at
        // Double.MAX_VALUE, but the second loop then never runs.
        var miniPrice: Double = Double.Companion.MAX_VALUE
        for (item in items) {
            miniPrice = min(miniPrice, item.price)
        }

        for (item in items) {
            // An item counts as out of stock on its own itemState, or when the whole group is
            // flagged out of stock.
            val isItemOutOfStock = item.itemState == "out_of_stock"
            val outOfStock =
                isItemOutOfStock || chooseOneCustomisationData.isOutOfStock
            val stripData =
                ZCheckableStripWithImageV3.ZCheckableStripWithImageV3Data(outOfStock)
            val strip = ZCheckableStripWithImageV3(
                itemView.context,
                null,
                0,
                0,
                0
            )
            strip.setStripConfigurationData(stripData)

            //textdata
            val titleTextData = TextData(
                item.name,
                null,
                TextSizeData(
                    "regular",
                    "300"
                )
            )

            val offerTextData =
                item.offerData?.offerTitle

            //------ sub text --------//
            val subtext = if (isItemOutOfStock) {
                // The out-of-stock text replaces the subtext only for item-level stock; a
                // group-level flag keeps the item's own subText.
                TextData(ResourceUtils.getString(R.string.ordersdk_menu_out_of_stock))
            } else {
                TextData(item.subText)
            }

            //------ price --------//
            var priceData: TextData? = null
            if (!isItemOutOfStock || !chooseOneCustomisationData.isOutOfStock) {
                priceData = TextData(
                    (if (chooseOneCustomisationData.enableDeltaPriceCustomisation && chooseOneCustomisationData.zMenuGroup.min > 0) {
                        formatPrice(
                            item.price - miniPrice,
                            chooseOneCustomisationData
                        )
                    } else {
                        // Otherwise the full price is shown, and the item's prefix text (passed
                        // through getFormattedText) is attached when it is set. A zero price still
                        // formats to an empty string before the prefix is added.
                        if (!item.displayPriceEntities?.prefixText?.text.isNullOrEmpty()) {
                            val formattedPrice = formatPrice(
                                item.price,
                                chooseOneCustomisationData
                            )
                            ZUtilKT.addPrefixToPrice(
                                AtomicViewUtils.getFormattedText(
                                    itemView.context,
                                    item.displayPriceEntities?.prefixText?.text ?: ""
                                )
                                    ?.toString(),
                                formattedPrice
                            )
                        } else {
                            formatPrice(
                                item.price,
                                chooseOneCustomisationData
                            )
                        }
                    }) ?: "",
                    null,
                    TextSizeData(
                        "regular",
                        "300"
                    )
                )
            }

            val imageFilter =
                if (isItemOutOfStock || chooseOneCustomisationData.isOutOfStock) ImageFilter(
                    "grayscale",
                    null
                ) else null

            // The image spans the screen width minus the size_48 dimension, with its height fixed
            // at width / 1.72. For example, a width of 1032 px gives a height of 600 px.
            val itemImageWidth = ViewUtils.getScreenWidth() -
                    AtomicInitHolder.getDimensionPixelSize(R.dimen.size_48)
            val itemImageHeight = (itemImageWidth / 1.72f).toInt()

            val primaryImageData =
                if (!item.imageUrl.isNullOrBlank()) ImageData(
                    item.imageUrl!!,
                    null,
                    null,
                    itemImageHeight,
                    itemImageWidth,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    imageFilter,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                ).also { _image ->
                    _image.imageDimensionInterface = FixedImageDimensions(
                        itemImageHeight, itemImageWidth
                    )
                } else null
            val dietaryImageData =
                item.resultantDietaryTagUrl?.let { ImageData(it) }

            strip.setPrimaryImageData(primaryImageData)

            strip.setBaseStripData(
                ZCheckableStripV2.ZCheckableStripV2Data(
                    titleTextData,
                    subtext,
                    dietaryImageData,
                    priceData,
                    null,
                    offerTextData
                )
            )
            strip.setEnableStatus(chooseOneCustomisationData.isEnabled)
            // Only the last item can get lastStripBackground. That happens when its
            // groupItemConfig entry has gradient data and either there is no collapse data or
            // collapseCount covers every item; for example, 3 items with collapseCount 3 leaves 0
            // visible.
            if (index1 == chooseOneCustomisationData.zMenuGroup.items.size - 1) {
                if (chooseOneCustomisationData.groupItemConfig?.get(item.id)?.gradientColorData != null) {
                    val collapseCount =
                        chooseOneCustomisationData.zMenuGroup.collapseData?.collapseCount ?: 0
                    val isVisibleItem =
                        (chooseOneCustomisationData.zMenuGroup.items?.size
                            ?: 0) - collapseCount > 0
                    if (chooseOneCustomisationData.zMenuGroup.collapseData == null || !isVisibleItem) {
                        AtomicViewUtils.applyBackground(
                            strip,
                            MenuCartUIHelper.lastStripBackground
                        )
                    }
                }
            }
            strip.setBaseStripCheckStatus(item.isSelected && !chooseOneCustomisationData.isOutOfStock)
            // The check id is the item's position in items. ChooseOneCheckListener indexes mItems
            // with it, and tag views don't shift it because they aren't strips.
            strip.setBaseStripCheckId(index1)
            val lp =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            val customisationTag = item.customisationTag
            // The tag view is added just before its strip, and that strip's top margin is set from
            // sushi_spacing_mini_negative.
            if (customisationTag != null) {
                val tagView = MenuCartUIHelper.getCustomisationTagView(
                    customisationTag,
                    LayoutInflater.from(itemView.context),
                    radioGroup,
                    chooseOneCustomisationData.reverseLayout,
                    item.isVisible && (chooseOneCustomisationData.isEnabled == true)
                )
                lp.topMargin =
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini_negative)
                radioGroup.addView(tagView)
            }
            // A null isEnabled counts as enabled for clickability and listener choice. The tag
            // view's last argument, however, needs isEnabled to be exactly true.
            strip.isClickable = chooseOneCustomisationData.isEnabled != false
            if (chooseOneCustomisationData.isEnabled == false) {
                strip.setOnTouchListener(
                    MultiTouchListener(
                        this,
                        1
                    )
                )
            } else {
                strip.setOnTouchListener(null)
            }
            radioGroup.addView(strip, lp)
            // Only the last strip gets base bottom spacing; the strips above it get 0, so
            // consecutive strips stack without extra gaps.
            AtomicViewUtils.applySpacing(
                strip,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_base,
                if (index == items.size - 1) R.dimen.sushi_spacing_base else R.dimen.dimen_0
            )
            index++
            index1++
        }

        // A disabled group gets no check listener at all, so taps reach only the group's click
        // listener.
        if (chooseOneCustomisationData.isEnabled == false) {
            radioGroup.setOnCheckedChangeListener(null)
            radioGroup.setOnClickListener(
                MultiActionClickListener(
                    this,
                    14
                )
            )
        } else {
            radioGroup.setOnCheckedChangeListener(
                ChooseOneCheckListener(
                    items,
                    chooseOneCustomisationData,
                    buttonSetListener
                )
            )
        }
    }

    /**
     * Forwards the last bound group, its index and its item config. It is a no-op before bind or
     * when no listener was given.
     */
    fun notifySelection() {
        if (customisationData != null && listener != null) {
            listener.onGroupSelected(
                customisationData!!.zMenuGroup,
                customisationData!!.index,
                customisationData!!.groupItemConfig
            )
        }
    }

    /**
     * Holds the item list from the bind that created it, so ids are resolved against that bind's
     * items.
     */
    class ChooseOneCheckListener(
        private val mItems: ArrayList<ZMenuItem>,
        private val customisationData: ChooseOneCustomizationV3Data,
        private val buttonSetListener: ButtonSetListener<MenuCustomisationModel?>?
    ) : ZCheckableStripRadioGroupV2.OnCheckedChangeListener {
        override fun onCheckedChanged(group: ZCheckableStripRadioGroupV2, checkableId: Int, isChecked: Boolean) {
            // Relies on check ids being positions in mItems as set in bind; an id outside the list
            // makes get throw.
            val data = mItems.get(checkableId)

            // The model carries the item's stored isSelected flag, not isChecked; isChecked only
            // picks which ButtonSetListener method is called.
            val menuCustomisationModel =
                MenuCustomisationModel(
                    data,
                    customisationData.zMenuGroup,
                    customisationData.currency,
                    customisationData.isCurrencySuffix,
                    data.isSelected,
                    false
                )
            if (isChecked) {
                if (buttonSetListener != null) {
                    buttonSetListener.onItemChecked(menuCustomisationModel)
                }
            } else {
                if (buttonSetListener != null) {
                    buttonSetListener.onItemUnchecked(menuCustomisationModel)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun formatPrice(price: Double, data: ChooseOneCustomizationV3Data): String {
            // A zero price, such as the cheapest item under delta pricing, renders as an empty
            // string rather than a formatted zero. Otherwise the fourth argument repeats bind's
            // delta-pricing condition.
            if (price == 0.0) return ""
            return ZUtil.formatPriceWithCurrency(
                price,
                data.currency,
                data.isCurrencySuffix,
                data.enableDeltaPriceCustomisation && data.zMenuGroup.min > 0
            )!!
        }
    }
}
