package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The user's orders ("tabs"): those placed and those not yet rated, as sent and once unwrapped. */
class ZTabsCollection : Serializable {
    @SerializedName("tabs")
    @Expose
    var orderingTabContainers: ArrayList<ZTab.Container>? = null

    @SerializedName("unrated_tabs")
    @Expose
    var unratedTabContainers: ArrayList<ZTab.Container>? = null

    var orderingTabs: ArrayList<ZTab?>? = null

    var unratedTabs: ArrayList<ZTab?>? = null

    class Response : Serializable {
        @SerializedName("response")
        @Expose
        var tabsCollection: ZTabsCollection? = null
    }
}
