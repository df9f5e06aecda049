package com.zomato.library.locations.address.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A label an address is saved under ("Home", "Work", ...); a default tag stands alone, the others are offered together. */
data class AddressTag(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("icon") @Expose val icon: String? = null,
    @SerializedName("default") @Expose val default: Boolean = false,
) : Serializable
