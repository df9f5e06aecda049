package com.zomato.android.zcommons.sneakpeek

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.text.TextData

/** Opens a quick look at a place: the page's title and the API it loads from. */
class SneakPeekData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("api_data") @Expose val apiData: ApiCallActionData? = null,
    /** What a tap on the peek opens. */
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    /** The icon at the peek's right end. */
    @SerializedName("right_icon") @Expose val rightIconData: IconData? = null,
) : ActionData
