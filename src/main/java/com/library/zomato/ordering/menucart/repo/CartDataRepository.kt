package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.CartCacheConfig
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.menucart.models.CuratorModel

/**
 * The cart's shared data as the menu, cart and customisation screens read it: the restaurant, its
 * menu items by id and the order being placed.
 */
interface CartDataRepository {
    val resId: Int

    /** The restaurant, once its menu has come; none by default. */
    val restaurant: Restaurant?
        get() = null

    /** What the menu's rows are curated from, once the menu has come; none by default. */
    val curatorModel: CuratorModel?
        get() = null

    /** Every menu item of the restaurant, by item id. */
    val menuMap: HashMap<String, ZMenuItem>

    val isRestaurantDelivering: Boolean

    var orderId: String?

    /** The dishes in the cart, by item id (one entry per customisation of the item). */
    val selectedItems: HashMap<String, ArrayList<OrderItem>>

    /** For each item id, the categories of alternatives (their indices) that exclude it. */
    fun setItemCategoryHashMap(itemCategoryHashMap: LinkedHashMap<String, MutableList<String?>?>)

    /** Whether the order is picked up at the restaurant rather than delivered. */
    val isPickup: Boolean
        get() = false

    /** Whether no item is in the cart. */
    fun isCartEmpty(): Boolean

    /** The number of dishes in [items] (the cart lines by dish id), counting each line's quantity. */
    fun getCartItemCount(items: HashMap<String, ArrayList<OrderItem>>): Int =
        items.values.sumOf { lines -> lines.sumOf { it.quantity } }

    /** The cart's subtotal before discounts: each line's unit price times its quantity. */
    fun getLocalSubtotal(items: HashMap<String, ArrayList<OrderItem>>): Double =
        items.values.sumOf { lines -> lines.sumOf { it.unit_cost * it.quantity } }

    /** The cart's subtotal after the discounts its lines carry: the lines' totals. */
    fun getDiscountedSubtotal(items: HashMap<String, ArrayList<OrderItem>>): Double =
        items.values.sumOf { lines -> lines.sumOf { it.total_cost } }
    /** The country of the restaurant (its payments run there); none when the launch did not name it. */
    val countryId: Int?
        get() = null
    /** The service the cart's payments are made for; none by default. */
    val serviceType: String?
        get() = null
    /** The payment the user chose for the cart. */
    val paymentDataProvider: CartPaymentDataProvider

    /** The promo codes applied to the cart; none by default. */
    val cartVoucherListDataProvider: CartVoucherListDataProvider
        get() = CartVoucherListDataProvider()

    /** Whether a gold membership is applied to the cart; not by default. */
    val isGoldApplied: Boolean
        get() = false

    /** When the user tapped to view the cart (epoch ms), 0 when not since the cart last loaded; not kept by default. */
    var viewCartClickTimestamp: Long
        get() = 0L
        set(@Suppress("UNUSED_PARAMETER") value) {}

    /** How long a fetched cart may be shown again; none by default (every open fetches it). */
    val cartCacheConfig: CartCacheConfig?
        get() = null

    /** The cart's timed offers; none by default. */
    val timedOfferHelper: TimedOfferHelper?
        get() = null

    /** Which saved cart the cart is kept as: the restaurant page's. */
    val cartIdentifier: SavedCartIdentifier?
        get() = SavedCartIdentifier.O2_CART
}
