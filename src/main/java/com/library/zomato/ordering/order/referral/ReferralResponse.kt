/*
 * Gson annotations map the JSON field "referral" to a Referral.
 */
package com.library.zomato.ordering.order.referral

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ReferralResponse : Serializable {
    @SerializedName("referral")
    @Expose
    var referral: Referral? = null
}
