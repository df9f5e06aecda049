package com.library.zomato.ordering.menucart.viewmodels

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.library.zomato.ordering.data.OpenAddOnRecommendationModel
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.repo.CartDataRepository
import com.library.zomato.ordering.utils.ZUtil

/**
 * The add-ons picked in the add-on sheet before they go to the cart of [cartRepo]: [selectedItems] are the
 * picked lines by dish id; checkout is tracked only when something was picked. The sheet recommends add-ons
 * for the dish [parentItemId]; [enableV2Tracking] sends its item events in the second (richer) form.
 */
class AddOnHelper(
    val cartRepo: CartDataRepository,
    private val enableV2Tracking: Boolean = false,
    val parentItemId: String? = null,
) {

    val selectedItems: HashMap<String, ArrayList<OrderItem>> = HashMap()

    fun getCount(): Int = cartRepo.getCartItemCount(selectedItems)

    fun getSelectedItemCount(): Int = getCount()

    val selectedItemsCount: Int
        get() = getCount()

    fun shouldTrackCheckout(): Boolean = selectedItems.isNotEmpty()

    fun resetSelections() {
        selectedItems.clear()
    }

    fun shouldEnableV2(): Boolean = enableV2Tracking

    /** The menu category that lists [parentItemId], once the menu has come. */
    val categoryId: String?
        get() = cartRepo.curatorModel?.menuInfo?.menus.orEmpty()
            .flatMap { it.categories.orEmpty() }
            .firstOrNull { category -> category.items.orEmpty().any { it.id == parentItemId } }
            ?.id

    /** The carousel the sheet shows: add-ons for one dish, or for the whole cart. */
    fun getCarouselType(): String = if (parentItemId != null) "item_add_ons" else "cart_add_ons"

    /** The rich-content version the server gave the recommended dish [itemId], if any. */
    fun getRichContentVersion(model: OpenAddOnRecommendationModel, itemId: String): String? =
        model.richContentVersions?.get(itemId)

    /**
     * The picked add-ons' total as price text in the parent dish's currency: [extraCost] is added to the
     * total before discounts and [extraDiscountedCost] to the discounted total. With [showOriginalCost] a
     * higher undiscounted total is shown struck through before it; [isWholeText] sets it in bold, as when
     * it is the button's only text.
     */
    fun getCostString(extraCost: Double, extraDiscountedCost: Double, showOriginalCost: Boolean, isWholeText: Boolean): Spannable {
        val parentItem = cartRepo.menuMap[parentItemId]
        val currency = parentItem?.currency
        val isSuffix = parentItem?.isCurrencySuffix ?: false
        val cost = cartRepo.getLocalSubtotal(selectedItems) + extraCost
        val discountedCost = cartRepo.getDiscountedSubtotal(selectedItems) + extraDiscountedCost
        val text = SpannableStringBuilder()
        if (showOriginalCost && cost > discountedCost) {
            text.append(ZUtil.formatPriceWithCurrency(cost, currency, isSuffix, false), StrikethroughSpan(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.append(" ")
        }
        text.append(ZUtil.formatPriceWithCurrency(discountedCost, currency, isSuffix, false))
        if (isWholeText) text.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return SpannableString(text)
    }

    /** Tracks an [eventType] ("impression", "tap") of the recommended dish [itemId] in its second form. */
    fun trackV2Event(eventType: String, itemId: String, categoryId: String, price: String, position: String,
                     richContentVersion: String?, hasImage: Boolean, source: String?) {
        val builder = CustomEventMetrics.Builder()
        builder.eventName = "O2MenuInterstitialItem_$eventType"
        builder.var1 = cartRepo.resId.toString()
        builder.var2 = itemId
        builder.var3 = categoryId
        builder.var4 = price
        builder.var5 = position
        builder.var6 = listOfNotNull(richContentVersion, hasImage.toString(), source).joinToString(",")
        builder.send()
    }

    /** Tracks a tap ([isClick]) or an impression of the recommended dish [itemId] of the menu [menuName]. */
    fun trackEvent(isClick: Boolean, itemId: String, menuName: String, position: String, carouselType: String?) {
        val builder = CustomEventMetrics.Builder()
        builder.eventName = if (isClick) "O2MenuInterstitialItemTapped" else "O2MenuInterstitialItemImpression"
        builder.var1 = cartRepo.resId.toString()
        builder.var2 = itemId
        builder.var3 = menuName
        builder.var4 = position
        builder.var5 = carouselType
        builder.send()
    }

    companion object {
        /** The picked lines as "item id x quantity" entries; [includeNames] adds each line's name. */
        @JvmStatic
        fun getItemArrayAsString(items: HashMap<String, ArrayList<OrderItem>>?, includeNames: Boolean): String? {
            val lines = MenuCartHelper.getAllItems(items)
            if (lines.isEmpty()) return null
            return lines.joinToString(",", "[", "]") { line ->
                val name = if (includeNames) ":" + line.item_name else ""
                "${line.item_id}x${line.quantity}$name"
            }
        }
    }
}
