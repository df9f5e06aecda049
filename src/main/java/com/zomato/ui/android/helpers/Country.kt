package com.zomato.ui.android.helpers

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A country as the server sends it with a plan section or a phone number: its id, and whether codes may come by voice call. */
class Country : Serializable {
    @SerializedName("country_id")
    var countryId: Int = 0

    @SerializedName("ivr_verification_enabled")
    var ivrVerificationEnabled: Boolean = false
}
