package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** An action that depends on the tab the page is on: each tab entry gives the action for the tab ids it lists. */
class TabsActionData(
    @SerializedName("tabs") @Expose val tabs: List<TabAction>? = null,
) : ActionData, Serializable {

    /** The action ([clickAction]) run while one of [tabIds] is selected. */
    class TabAction(
        @SerializedName("tab_ids") @Expose val tabIds: List<String>? = null,
        @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    ) : Serializable
}
