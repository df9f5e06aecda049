/*
 * ActionData payload whose two optional strings Gson fills from the service_type and
 * postback_params JSON keys, both null when absent.
 */
package com.library.zomato.ordering.newpromos.view.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class OpenPromoPageData (
    @Expose @SerializedName("service_type") val serviceType: String?=null,
    @Expose @SerializedName("postback_params") val postbackParams: String?=null
) : ActionData
