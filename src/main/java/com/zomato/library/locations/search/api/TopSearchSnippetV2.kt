package com.zomato.library.locations.search.api

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A shortcut row above the location search results (e.g. use current location, add address). */
class TopSearchSnippetV2(
    @SerializedName("click_action") val clickAction: ActionItemData? = null
) : Serializable
