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
        // Only the search type, the ADDRESS_BOOK source and the my-addresses title differ from the
        // defaults.
        val config = LocationSearchActivityStarterConfig(
            searchType = SearchType.INVALID,
            source = LocationSearchSource.ADDRESS_BOOK,
            title = ResourceUtils.getString(R.string.my_addresses_label)
        )
        // This is set after construction, so the returned config never performs address selection.
        config.shouldPerformAddressSelection = false
        return config
    }

}
