package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The payload of a "deeplink" click action: the link to open and the postback params sent back with it. */
open class DeeplinkActionData(
    @SerializedName("url") @Expose var url: String? = null,
    @SerializedName("postback_params") @Expose var postbackParams: String? = null,
    /** Set when the opener waits for the deeplinked page's result under this request code. */
    @SerializedName("request_code") @Expose var requestCode: String? = null,
) : Serializable
