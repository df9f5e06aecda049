package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The tracking map's data: where the customer (the delivery address) is. */
class CrystalMapData(
    @SerializedName("customer_details") @Expose val customerDetails: CustomerDetails? = null,
) : Serializable {
    class CustomerDetails(
        @SerializedName("latitude") @Expose val latitude: Double? = null,
        @SerializedName("longitude") @Expose val longitude: Double? = null,
    ) : Serializable
}
