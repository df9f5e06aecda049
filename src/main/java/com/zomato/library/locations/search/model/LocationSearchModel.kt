package com.zomato.library.locations.search.model

import java.io.Serializable

/** What the location search hands to the add-address flow. */
class LocationSearchModel : Serializable
