package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One order ("tab") as the order summary loads it. */
class TabResponse : Serializable {
    @SerializedName("tab")
    @Expose
    var ztab: ZTab? = null
}
