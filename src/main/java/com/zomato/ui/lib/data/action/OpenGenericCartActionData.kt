package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

/** Opens the generic cart of a service: its params and the API the cart loads from. */
class OpenGenericCartActionData(
    @SerializedName("params") @Expose val params: Params? = null,
    @SerializedName("cart_api") @Expose val cartApiActionData: ApiCallActionData? = null,
) : ActionData {

    class Params(
        @SerializedName("service_type") @Expose val serviceType: String? = null,
    ) : Serializable
}
