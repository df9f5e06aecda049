package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A tax on a menu's orders ("service_charge", "service_tax" or another type) and its value. */
class ZMenuTax : Serializable {
    @SerializedName("tax_type")
    @Expose
    var taxType: String? = null

    @SerializedName("tax_value")
    @Expose
    var taxValue: Double = 0.0

    class Container : Serializable {
        @SerializedName("tax")
        @Expose
        var tax: ZMenuTax? = null
    }
}
