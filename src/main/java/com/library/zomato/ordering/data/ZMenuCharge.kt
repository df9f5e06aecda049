package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A charge on a menu's orders; one of type "extra" sets the order value below which it applies. */
class ZMenuCharge : Serializable {
    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("value")
    @Expose
    var value: Double = 0.0

    class Container : Serializable {
        @SerializedName("charge")
        @Expose
        var charge: ZMenuCharge? = null
    }
}
