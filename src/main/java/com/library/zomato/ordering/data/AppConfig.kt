package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The ordering configuration the server sends at start. */
class AppConfig : Serializable {
    class OuterContainer : Serializable {
        @SerializedName("app_config")
        @Expose
        var appConfigObject: AppConfig? = null
    }
}
