package com.zomato.library.locations.search.model

import java.io.Serializable

/** One row of the location search's result lists (a saved address or a search hit). */
open class AddressItem : Serializable
