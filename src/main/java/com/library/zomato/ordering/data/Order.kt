package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A cart or a past order: the dishes in it. */
class Order : Serializable {

    @SerializedName("dishes")
    @Expose
    var dishes: ArrayList<OrderItem> = ArrayList()

    /** Every line of the bill: the dishes, the charges and taxes, the grand total. */
    @SerializedName("all_items")
    @Expose
    var allOrderItem: ArrayList<OrderItem> = ArrayList()

    /** The bill's lines that a tap on the bill shows in a pop-up (taxes and charges). */
    @SerializedName("popup_items")
    @Expose
    var popUpItems: ArrayList<OrderItem>? = null

    /** The dishes offered when the order is cancelled, each in its wrapper as sent. */
    @SerializedName("cancellation_popup_items")
    @Expose
    var cancellationPopUpItemContainers: ArrayList<ItemContainer?>? = null

    /** The unwrapped [cancellationPopUpItemContainers], filled by [populateItemLists]. */
    var cancellationPopUpItems: ArrayList<OrderItem> = ArrayList()

    class ItemContainer : Serializable {
        @SerializedName("dish")
        @Expose
        var item: OrderItem? = null
    }

    /** Unwraps the item lists sent in containers; empty wrappers are dropped. */
    fun populateItemLists() {
        cancellationPopUpItems = ArrayList(cancellationPopUpItemContainers.orEmpty().mapNotNull { it?.item })
    }
}
