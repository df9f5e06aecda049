package com.zomato.library.locations.address.v2.models

import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.library.locations.address.v2.AddressResultModel

/** What the location search inside an address screen hands back to it. */
sealed class AddressModel {

    /** The search resolved to a location. */
    class LocationFound(val location: ZomatoLocation?) : AddressModel()

    /** A suggestion was picked; [actionType] says what to do with the address model it carries. */
    class LocationSuggestionSelected(val actionType: String, val addAddressModel: AddressResultModel?) : AddressModel()

    /** The search was closed without a pick. */
    object LocationSearchDismissed : AddressModel()
}
