package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A recommendation to the user; lists hold it wrapped in a [Container]. */
class Recommendation : Serializable {
    class Container(@SerializedName("recommendation") @Expose var recommendation: Recommendation? = null) : Serializable
}
