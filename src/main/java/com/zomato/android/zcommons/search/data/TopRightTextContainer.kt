package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The text at the search page's top right and the action a tap on it runs. */
class TopRightTextContainer(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("click_action") @Expose private val clickAction: ActionItemData? = null,
) : Serializable {
    fun getClickAction(): ActionItemData? = clickAction
}
