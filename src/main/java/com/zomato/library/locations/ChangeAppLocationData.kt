package com.zomato.library.locations

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.ui.atomiclib.data.action.ActionData

/** Opens the location search to change the app's location from [zomatoLocation]. */
class ChangeAppLocationData(
    @SerializedName("location") @Expose val zomatoLocation: ZomatoLocation? = null,
    @SerializedName("postback_params") @Expose val postbackParams: String? = null,
) : ActionData
