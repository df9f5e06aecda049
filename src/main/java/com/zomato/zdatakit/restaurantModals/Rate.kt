package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A rating the user gave a restaurant. The answer to a rate post is a [Container]. */
class Rate : Serializable {
    @SerializedName("rating") @Expose var rating: Float = 0f
    @SerializedName("res_id") @Expose var resId: Int = 0

    /** {"status": ..., "message": ..., "rate": {...}}; [response] is that as status, message, rate. */
    class Container : Serializable {
        @SerializedName("status") @Expose var status: String? = null
        @SerializedName("message") @Expose var message: String? = null
        @SerializedName("rate") @Expose var rate: Rate? = null

        val response: Array<Any?>
            get() = arrayOf(status, message, rate)
    }
}
