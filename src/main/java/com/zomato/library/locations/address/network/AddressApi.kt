package com.zomato.library.locations.address.network

import com.zomato.library.locations.share.SaveSharedAddressFieldRequest
import com.zomato.library.locations.share.SaveSharedAddressFieldResponse
import com.zomato.library.locations.share.SaveSharedAddressRequest
import retrofit2.http.Body
import retrofit2.http.POST

/** The address endpoints of the backend. */
interface AddressApi {
    /** The address behind a shared link's hash, with the field and check box the save sheet shows. */
    @POST("v2/address/shared/fields")
    suspend fun getSharedAddressFields(@Body request: SaveSharedAddressFieldRequest): SaveSharedAddressFieldResponse

    /** Saves the shared address into the user's address book. */
    @POST("v2/address/shared/save")
    suspend fun saveSharedAddress(@Body request: SaveSharedAddressRequest): SaveSharedAddressFieldResponse
}
