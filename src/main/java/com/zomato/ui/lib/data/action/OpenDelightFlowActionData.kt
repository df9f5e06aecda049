package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** The action that opens the delight flow: the header of the flow's page (its right icon runs the search). */
class OpenDelightFlowActionData(
    @SerializedName("header") @Expose val headerData: HeaderData? = null,
) : ActionData, Serializable
