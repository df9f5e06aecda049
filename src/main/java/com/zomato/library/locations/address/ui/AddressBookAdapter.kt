package com.zomato.library.locations.address.ui

/** The address book's list: its rows hand their taps to the screen's [AddressActionListener]. */
class AddressBookAdapter {

    interface AddressActionListener {
        /** The footer's "add an address" was tapped. */
        fun onAddAddressClicked()
    }
}
