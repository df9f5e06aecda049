/*
 * Maps the server's "data" object and its "click_action" by their Gson names; every field may be
 * null, and the listener's callback receives the Data as it stands, null included.
 */
package com.zomato.ui.lib.data.tooltipsnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A tooltip snippet; a tap hands its [data] to the [TooltipSnippetListener]. */
class TooltipSnippetData(
    @SerializedName("data") @Expose val data: Data? = null
) : Serializable {

    class Data(
        @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
    ) : Serializable

    interface TooltipSnippetListener {
        fun onTooltipSnippetType1Clicked(data: Data?)
    }
}
