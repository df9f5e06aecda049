package com.application.zomato.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One way of signing in that the login screen offers ("facebook", "google", "email"), and whether it is on now. */
class LoginOptionButtonV2(
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("enabled") @Expose val enabled: Boolean? = null,
) : Serializable
