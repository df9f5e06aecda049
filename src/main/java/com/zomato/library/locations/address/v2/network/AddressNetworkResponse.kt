package com.zomato.library.locations.address.v2.network

import java.io.Serializable

/** The server's answer to saving or updating an address. */
class AddressNetworkResponse : Serializable
