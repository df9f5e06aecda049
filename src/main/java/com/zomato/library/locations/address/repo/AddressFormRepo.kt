/*
 * Passes the form's fetch and submit straight to [AddressFormDataFetcherImpl], with no caching or
 * mapping of its own; callers run it from a coroutine.
 */
package com.zomato.library.locations.address.repo

import com.zomato.commons.ZLatLng
import com.zomato.library.locations.address.network.AddressFormDataFetcherImpl
import com.zomato.library.locations.address.network.AddressFormResponse

class AddressFormRepo(private val fetcher: AddressFormDataFetcherImpl) {
    suspend fun fetchForm(source: String?, at: ZLatLng? = null): AddressFormResponse = fetcher.fetchForm(source, at)

    suspend fun submitForm(source: String?, fields: Map<String, String>, at: ZLatLng? = null): AddressFormResponse = fetcher.submitForm(source, fields, at)
}
