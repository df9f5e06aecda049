package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** Data of the "fetch_api" action: a call to make on the server, and what to run when it succeeds. */
data class QdFetchApiActionData(
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("body")
    val body: HashMap<String, Any?>? = null,
    @SerializedName("success_actions")
    val successActions: List<ActionItemData>? = null
) : Serializable
