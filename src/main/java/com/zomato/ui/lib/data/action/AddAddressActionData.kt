package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The payload of an "add_address" click action: where the address form was opened from and the request code its result comes back under. */
class AddAddressActionData(
    @SerializedName("source") @Expose var source: String? = null,
    @SerializedName("activity_request_code") @Expose var activityRequestCode: Int? = null,
) : Serializable
