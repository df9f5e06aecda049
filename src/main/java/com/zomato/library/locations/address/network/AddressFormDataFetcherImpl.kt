package com.zomato.library.locations.address.network

import com.zomato.android.locationkit.utils.LocationKitUtils

/** Sends the form's requests from where the device last was. */
class AddressFormDataFetcherImpl(
    private val service: AddressFormService,
    private val locationKitUtils: LocationKitUtils,
) {
    private fun request(source: String?, fields: Map<String, String>?): AddressFormRequest {
        val location = locationKitUtils.locationState.lastLocation
        return AddressFormRequest(source, location?.latitude, location?.longitude, fields)
    }

    suspend fun fetchForm(source: String?): AddressFormResponse = service.getAddressForm(request(source, null))

    suspend fun submitForm(source: String?, fields: Map<String, String>): AddressFormResponse = service.submitAddressForm(request(source, fields))
}
