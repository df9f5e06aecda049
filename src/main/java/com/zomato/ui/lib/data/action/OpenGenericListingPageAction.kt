package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

/** The payload of an "open generic listing" action: the API the page loads from, its header, and which page version. */
class OpenGenericListingPageAction(
    @SerializedName("api_data") @Expose val apiCallActionData: ApiCallActionData? = null,
    @SerializedName("header") @Expose val headerData: HeaderData? = null,
    @SerializedName("is_v18") @Expose val isV18: Boolean? = null,
    @SerializedName("bg_color") @Expose val bgColorData: ColorData? = null,
) : ActionData
