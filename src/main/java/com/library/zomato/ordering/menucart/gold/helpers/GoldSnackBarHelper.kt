/*
 * Builds the snack bar message and title for the gold offer in the menu cart, and separately
 * computes a gold discount for an offer. buildSnackBarInfo looks up the menu's data for the cart's
 * gold state. It then picks one message, first match wins: a salt discount message once the
 * minimum order is met, an incomplete-cart message, an amount-left message, or an empty string.
 * Amounts are formatted in the menu's currency and put into templates through the "@@" token or
 * the "var1" key. makeZTextData and calculateGoldDiscount share no state with buildSnackBarInfo.
 */
package com.library.zomato.ordering.menucart.gold.helpers

import com.library.zomato.ordering.data.AbsoluteOffer
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.MinOrderOffer
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.PercentageOffer
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.gold.data.GoldUiConfigData
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.zomato.commons.helpers.CommonsHelper
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ListUtils2

object GoldSnackBarHelper {

    /**
     * Returns the message first, never null and empty when no case applies, and the title second,
     * which may be null; the title is the state's snack bar title unless the salt branch replaces
     * it.
     */
    @JvmStatic
    fun buildSnackBarInfo(
        cartGoldState: GoldState?,
        cart: HashMap<String, ArrayList<OrderItem>>,
        zMenuInfo: ZMenuInfo,
        cartTotal: Double,
        isSaltCardApplicable: Boolean,
        saltDiscountValue: Double,
        goldUiConfigData: GoldUiConfigData?
    ): Pair<String, TextData?> {
        val goldData = zMenuInfo.goldData
        // A state removed due to salt uses the data of the visible unlock state
        val goldState = if (cartGoldState == GoldState.UNLOCK_REMOVED_DUE_TO_SALT) GoldState.UNLOCK_VISIBLE else cartGoldState
        // Entries are matched by comparing each stateType with the enum's state string; with no
        // matching entry stateData is null and every message read from it falls back to empty.
        val stateData = goldData?.states?.firstOrNull { it.stateType == goldState?.state }
        var snackBarTitle: TextData? = stateData?.stateData?.snackBarData?.title
        // Both completed variants count as unlocked, which keeps the salt branch out and selects
        // the completed message in the third branch.
        val isUnlockCompleted = goldState == GoldState.UNLOCK_COMPLETED || goldState == GoldState.UNLOCK_COMPLETED_BUT_HIDDEN

        // Quantities are summed over all cart lines, so two units of one item count as 2.
        var totalQuantity = 0
        with (MenuCartHelper) {
            getCartItems(cart).forEach {
                totalQuantity += it.quantity
            }
        }

        var snackBarMessage: String? = ""
        val numSaltCardItems = GoldCartHelper.getGoldItemCount(cart)
        val goldGroupDiscount = GoldCartHelper.getGoldItemsTotal(cart)
        // Branches are checked in order, e.g. with the minimum order reached and salt applicable
        // the salt message shows even if fewer than two gold items are in the cart.
        if (!isUnlockCompleted && GoldCartHelper.isMinOrderReached(cart, cartTotal) && isSaltCardApplicable) {
            snackBarTitle = goldData?.saltDiscountTextData
            snackBarMessage = goldData?.saltDiscountTextData?.text
            val totalSavings = MenuCartUIHelper.getFormattedPrice(saltDiscountValue, zMenuInfo.getCurrency(), zMenuInfo.isCurrencySuffix, true)
            snackBarMessage = CommonsHelper.getNonNullString(snackBarMessage)
            // Every "@@" in the template is replaced by the formatted saving.
            snackBarMessage = GoldSnackBarHelper.replaceAmountPlaceholder(snackBarMessage, totalSavings)
            snackBarMessage = CommonsHelper.getNonNullString(snackBarMessage)

        } else if (totalQuantity > 0 && numSaltCardItems < 2) {
            // Reached when the cart has items but fewer than two gold items, whatever the cart
            // total.
            snackBarMessage = stateData?.stateData?.incompleteCartMessage
            snackBarMessage = CommonsHelper.getNonNullString(snackBarMessage)
        } else if (totalQuantity > 0 && goldGroupDiscount < cartTotal) {
            // The branch condition keeps this positive: a gold items total of 150 with a cart
            // total of 400 shows 250.
            val goldGroupDiscountInText = cartTotal - goldGroupDiscount
            val finalDiscountTitle = MenuCartUIHelper.getFormattedPrice(goldGroupDiscountInText, zMenuInfo.getCurrency(), zMenuInfo.isCurrencySuffix, true)
            // A non-blank state-specific template takes precedence over both config messages,
            // whichever unlock state applies.
            if (!stateData?.stateData?.minOrderRequirementMessage.isNullOrBlank()) {
                snackBarMessage = stateData?.stateData?.minOrderRequirementMessage
                snackBarMessage = GoldSnackBarHelper.replaceAmountPlaceholder(snackBarMessage, finalDiscountTitle)
                snackBarMessage = CommonsHelper.getNonNullString(snackBarMessage)
            } else if (isUnlockCompleted) {
                snackBarMessage = goldUiConfigData?.orderUnlockCompletedMessage?.text
                // Config messages take the amount through the "var1" placeholder instead of "@@".
                snackBarMessage = ListUtils2.replacePlaceholders(snackBarMessage, mapOf("var1" to finalDiscountTitle))
                // Keeps the returned pair carrying a string even when no config message exists.
                if (snackBarMessage == null) snackBarMessage = ""
            } else {
                snackBarMessage = goldUiConfigData?.orderGoldUnlockMessage?.text
                snackBarMessage = ListUtils2.replacePlaceholders(snackBarMessage, mapOf("var1" to finalDiscountTitle))
                if (snackBarMessage == null) snackBarMessage = ""
            }
        } else {
            // Reached for an empty cart, or when the gold items total is at least the cart total;
            // the title may still be non-null.
            snackBarMessage = ""
        }
        return Pair(snackBarMessage ?: "", snackBarTitle)
    }

