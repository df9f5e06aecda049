package com.zomato.library.locations.address.ui

/** Told when the delete of address [addressId] is done: the address book loads again. */
class AddressDeleteCallback(private val activity: UserAddressesActivity, val addressId: Int) {
    fun onDone(success: Boolean) {
        if (success) activity.reloadAddresses()
    }
}
