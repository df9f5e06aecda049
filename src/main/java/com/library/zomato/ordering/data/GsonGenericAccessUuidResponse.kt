package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The guest login answer: "success" and the access uuid the guest session uses.
 */
class GsonGenericAccessUuidResponse(
    @SerializedName("status")
    @Expose
    val status: String? = null,
    @SerializedName("uuid")
    @Expose
    val uuid: String? = null
)
