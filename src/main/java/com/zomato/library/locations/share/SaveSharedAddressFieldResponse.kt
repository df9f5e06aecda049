/*
 * Holds the Gson-parsed reply for a shared address: status and message, the address, header, form
 * field, checkbox data and bottom button, all optional.
 */
package com.zomato.library.locations.share

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.locationkit.data.Field
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.ui.atomiclib.data.button.ButtonData

import java.io.Serializable

data class SaveSharedAddressFieldResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("address") @Expose val userAddress: UserAddress? = null,
    @SerializedName("header") @Expose val headerData: HeaderData? = null,
    @SerializedName("field") @Expose val field: Field? = null,
    @SerializedName("checkbox") @Expose val checkBoxData: SharedAddrCheckBoxData? = null,
    @SerializedName("bottom_button") @Expose val saveButton: ButtonData? = null
) : Serializable {
    /**
     * Compares status ignoring case, so "SUCCESS" counts as success, while a null or any other
     * status gives false.
     */
    val isSuccess: Boolean
        get() = "success".equals(status, ignoreCase = true)
}
