/*
 * Supplies the address screens' dependencies: two Retrofit services on the "Zomato" client and
 * LocationKitUtils.getInstance(). AddressFormProviders and LocationProviders reach them through
 * these methods.
 */
package com.zomato.library.locations.address.di

import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.locations.address.network.AddressApi
import com.zomato.library.locations.address.network.AddressFormService
import dagger.Module

/** Bindings of the address screens: their Retrofit services and the app's LocationKitUtils. */
@Module
class AddressFormModule {
    /**
     * Nothing is cached here; each call asks RetrofitHelper again.
     */
    fun provideAddressApi(): AddressApi = RetrofitHelper.createService(AddressApi::class.java, "Zomato")

    fun provideAddressFormService(): AddressFormService = RetrofitHelper.createService(AddressFormService::class.java, "Zomato")

    fun provideLocationKitUtils(): LocationKitUtils = LocationKitUtils.getInstance()
}
