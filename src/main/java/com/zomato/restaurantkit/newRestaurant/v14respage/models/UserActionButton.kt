/*
 * Pairs a button type string from the server with its data, which is typed as the base
 * BaseUserActionButtonData. The companion lists the type strings this model names.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A button of the restaurant page's action bar (bookmark, call, share ...): its [type] and its data. */
class UserActionButton(
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("data") @Expose var data: BaseUserActionButtonData? = null,
) : Serializable {

    /**
     * These are the values to compare type against. Any string not listed here, or a null type,
     * matches none of them.
     */
    companion object {
        const val TYPE_ACTION_SHEET = "action_sheet"
        const val TYPE_BOOKMARK = "bookmark"
        const val TYPE_CALL = "call"
        const val TYPE_CUSTOM_ACTION = "custom_action"
        const val TYPE_CUSTOM_ICON = "custom_icon"
        const val TYPE_DIRECTION = "direction"
        const val TYPE_MENU = "menu"
        const val TYPE_PHOTO = "photo"
        const val TYPE_REPORT = "report"
        const val TYPE_REVIEW = "review"
        const val TYPE_SAVE = "save"
        const val TYPE_SEARCH = "search"
        const val TYPE_SHARE = "share"
        const val TYPE_VOTE = "vote"
    }
}
