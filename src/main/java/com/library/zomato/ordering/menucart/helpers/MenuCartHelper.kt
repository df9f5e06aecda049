package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import android.view.View
import com.library.zomato.ordering.data.OrderGroup
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.menucart.repo.MenuRepoConfig
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.video.ShareData

/**
 * Helpers of the menu and cart screens over their rows and cart items.
 */
class MenuCartHelper {
    companion object {
        /** Whether the row is a dish row of the menu. */
        @JvmStatic
        fun isMenuItemData(rvData: UniversalRvData?): Boolean = rvData is MenuItemData

        /** Whether a row left out by the menu's filters is a dish (and so counts as a hidden dish). */
        @JvmStatic
        fun filteredOutItemPredicate(rvData: UniversalRvData?): Boolean = rvData is MenuItemData

        /** The dish of a menu row, or null for any other row. */
        @JvmStatic
        fun getMenuItemData(rvData: UniversalRvData?): MenuItemData? = rvData as? MenuItemData

        /** Whether a row is a dish that can be ordered now (not out of stock). */
        @JvmStatic
        val isItemAvailable: (UniversalRvData?) -> Boolean = { rvData -> getMenuItemData(rvData)?.outOfStock == false }

        /** The picks of a cart dish as one line: its choice text, or its groups' items joined. */
        @JvmStatic
        fun getOrderItemDescription(orderItem: OrderItem): String =
            orderItem.choice_text?.takeIf { it.isNotBlank() }
                ?: orderItem.groups.orEmpty().flatMap { it.items.orEmpty() }.mapNotNull { it.item_name }.joinToString(", ")

        /** Whether the dish was ordered with customisation groups. */
        @JvmStatic
        fun isCustomizable(orderItem: OrderItem): Boolean = !orderItem.groups.isNullOrEmpty()

        /** Keeps the time slot [slot] the user picked for this menu's order in [initModel]. */
        @JvmStatic
        fun setSelectedScheduleSlot(initModel: MenuCartInitModel, slot: String?) {
            initModel.selectedScheduleSlot = slot
        }

        /** Every cart item of [cartItems] (the lists of dishes by item id) in one list. */
        @JvmStatic
        fun getAllItems(cartItems: HashMap<String, ArrayList<OrderItem>>?): ArrayList<OrderItem> =
            ArrayList(cartItems?.values.orEmpty().flatten())

        /** The cart's items in one list; the same as [getAllItems]. */
        @JvmStatic
        fun getCartItems(cartItems: HashMap<String, ArrayList<OrderItem>>?): ArrayList<OrderItem> = getAllItems(cartItems)

        @JvmStatic
        fun getAllOrderItems(cartItems: HashMap<String, ArrayList<OrderItem>>?): ArrayList<OrderItem> = getAllItems(cartItems)

        /** The dishes of an order for an event: "id:quantity" of each, comma-separated. */
        @JvmStatic
        fun getOrderItemsString(items: List<OrderItem>?): String =
            items.orEmpty().joinToString(",") { "${it.item_id}:${it.quantity}" }

        /**
         * The cart line of a dish as picked: one of it when [isSingleQuantity], else its picked quantity, priced at its
         * base price, with each group's selected options; the line records the restaurant of [config].
         */
        @JvmStatic
        fun createOrderItem(menuItem: ZMenuItem, isSingleQuantity: Boolean, config: MenuRepoConfig?): OrderItem =
            OrderItem().apply {
                item_id = menuItem.id
                item_name = menuItem.name
                unit_cost = menuItem.price
                quantity = if (isSingleQuantity) 1 else menuItem.quantity
                currency = menuItem.currency
                imageUrl = menuItem.imageUrl
                resId = config?.resId
                groups = menuItem.groups?.filterNotNull()?.mapNotNull { group ->
                    val picked = group.items.orEmpty().filter { it != null && it.isSelected }
                    if (picked.isEmpty()) null else OrderGroup().apply {
                        group_id = group.id
                        name = group.name
                        items = ArrayList(picked.map { option ->
                            OrderItem().apply {
                                item_id = option.id
                                item_name = option.name
                                unit_cost = option.price
                                quantity = maxOf(option.quantity, 1)
                                total_cost = unit_cost * quantity
                            }
                        })
                    }
                }?.let { ArrayList(it) }
                total_cost = MenuCartSubtotalHelper.calculateSubtotal(listOf(this), null, false, true)
            }

        /** Whether the cart line is a dish sent as a gift. */
        @JvmStatic
        fun isGiftItem(orderItem: OrderItem?): Boolean = orderItem?.isGiftItem == true

        /** Whether two cart lines are the same dish with the same options picked in each group. */
        @JvmStatic
        fun isSameOrderItem(first: OrderItem?, second: OrderItem?): Boolean {
            if (first == null || second == null || first.item_id != second.item_id) return false
            fun picks(item: OrderItem) = item.groups.orEmpty().filterNotNull()
                .associate { group -> group.group_id to group.items.orEmpty().mapNotNull { it?.item_id }.sorted() }
                .filterValues { it.isNotEmpty() }
            return picks(first) == picks(second)
        }

        /**
         * Marks in [menuItem]'s groups the options the cart line [orderItem] picked, at their quantities, and the
         * others as not picked, so [createOrderItem] makes a line with the same picks; [config] is the restaurant's,
         * when known, and is not needed for the copy.
         */
        @JvmStatic
        fun copyOrderItemCustomisations(orderItem: OrderItem, menuItem: ZMenuItem, @Suppress("UNUSED_PARAMETER") config: MenuRepoConfig?) {
            menuItem.groups?.filterNotNull()?.forEach { group ->
                val picked = orderItem.groups.orEmpty().firstOrNull { it.group_id == group.id }?.items.orEmpty()
                group.items.orEmpty().filterNotNull().forEach { option ->
                    val line = picked.firstOrNull { it.item_id == option.id }
                    option.isSelected = line != null
                    option.quantity = line?.quantity ?: 0
                }
            }
        }

        /** Runs [callback] on taps of [view], a quick second tap ignored (see [DebouncedOnClickListener]). */
        @JvmStatic
        fun setDebouncedClickListener(view: View?, callback: ClickCallback) {
            view?.setOnClickListener(object : DebouncedOnClickListener() {
                override fun onDebouncedClick(view: View) = callback.onClick()
            })
        }

        /** What sharing a dish sends: its post body as the message; null when the dish has no share button. */
        @JvmStatic
        fun getShareData(shareButtonData: SocialButtonData?, sharePostBody: String?): ShareData? =
            shareButtonData?.let { ShareData(text = sharePostBody) }
    }
}
