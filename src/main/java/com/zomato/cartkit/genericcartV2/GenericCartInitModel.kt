package com.zomato.cartkit.genericcartV2

import com.zomato.ui.lib.data.action.OpenGenericCartActionData
import java.io.Serializable

/** What the generic cart opens with: its service, the cart API's body params, and the action that opened it. */
class GenericCartInitModel(
    val serviceType: String?,
    val postBodyParams: HashMap<String, Any>?,
    val source: String?,
    val trackingData: String?,
    val actionData: OpenGenericCartActionData?,
) : Serializable
