package com.zomato.android.zcommons.data.apiaction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

/**
 * An API call action whose button changes state: [apiData] is the call, and [successState] names
 * the state (among the button's states) that the button takes when it is tapped.
 */
class ApiActionDataWithState(
    @SerializedName("api_data") @Expose var apiData: ApiCallActionData? = null,
    @SerializedName("success_state") @Expose var successState: String? = null,
) : ActionData
