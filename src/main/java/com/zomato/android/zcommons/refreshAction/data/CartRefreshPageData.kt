package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A server action's request to reload the cart page of a service; a partial reload shows its loader on the cart button only. */
class CartRefreshPageData(
    @SerializedName("service_type") @Expose val serviceType: String? = null,
    @SerializedName("show_partial_loader") @Expose val showPartialLoader: Boolean? = null,
    /** Postback params to merge over the cart's own before it is calculated again. */
    @SerializedName("additional_postback_params") @Expose val additionalPostbackParams: String? = null,
    /** Form fields the cart's next calculations post. */
    @SerializedName("post_params") @Expose val postParams: HashMap<String, String>? = null,
) : Serializable
