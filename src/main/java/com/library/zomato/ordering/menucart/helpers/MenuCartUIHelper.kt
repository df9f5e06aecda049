package com.library.zomato.ordering.menucart.helpers

import android.content.Context
import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.data.AbsoluteOffer
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.PercentageOffer
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.customisation.StepperAdditionLimitType
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.data.IdentificationDataProvider
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import java.math.BigDecimal

/**
 * How the menu and cart screens show prices and update their rows.
 */
object MenuCartUIHelper {

    /**
     * A price with its currency. With [removeTrailingZeros] a whole amount shows no decimals
     * ("₹120"); otherwise two ("₹120.00").
     */
    @JvmStatic
    fun getFormattedPrice(price: Double, currency: String?, isCurrencySuffix: Boolean, removeTrailingZeros: Boolean): String {
        if (removeTrailingZeros) return ZUtil.formatPrice(currency, price, isCurrencySuffix)
        val amount = String.format(java.util.Locale.US, "%.2f", price)
        val symbol = currency ?: ""
        return if (isCurrencySuffix) "$amount $symbol" else symbol + amount
    }

    /** Whether the cart opens as a half sheet (cart config mode "half_sheet") rather than as a full page. */
    @JvmStatic
    fun isHalfSheetCart(cartConfigMode: String?): Boolean = cartConfigMode == "half_sheet"

    /** An amount as a plain number for a request parameter: 120.0 gives "120", 120.5 "120.5". */
    @JvmStatic
    fun formatAmount(amount: Double): String = BigDecimal.valueOf(amount).stripTrailingZeros().toPlainString()

    /** Hands [payload] to the row whose snippet has the identification id [id], if it is listed. */
    @JvmStatic
    fun notifyItemWithId(adapter: UniversalAdapter?, id: String?, payload: Any?) {
        if (adapter == null || id == null) return
        val index = adapter.items.indexOfFirst { (it as? IdentificationDataProvider)?.identificationData?.id == id }
        if (index >= 0) adapter.notifyItemChanged(index, payload)
    }

    /** The same as [notifyItemWithId]: the snippet with the id gets the payload. */
    @JvmStatic
    fun notifySnippetPayload(adapter: UniversalAdapter?, snippetId: String?, payload: Any?) {
        notifyItemWithId(adapter, snippetId, payload)
    }

    /** A cart dish's cooking instructions, blank ones dropped, and the same joined one to a line. */
    @JvmStatic
    fun getItemInstructionsData(itemInstructions: List<String>?): Pair<List<String>, String> {
        val instructions = itemInstructions.orEmpty().map { it.trim() }.filter { it.isNotEmpty() }
        return Pair(instructions, instructions.joinToString("\n"))
    }

    /** A text view that lists [instructions], one to a line. */
    @JvmStatic
    fun getInstructionsView(context: Context, instructions: List<String>): View =
        ZTextView(context).apply {
            AtomicViewUtils.setTextDataWithOptions(this, ZTextData.create(type = 12,
                text = getItemInstructionsData(instructions).second, textColorRes = R.color.sushi_grey_600))
        }

    /** What an offer takes off: a percentage offer's percentage, an absolute offer's amount, else 0. */
    @JvmStatic
    fun getOfferDiscountValue(offer: BaseOfferData?): Double = when (offer) {
        is PercentageOffer -> offer.discountPercentage
        is AbsoluteOffer -> offer.discountAmount
        else -> 0.0
    }

    /** The price a dish had before its discount, struck through beside the price; none without a discount. */
    @JvmStatic
    fun getOriginalPriceText(item: MenuItemData?): TextData? {
        if (item == null || item.discountPrice.isNullOrBlank()) return null
        return TextData(getFormattedPrice(item.price, item.currency, false, true))
    }

    /** What one of the dish costs now: its discounted price where it has one, else its price. */
    @JvmStatic
    fun getFinalUnitPriceText(item: MenuItemData?): String? {
        if (item == null) return null
        return item.discountPrice?.takeIf { it.isNotBlank() } ?: getFormattedPrice(item.price, item.currency, false, true)
    }

    /**
     * Whether one more of [item] may be added to [group]: the group's limit and its most when the
     * options taken already fill it (a most of 0 is no limit), else no limit and no value.
     */
    @JvmStatic
    fun getAdditionLimitData(group: ZMenuGroup, item: ZMenuItem): Pair<StepperAdditionLimitType?, Int?> {
        val taken = group.items.orEmpty().sumOf { it.quantity }
        return if (group.max > 0 && taken >= group.max) Pair(StepperAdditionLimitType.GROUP_MAX, group.max) else Pair(null, null)
    }
}
