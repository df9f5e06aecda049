package com.zomato.library.locations.share

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What the save sends: the link's hash, the field values typed in and the check boxes' states, by id. */
data class SaveSharedAddressRequest(
    @SerializedName("hash") @Expose val addressHash: String,
    @SerializedName("fields") @Expose val fields: Map<String, String>,
    @SerializedName("checkboxes") @Expose val checkboxes: Map<String, Boolean>,
) : Serializable
