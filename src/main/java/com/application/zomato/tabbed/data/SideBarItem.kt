package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** One row of the side drawer: its title and icon. */
class SideBarItem(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("icon") @Expose val iconData: IconData? = null
) : Serializable
