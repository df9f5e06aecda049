package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/** Opens the search screen with [searchKeyword] typed in. */
class OpenSearchClickActionData(
    @SerializedName("search_keyword") @Expose val searchKeyword: String? = null,
) : ActionData
