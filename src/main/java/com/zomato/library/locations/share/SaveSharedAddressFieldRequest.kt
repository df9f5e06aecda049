/*
 * Gson request body sending the shared address hash under the key hash.
 */
package com.zomato.library.locations.share

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SaveSharedAddressFieldRequest(
    @SerializedName("hash") @Expose val addressHash: String?
) : Serializable
