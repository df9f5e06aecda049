package com.library.zomato.ordering.common

import com.application.zomato.R
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.locationkit.utils.SearchType
import com.zomato.commons.helpers.ResourceUtils

object LocationSearchConfigFactory {
    /**
     * Get the location search config to show the addresses from the address book.
     */
    fun getMyAddressesSearchConfig(): LocationSearchActivityStarterConfig {
        // All arguments are positional, so their order must match the constructor exactly. Only
        // the ADDRESS_BOOK source and the my-addresses title can be read from here. Inserting or
        // moving one value silently shifts the meaning of the rest.
        val config = LocationSearchActivityStarterConfig(SearchType.INVALID,
            false,
            false,
            false,
            false,
            0,
            null,
            null,
            null,
            LocationSearchSource.ADDRESS_BOOK,
            ResourceUtils.getString(R.string.my_addresses_label),
            false,
            false,
            false,
            false,
            null,
            false,
            null,
            null,
            false,
            null,
            false,
            null,
            null,
            null,
            false,
            null,
            null,
            null,
            false,
            true,
            null,
            false,
            false,
            false,
            false,
            null,
            false,
            false,
            false,
            null,
            null,
            false,
            null,
            false,
            false)
        // This is set after construction, so the returned config never performs address selection.
        config.shouldPerformAddressSelection = false
        return config
    }

}
