package com.zomato.library.locations.address.v2.models

import java.io.Serializable

/** How the search bar on the confirm-location map looks, as the server sends it. */
class SearchBarConfig : Serializable
