package com.library.zomato.ordering.newcart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** Asks the page named by [pageConfig] to take this action itself (e.g. the delivery cart to refresh). */
class UpdateInteractionClickActionData(
    @SerializedName("page_config") @Expose val pageConfig: PageConfig? = null,
) : ActionData {

    /** [pageType] names the page ("cart"); [pageData] what it needs (a CartRefreshPageData for a cart). */
    class PageConfig(
        @SerializedName("page_type") @Expose val pageType: String? = null,
        @SerializedName("page_data") @Expose val pageData: Any? = null,
    ) : Serializable
}
