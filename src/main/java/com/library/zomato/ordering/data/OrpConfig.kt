package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** How the restaurant page's sheet looks: its top corner radius in dp and whether the header is rounded too. */
data class OrpConfig(
    @SerializedName("top_radius") @Expose val topRadius: Int? = null,
    @SerializedName("should_round_corner_in_header") @Expose val shouldRoundCornerInHeader: Boolean? = null,
) : Serializable
