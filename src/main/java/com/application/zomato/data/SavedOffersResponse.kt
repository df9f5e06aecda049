package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The user's saved offers answer; it comes wrapped in a [Container]. */
class SavedOffersResponse : Serializable {
    class Container(@SerializedName("saved_offers") @Expose var savedOffersResponse: SavedOffersResponse? = null) : Serializable
}
