package com.zomato.library.locations.address.v2.views

/** Listens to the location search inside an address screen. */
interface AddressSearchListener
