package com.zomato.android.locationkit.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The city a location is in, with whether distances there are shown in miles. */
class City(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("name") var name: String? = null,
    @SerializedName("country_id") var countryId: Int? = null,
    @SerializedName("country_name") var countryName: String? = null,
    @SerializedName("use_miles") var isUseMiles: Boolean? = null
) : Serializable {
    fun useMiles(): Boolean = isUseMiles == true
}
