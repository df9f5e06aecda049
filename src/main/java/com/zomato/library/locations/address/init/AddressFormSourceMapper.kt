package com.zomato.library.locations.address.init

import com.zomato.android.locationkit.utils.LocationSearchSource

object AddressFormSourceMapper {
    /** The address book keeps its name; a grocery search keeps its own; any other search is a location search. */
    fun map(source: LocationSearchSource?): AddressFormSource = when (source) {
        LocationSearchSource.ADDRESS_BOOK -> AddressFormSource.ADDRESS_BOOK
        LocationSearchSource.QUICK_GROCERY -> AddressFormSource.QUICK_GROCERY
        else -> AddressFormSource.LOCATION_SEARCH
    }

    fun fromSearchSource(source: LocationSearchSource?): AddressFormSource = map(source)
}
