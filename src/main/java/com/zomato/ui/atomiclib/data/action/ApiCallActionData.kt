package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Payload of an "api_call_on_tap" action: the endpoint to call and what to send to it. */
open class ApiCallActionData(
    @SerializedName("url")
    @Expose
    var url: String? = null,

    @SerializedName("post_params")
    @Expose
    var postParams: String? = null,

    @SerializedName("post_body")
    @Expose
    var postBody: String? = null,

    @SerializedName("request_encoding_type")
    @Expose
    var requestEncodingType: String? = null,
) : Serializable {

    /** Told when this action's call has come back (set by the screen that started it; never sent). */
    @Transient
    var completionListener: CompletionListener? = null

    interface CompletionListener {
        fun onApiCallCompleted(isSuccess: Boolean)
    }
}
