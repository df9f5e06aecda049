package com.application.zomato.login

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The skip-login answer: under "response", the status and the guest session token.
 */
class SkipLoginResponse : Serializable {
    @SerializedName("response")
    var response: Container? = null

    class Container : Serializable {
        @SerializedName("status")
        var status: String? = null

        @SerializedName("token")
        var token: String? = null
    }
}
