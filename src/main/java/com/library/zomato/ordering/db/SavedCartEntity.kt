package com.library.zomato.ordering.db

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.commonskit.NetworkKit
import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.menucart.models.OrderType
import com.zomato.android.locationkit.data.UserAddress

/**
 * A cart kept across launches (the restaurant page's cart, or the home screen's instant cart): the
 * restaurant it is from, its order serialised as JSON, the delivery address and when it was saved.
 * Callers name some fields twice (resImage/resImageUrl, serializedOrder/orderJson,
 * userAddress/addressV2, timestamp/lastUpdateTime, identifier/savedCartIdentifier): one value each.
 */
class SavedCartEntity {

    /** The row's key in the saved-cart store, given when it is first saved. */
    @SerializedName("saved_cart_key") @Expose
    @JvmField
    var savedCartKey: Int = 0

    @SerializedName("res_id") @Expose
    @JvmField
    var resId: Int = 0

    @SerializedName("res_name") @Expose
    @JvmField
    var resName: String? = null

    @SerializedName("res_image") @Expose
    @JvmField
    var resImage: String? = null

    @SerializedName("res_address_text") @Expose
    @JvmField
    var resAddressText: String? = null

    @SerializedName("serialized_order") @Expose
    @JvmField
    var serializedOrder: String? = null

    @SerializedName("user_address") @Expose
    @JvmField
    var userAddress: UserAddress? = null

    @SerializedName("is_expired") @Expose
    @JvmField
    var isExpired: Boolean = false

    @SerializedName("timestamp") @Expose
    @JvmField
    var timestamp: Long = 0

    @SerializedName("order_type") @Expose
    @JvmField
    var orderType: OrderType? = null

    @SerializedName("is_instant_cart") @Expose
    @JvmField
    var isInstantCart: Boolean = false

    @SerializedName("identifier") @Expose
    @JvmField
    var identifier: SavedCartIdentifier? = null

    @SerializedName("in_zomato_office_u2_cart") @Expose
    @JvmField
    var inZomatoOfficeU2Cart: Boolean = false

    @SerializedName("cart_enabled") @Expose
    @JvmField
    var cartEnabled: Boolean = false

    @SerializedName("listing_from") @Expose
    @JvmField
    var listingFrom: String? = null

    @SerializedName("items_sub_total") @Expose
    @JvmField
    var itemsSubTotal: String? = null

    @SerializedName("aerobar_subtitle") @Expose
    @JvmField
    var aerobarSubtitle: String? = null

    var resImageUrl: String?
        get() = resImage
        set(value) { resImage = value }

    var orderJson: String?
        get() = serializedOrder
        set(value) { serializedOrder = value }

    var addressV2: UserAddress?
        get() = userAddress
        set(value) { userAddress = value }

    var lastUpdateTime: Long
        get() = timestamp
        set(value) { timestamp = value }

    var savedCartIdentifier: SavedCartIdentifier?
        get() = identifier
        set(value) { identifier = value }

    /** The order's id in the saved-carts list: its restaurant. */
    val orderId: Int
        get() = resId

    /** The saved order, read back from its JSON; null when there is none or it can't be read. */
    val order: Order?
        get() = parseOrder()

    fun parseOrder(): Order? {
        val json = serializedOrder ?: return null
        return try {
            NetworkKit.getGson2().fromJson(json, Order::class.java)
        } catch (e: RuntimeException) {
            null
        }
    }

    fun toOrder(): Order? = parseOrder()
}
