/*
 * Gson maps each JSON "type" string to the constant with the matching @SerializedName; a string
 * matching none deserializes to null.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName

/** What a [BlockerData] asks the page to do. */
enum class BlockerType {
    @SerializedName("action") ACTION,
    @SerializedName("alert") ALERT,
    @SerializedName("app_rating") APP_RATING,
    @SerializedName("click_action") CLICK_ACTION,
    @SerializedName("notification_permission") NOTIFICATION_PERMISSION,
    @SerializedName("tooltip") TOOLTIP
}
