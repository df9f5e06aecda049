package com.zomato.library.locations.address.v2.models

import java.io.Serializable

/** A field of the address form that tags the address (home, work, ...). */
class AddressTagField : Serializable
