package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** An icon of the search bar and the action its click runs. */
class NavigationIconData(
    @SerializedName("click_action") @Expose var clickAction: ActionItemData? = null,
) : Serializable
