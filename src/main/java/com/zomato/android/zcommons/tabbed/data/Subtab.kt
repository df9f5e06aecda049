package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A sub-tab inside a home [Tab]'s page. */
open class Subtab(
    @SerializedName("id")
    @Expose
    var id: String? = null,
) : Serializable
