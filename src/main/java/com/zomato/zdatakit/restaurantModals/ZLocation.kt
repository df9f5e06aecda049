package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A place (e.g. a subzone a restaurant delivers to), with the wrappers the ordering answers send it in. */
class ZLocation : Serializable {

    class OrderContainer : Serializable {
        @SerializedName("subzone")
        @Expose
        var location: ZLocation? = null
    }

    /** A list of locations as sent, and once unwrapped. */
    class OrderOuterContainer : Serializable {
        @SerializedName("subzones")
        @Expose
        var locationContainers: ArrayList<OrderContainer>? = null

        var locations: ArrayList<ZLocation>? = null
    }

    class Container(@SerializedName("location") @Expose var location: ZLocation? = null) : Serializable

    /** A list of locations as the location answers send it. */
    class OuterContainer(@SerializedName("locations") @Expose var locationContainers: ArrayList<Container>? = null) : Serializable {
        /** The locations unwrapped, in order. */
        val locations: ArrayList<ZLocation>
            get() = ArrayList(locationContainers.orEmpty().mapNotNull { it.location })
    }
}
