package com.application.zomato.user.drawer.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A drawer section with a [title] over its rows ([items]), drawn as one card. */
class DrawerHeaderListingData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("items") @Expose val items: List<DrawerListingData.Item> = emptyList(),
) : Serializable
