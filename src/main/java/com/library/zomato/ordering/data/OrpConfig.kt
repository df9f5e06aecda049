package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** How the restaurant page's sheet looks: its top corner radius in dp, whether the header is rounded too and padded. */
data class OrpConfig(
    @SerializedName("top_radius") @Expose val topRadius: Int? = null,
    @SerializedName("should_round_corner_in_header") @Expose val shouldRoundCornerInHeader: Boolean? = null,
    @SerializedName("should_add_padding_in_header") @Expose val shouldAddPaddingInHeader: Boolean? = null,
) : Serializable
