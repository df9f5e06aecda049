package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The home API's answer to postTabTags: the tags of each tab, by tab id. */
class TabTagData(
    @SerializedName("tab_tags")
    @Expose
    val tabTags: Map<String, List<String>>? = null
) : Serializable
