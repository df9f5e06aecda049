package com.zomato.android.zcommons.sneakpeek

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.text.TextData

/** Opens a quick look at a place: the page's title and the API it loads from. */
class SneakPeekData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("api_data") @Expose val apiData: ApiCallActionData? = null,
) : ActionData
