/*
 * Starts location search through the fragment's navigator, using the given starter config, which
 * is passed on unchanged.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig

internal class LocationSearchCallback(
    private val fragment: BaseCartFragment
) : (LocationSearchActivityStarterConfig) -> Unit {

    override fun invoke(locationData: LocationSearchActivityStarterConfig) {
        fragment.getNavigator().openLocationSearch(locationData)
    }
}
