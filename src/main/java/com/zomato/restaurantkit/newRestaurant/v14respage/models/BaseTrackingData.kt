/*
 * Impression-tracking fields parsed by Gson, which subclasses inherit, plus an isTracked flag held
 * only in memory.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What the server sends for an item's impression event, and whether it was already sent. */
open class BaseTrackingData : Serializable {
    /**
     * Stays false when the JSON has no is_tracking_enabled key.
     */
    @SerializedName("is_tracking_enabled") @Expose
    var isTrackingEnabled: Boolean = false

    @SerializedName("impression_position") @Expose
    var impressionPosition: Int? = null

    @SerializedName("tracking_id") @Expose
    var trackingId: String? = null

    @SerializedName("tracking_info") @Expose
    var trackingInfo: String? = null

    @SerializedName("card_component_position") @Expose
    var cardComponentPosition: Int? = null

    @SerializedName("event_name") @Expose
    var eventName: String? = null

    /**
     * Transient, so Java serialization drops it and Gson skips it; after a round trip it reads
     * false again.
     */
    @Transient
    var isTracked: Boolean = false
}
