package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The masked-call endpoint's reply: the number to dial in place of the other party's own. */
data class MaskedNumberApiResponse(
    @SerializedName("masked_number")
    @Expose
    val maskedNumber: String? = null
) : Serializable
