package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One instruction of a cart dish as the server sends it: its kind and its data (e.g. a [CookingInstructionData]). */
class ItemInstructionSnippetData(
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("data") @Expose val data: Any? = null,
) : Serializable
