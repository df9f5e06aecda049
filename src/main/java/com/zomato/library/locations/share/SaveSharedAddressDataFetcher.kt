/*
 * Calls the address API for the shared-address sheet, one suspend call per request, and passes
 * each server answer through unchanged.
 */
package com.zomato.library.locations.share

import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.locations.address.network.AddressApi

class SaveSharedAddressDataFetcher(
    private val api: AddressApi = RetrofitHelper.createService(AddressApi::class.java, "Zomato"),
) {
    /**
     * The hash is wrapped in a request body before it is sent.
     */
    suspend fun fetchFields(hash: String): SaveSharedAddressFieldResponse = api.getSharedAddressFields(SaveSharedAddressFieldRequest(hash))

    suspend fun saveAddress(request: SaveSharedAddressRequest): SaveSharedAddressFieldResponse = api.saveSharedAddress(request)
}
