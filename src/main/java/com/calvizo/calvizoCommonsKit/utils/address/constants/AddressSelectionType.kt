package com.calvizo.calvizoCommonsKit.utils.address.constants

/** Where an address picker was opened from. */
enum class AddressSelectionType {
    SOURCE_FEED,
    SOURCE_CART
}
