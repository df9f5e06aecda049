package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A tab of the home screen's bottom bar, identified by [id], with the sub-tabs its page shows. */
open class Tab(
    @SerializedName("id")
    @Expose
    var id: String? = null,

    @SerializedName("subtabs")
    @Expose
    var subtabs: List<Subtab>? = null,
) : Serializable
