package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One page that a "refresh pages" action reloads: the page's own refresh data (e.g. the menu's or the order-rating page's). */
class RefreshPagesData(
    @SerializedName("page_data") @Expose val refreshPageData: Serializable? = null,
) : Serializable
