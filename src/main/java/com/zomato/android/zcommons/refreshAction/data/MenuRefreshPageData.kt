package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A server action's request to reload the menu page, with the postback params to reload it with. */
class MenuRefreshPageData(
    @SerializedName("deeplink_postback_params")
    var deeplinkPostbackParams: String? = null
) : Serializable
