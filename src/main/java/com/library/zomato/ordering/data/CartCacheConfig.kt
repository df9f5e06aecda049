package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** How long a fetched cart may be shown again without a new fetch ([ttl], ms), and how many carts are kept. */
class CartCacheConfig(
    @SerializedName("ttl") @Expose var ttl: Long? = null,
    @SerializedName("max_count") @Expose var maxCount: Int? = null,
) : Serializable
