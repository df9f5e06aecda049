package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/** Opens the location search to pick an address: which search, and which lists it hides. */
class OpenAddressSelectionSheetActionData(
    @SerializedName("search_type") @Expose val searchType: String? = null,
    @SerializedName("hide_current_location") @Expose val shouldHideShowCurrentLocation: Boolean? = null,
    @SerializedName("should_not_change_app_location") @Expose val shouldNotChangeAppLocation: Boolean? = null,
    @SerializedName("hide_recent_location") @Expose val shouldHideRecentLocation: Boolean? = null,
    @SerializedName("hide_nearby_location") @Expose val shouldHideNearbyLocation: Boolean? = null,
    @SerializedName("additional_location_params") @Expose val additionalLocationParams: Map<String, String>? = null,
) : ActionData
