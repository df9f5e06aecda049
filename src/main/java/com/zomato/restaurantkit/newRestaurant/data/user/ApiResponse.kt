package com.zomato.restaurantkit.newRestaurant.data.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A legacy post's answer: {"status": ..., "message": ...}, or that wrapped as {"response": ...} in a
 * [Container]. [response] is the answer as its callers read it: status, then message.
 */
class ApiResponse : Serializable {
    @SerializedName("status") @Expose var status: String? = null
    @SerializedName("message") @Expose var message: String? = null

    val response: Array<Any?>
        get() = arrayOf(status, message)

    class Container(@SerializedName("response") @Expose var apiResponse: ApiResponse? = null) : Serializable {
        val response: Array<Any?>?
            get() = apiResponse?.response
    }
}
