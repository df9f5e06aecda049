package com.zomato.library.locations.address.di

import com.zomato.library.locations.address.network.AddressApi
import com.zomato.library.locations.address.network.AddressFormService

/** Static provider entry points the app component calls with its [AddressFormModule]. */
object AddressFormProviders {
    @JvmStatic
    fun provideAddressApi(module: AddressFormModule): AddressApi = module.provideAddressApi()

    @JvmStatic
    fun provideAddressFormService(module: AddressFormModule): AddressFormService = module.provideAddressFormService()
}
