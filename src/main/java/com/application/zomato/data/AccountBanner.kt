package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A banner of the account page; lists hold it wrapped in a [Container]. */
class AccountBanner : Serializable {
    class Container(@SerializedName("banner") @Expose var accountBanner: AccountBanner? = null) : Serializable
}
