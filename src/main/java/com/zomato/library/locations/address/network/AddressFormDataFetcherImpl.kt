/*
 * Builds the add-address form's request body in one place and hands it to [AddressFormService], so
 * fetching and submitting always carry the same source and the same rule for coordinates.
 */
package com.zomato.library.locations.address.network

import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.commons.ZLatLng

/** Sends the form's requests from the place being saved ([at]), else from where the device last was. */
class AddressFormDataFetcherImpl(
    private val service: AddressFormService,
    private val locationKitUtils: LocationKitUtils,
) {
    private fun request(source: String?, fields: Map<String, String>?, at: ZLatLng?): AddressFormRequest {
        // An explicit point wins even when the device has a last location.
        if (at != null) return AddressFormRequest(source, at.latitude, at.longitude, fields)
        // With no last location, both coordinates go out as null and the request is still sent.
        val location = locationKitUtils.locationState.lastLocation
        return AddressFormRequest(source, location?.latitude, location?.longitude, fields)
    }

    /**
     * A fetch sends no field values, only the source and position.
     */
    suspend fun fetchForm(source: String?, at: ZLatLng? = null): AddressFormResponse = service.getAddressForm(request(source, null, at))

    suspend fun submitForm(source: String?, fields: Map<String, String>, at: ZLatLng? = null): AddressFormResponse = service.submitAddressForm(request(source, fields, at))
}
