package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The cancel-order timer on the order page: while it runs, a tap runs [clickAction] (cancel the order). */
data class CancelOrderTimerData(
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
) : Serializable
