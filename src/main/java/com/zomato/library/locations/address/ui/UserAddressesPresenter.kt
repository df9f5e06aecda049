/*
 * Wraps the delete call to the location service and reduces its outcome to one boolean for
 * [AddressDeleteCallback], which reloads the address book on success.
 */
package com.zomato.library.locations.address.ui

import com.zomato.commons.network.retrofit.APICallback
import com.zomato.library.locations.search.api.LocationSearchService
import com.zomato.library.locations.useraddress.UserAddressesResponse
import retrofit2.Call
import retrofit2.Response

/** The address book's server calls besides listing. */
class UserAddressesPresenter(private val service: LocationSearchService) {

    /** Deletes the address [addressId]; [callback] hears whether the server did it. */
    fun deleteAddress(addressId: Int, callback: AddressDeleteCallback) {
        service.deleteAddress(addressId).enqueue(object : APICallback<UserAddressesResponse>() {
            // An HTTP success is not enough: the body's result must be exactly "success",
            // case-sensitive, so a missing body counts as a failure.
            override fun onResponseImpl(call: Call<UserAddressesResponse>, response: Response<UserAddressesResponse>) =
                callback.onDone(response.isSuccessful && response.body()?.result == "success")

            // Network errors report false, so the list is not reloaded.
            override fun onFailureImpl(call: Call<UserAddressesResponse>, t: Throwable) = callback.onDone(false)
        })
    }
}
