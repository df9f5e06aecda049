package com.library.zomato.ordering.order.referral

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The user's referral offer: the code to share, the message sent with it, and the screen's texts. */
class Referral : Serializable {
    @SerializedName("referral_code")
    @Expose
    var referralCode: String? = null

    @SerializedName("share_message")
    @Expose
    var referralShareMessage: String? = null

    @SerializedName("title")
    @Expose
    var referralTitle: String? = null

    @SerializedName("message")
    @Expose
    var referralMessage: String? = null

    @SerializedName("message_subtext")
    @Expose
    var referralMessageSubtext: String? = null
}
