package com.zomato.library.locations.address.init

import java.io.Serializable

/** What the address form is opened with: where it was opened from. */
data class AddressFormInitModel(
    val source: AddressFormSource? = null,
) : Serializable

/** The address form's name for where it was opened from, sent with its requests. */
enum class AddressFormSource(val source: String) {
    ADDRESS_BOOK("address_book"),
    LOCATION_SEARCH("location_search"),
    QUICK_GROCERY("quick_grocery"),
}
