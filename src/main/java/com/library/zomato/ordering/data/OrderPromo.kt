package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A promo the order can take: its code, what it gives, and its terms. */
class OrderPromo(
    @SerializedName("code") @Expose val code: String? = null,
    @SerializedName("description") @Expose val description: String? = null,
    @SerializedName("terms") @Expose val terms: List<String>? = null
) : Serializable
