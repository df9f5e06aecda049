/*
 * Static entry point that hands the app component this module's LocationKitUtils.
 */
package com.zomato.library.locations.address.di

import com.zomato.android.locationkit.utils.LocationKitUtils

object LocationProviders {
    @JvmStatic
    fun provideLocationKitUtils(module: AddressFormModule): LocationKitUtils = module.provideLocationKitUtils()
}
