package com.zomato.restaurantkit.newRestaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A restaurant's menu as restaurant/{id}/menus.json sends it: its pages, one image each. */
class Menu : Serializable {
    @SerializedName("res_id")
    @Expose
    var resId: Int = 0

    @SerializedName("pages")
    @Expose
    var pages: ArrayList<Page>? = null

    class Page : Serializable {
        @SerializedName("title")
        @Expose
        var title: String? = null

        @SerializedName("url")
        @Expose
        var url: String? = null
    }
}
