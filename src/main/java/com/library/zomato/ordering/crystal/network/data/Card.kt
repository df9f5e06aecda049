/*
 * Carries a card's text, image, deeplink and type fields as parsed by Gson, and supports one
 * impression event per card for list tracking. shouldTrack is true only when baseTrackingData is
 * set, enabled and not yet tracked. trackImpression sends the event from that data to
 * CrystalJumboTracker and then marks it tracked.
 */
package com.library.zomato.ordering.crystal.network.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.crystalrevolution.jumbo.CrystalJumboTracker
import com.zomato.restaurantkit.newRestaurant.v14respage.models.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.TrackableData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class Card(
    @SerializedName("body")
    @Expose
    val body: String? = null,
    @SerializedName("button_text")
    @Expose
    val buttonText: String? = null,
    @SerializedName("deeplink")
    @Expose
    val deeplink: String? = null,
    @SerializedName("id")
    @Expose
    val id: String? = null,
    @SerializedName("image")
    @Expose
    val image: String? = null,
    @SerializedName("success_body")
    @Expose
    val successBody: String? = null,
    @SerializedName("success_title")
    @Expose
    val successTitle: String? = null,
    @SerializedName("term_text")
    @Expose
    val termText: String? = null,
    @SerializedName("terms_deeplink")
    @Expose
    val termsDeeplink: String? = null,
    @SerializedName("title")
    @Expose
    val title: String? = null,
    @SerializedName("type")
    @Expose
    val type: String? = null
) : UniversalRvData, TrackableData {

    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it; while it is null,
     * shouldTrack is false and trackImpression does nothing.
     */
    var baseTrackingData: BaseTrackingData? = null

    var isPickup: Boolean? = false

    override fun shouldTrack(): Boolean {
        return baseTrackingData?.let { it.isTrackingEnabled && !it.isTracked }?:false
    }

    override fun trackImpression(type: Int) {
        baseTrackingData?.let {
            CrystalJumboTracker.trackEvent(
                impressionPosition = it.impressionPosition,
                trackingId = it.trackingId,
                trackingInfo = it.trackingInfo,
                cardComponentPosition = it.cardComponentPosition,
                eventName = it.eventName
            )
            // Set after the event is sent, which makes shouldTrack false for this data from then
            // on.
            it.isTracked = true
        }
    }
}