    /**
     * Wraps the given text data and label in a ZTextData through the library's create factory with
     * fixed styling arguments, including the theme's primary text colour.
     */
    @JvmStatic
    fun makeZTextData(textData: TextData?, label: String?): ZTextData {
        return ZTextData.Companion.create(
            ZTextData.Companion,
            23,
            textData,
            label,
            null,
            null,
            null,
            null,
            android.R.attr.textColorPrimary,
            0,
            null,
            0,
            0,
            null,
            null,
            0,
            0,
            0,
            2,
            0,
            null,
            null,
            null,
            null,
            null,
            66846584
        )
    }

    /**
     * Sums unit_cost times quantity over gold-applicable items only, then raises that base to the
     * offer's minimum order when it is lower.
     */
    @JvmStatic
    fun calculateGoldDiscount(cart: HashMap<String, ArrayList<OrderItem>>, offerData: BaseOfferData) : Double {
        var total = 0.0
        for (orders in cart.values) {
            for (item in orders) {
                if (item.isGoldApplicable) {
                    total += ((item.unit_cost) * (item.quantity))
                }
            }
        }
        // Offers that are not a MinOrderOffer use 0, so the summed total is kept.
        val minOrderValue = (offerData as? MinOrderOffer)?.minOrder ?: 0
        total = if (total >= minOrderValue) {
            total
        } else {
            minOrderValue.toDouble()
        }

        val discountValue = MenuCartUIHelper.getOfferDiscountValue(offerData)
        // Example: gold items worth 80, a minimum order of 100 and a 10 percent offer give
        // 100*10/100 = 10; an absolute offer returns its value whatever the total, and any other
        // offer type returns 0.
        val totalDiscount = if (offerData is PercentageOffer) {
            (total*discountValue)/100f
        } else if (offerData is AbsoluteOffer) {
            discountValue
        } else {
            0.0
        }
        return totalDiscount
    }

    /**
     * Replaces every "@@" literally and case-sensitively; null in gives null out.
     */
    @JvmStatic
    fun replaceAmountPlaceholder(msg: String?, saveAmountString: String): String? {
        return if (msg != null) msg.replace("@@", saveAmountString, false) else null
    }
}
