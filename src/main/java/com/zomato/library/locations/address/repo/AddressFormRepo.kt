package com.zomato.library.locations.address.repo

import com.zomato.library.locations.address.network.AddressFormDataFetcherImpl
import com.zomato.library.locations.address.network.AddressFormResponse

class AddressFormRepo(private val fetcher: AddressFormDataFetcherImpl) {
    suspend fun fetchForm(source: String?): AddressFormResponse = fetcher.fetchForm(source)

    suspend fun submitForm(source: String?, fields: Map<String, String>): AddressFormResponse = fetcher.submitForm(source, fields)
}
