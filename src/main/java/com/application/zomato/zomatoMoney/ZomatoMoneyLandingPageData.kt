package com.application.zomato.zomatoMoney

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** What the Zomato Money landing page shows. */
class ZomatoMoneyLandingPageData : Serializable {

    /** The page's bottom right button; a tap runs its action and is then tracked. */
    data class RightButtonData(
        @SerializedName("click_action")
        @Expose
        val clickAction: ActionItemData? = null
    ) : Serializable
}
