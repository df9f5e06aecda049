/*
 * Declares the Retrofit endpoints of the add-address form and the Gson-mapped bodies they
 * exchange. One request type serves both the fetch and the submit. One response type has room for
 * the form to draw (header, fields, bottom button) and for a saved address.
 */
package com.zomato.library.locations.address.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.locationkit.data.Field
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import retrofit2.http.Body
import retrofit2.http.POST
import java.io.Serializable

/** The backend of the add-address form: the form's fields, and saving what the user filled in. */
interface AddressFormService {
    /**
     * Returns the form to show for the request's source and position; the fetcher leaves the
     * request's fields map null here.
     */
    @POST("v2/address/form")
    suspend fun getAddressForm(@Body request: AddressFormRequest): AddressFormResponse

    /**
     * Sends the user's field values in the same body shape as the fetch, with fields filled in.
     */
    @POST("v2/address/form/submit")
    suspend fun submitAddressForm(@Body request: AddressFormRequest): AddressFormResponse
}

/**
 * Body of both form calls; lat and lon may be null when no position is known.
 */
data class AddressFormRequest(
    @SerializedName("source") @Expose val source: String?,
    @SerializedName("lat") @Expose val latitude: Double?,
    @SerializedName("lon") @Expose val longitude: Double?,
    @SerializedName("fields") @Expose val fields: Map<String, String>? = null,
) : Serializable

/**
 * Every part is nullable, so a reply that lacks any key still parses.
 */
data class AddressFormResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("header") @Expose val header: TextData? = null,
    @SerializedName("fields") @Expose val fields: List<Field>? = null,
    @SerializedName("bottom_button") @Expose val button: ButtonData? = null,
    @SerializedName("address") @Expose val address: UserAddress? = null,
) : Serializable {
    /**
     * Only a status of "success", in any letter case, counts; a null or missing status is a
     * failure.
     */
    val isSuccess: Boolean
        get() = "success".equals(status, ignoreCase = true)
}
