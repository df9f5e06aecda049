package com.zomato.android.locationkit.data

import com.google.gson.annotations.SerializedName
import com.zomato.commons.ZLatLng
import java.io.Serializable

/**
 * The location the app works with: the entity (subzone, city, address, ...) it resolved to, the
 * coordinates of the entity, of the user's pin and of the device, and how it is displayed.
 */
class ZomatoLocation : Serializable {

    @SerializedName("id") var id: Int = 0
    @SerializedName("city_id") var cityId: Int? = null
    @SerializedName("location_id") var locationId: Int? = null
    @SerializedName("city") var city: City? = null
    @SerializedName("delivery_subzone_alias_id") var deliverySubzoneAliasId: Int? = null
    @SerializedName("entity_id") var entityId: Int? = null
    @SerializedName("entity_name") var entityName: String? = null
    @SerializedName("entity_name_alias") var entityNameAlias: String? = null
    @SerializedName("entity_title") var entityTitle: String? = null
    @SerializedName("entity_subtitle") var entitySubtitle: String? = null
    @SerializedName("entity_type") var entityType: String? = null
    @SerializedName("location_type") var locationType: String? = null
    @SerializedName("entity_latitude") var entityLatitude: Double? = null
    @SerializedName("entity_longitude") var entityLongitude: Double? = null
    @SerializedName("user_defined_latitude") var userDefinedLatitude: Double? = null
    @SerializedName("user_defined_longitude") var userDefinedLongitude: Double? = null
    @SerializedName("location_latitude") var locationLatitude: Double? = null
    @SerializedName("location_longitude") var locationLongitude: Double? = null
    @SerializedName("is_order_location") var isOrderLocation: Int? = null
    @SerializedName("is_google_search_enabled") var isGoogleSearchEnabled: Boolean? = null
    @SerializedName("address_id") var addressId: Int? = null
    @SerializedName("place") var place: Place? = null
    @SerializedName("display_title") var displayTitle: String? = null
    @SerializedName("display_subtitle") var displaySubtitle: String? = null
    @SerializedName("location_alias") var locationAlias: String? = null
    @SerializedName("icon") var icon: String? = null
    @SerializedName("distance") var distance: Double? = null
    @SerializedName("distance_text") var distanceText: String? = null
    @SerializedName("lat") var lat: Double? = null
    @SerializedName("lon") var lon: Double? = null
    @SerializedName("should_refresh") var shouldRefresh: Boolean? = null
    @SerializedName("poi_status") var poiStatus: String? = null
    @SerializedName("location_prompt") var locationPrompt: LocationPrompt? = null

    /** The point the user chose when there is one, else the entity's point, else the device's. */
    val coordinates: ZLatLng
        get() = when {
            userDefinedLatitude != null && userDefinedLongitude != null -> ZLatLng(userDefinedLatitude!!, userDefinedLongitude!!)
            entityLatitude != null && entityLongitude != null -> ZLatLng(entityLatitude!!, entityLongitude!!)
            locationLatitude != null && locationLongitude != null -> ZLatLng(locationLatitude!!, locationLongitude!!)
            else -> ZLatLng(lat ?: 0.0, lon ?: 0.0)
        }

    val latLng: ZLatLng
        get() = coordinates

    /** The query params that identify this location to the server. */
    val locationParams: Map<String, String>
        get() {
            val params = HashMap<String, String>()
            entityId?.let { params["entity_id"] = it.toString() }
            entityType?.let { params["entity_type"] = it }
            cityId?.let { params["city_id"] = it.toString() }
            addressId?.takeIf { it > 0 }?.let { params["address_id"] = it.toString() }
            params["lat"] = coordinates.latitude.toString()
            params["lon"] = coordinates.longitude.toString()
            place?.placeId?.let { params["place_id"] = it }
            place?.placeType?.let { params["place_type"] = it }
            return params
        }

    /** The place (cell) the location falls in, and whether delivery is served there. */
    class Place(
        @SerializedName("place_id") var placeId: String? = null,
        @SerializedName("place_type") var placeType: String? = null,
        @SerializedName("place_name") var placeName: String? = null,
        @SerializedName("cell_id") var placeCellId: String? = null,
        @SerializedName("o2_serviceability") var o2Serviceability: Boolean? = null
    ) : Serializable {
        fun isO2Serviceablity(): Boolean = o2Serviceability == true
    }

    /** A prompt the server asks to show about this location (e.g. to confirm or change it). */
    class LocationPrompt(
        @SerializedName("type") var type: String? = null,
        @SerializedName("title") var title: String? = null,
        @SerializedName("subtitle") var subtitle: String? = null
    ) : Serializable

    /** How far the pin may be snapped to the device location at a given GPS accuracy (metres). */
    class SnappingConfig(
        @SerializedName("accuracy") var accuracy: Int? = null,
        @SerializedName("snapping_distance") var snappingDistance: Int? = null
    ) : Serializable

    /** The snapping rules, per flow. */
    class GPSSnappingConfig(
        @SerializedName("add_address_config") var addAddressConfig: List<SnappingConfig>? = null,
        @SerializedName("cart_config") var cartConfig: List<SnappingConfig>? = null
    ) : Serializable {
        companion object {
            /**
             * The rule for a fix of [accuracy] metres: the one with the smallest accuracy bound that
             * the fix still meets; null when the fix is worse than every rule.
             */
            @JvmStatic
            fun getSnappingConfig(accuracy: Int, configs: List<SnappingConfig>?): SnappingConfig? =
                configs?.filter { (it.accuracy ?: -1) >= accuracy }?.minByOrNull { it.accuracy ?: Int.MAX_VALUE }
        }
    }
}
