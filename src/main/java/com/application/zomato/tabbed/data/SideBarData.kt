package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The side drawer's rows. */
class SideBarData(
    @SerializedName("items") @Expose val items: List<SideBarItem>? = null
) : Serializable
