package com.zomato.dining.zomatoPayV3.statusPage.domain

import com.zomato.dining.zomatoPayV3.statusPage.data.ZPayDiningStatusPageData
import java.io.Serializable

/**
 * How the dine-in payment status page opens: where from ([source]), the request's inputs, the
 * postback params and the page data already at hand.
 */
data class ZPayDiningStatusInitModel(
    val source: String?,
    val inputData: HashMap<String, Any>?,
    val postbackParams: String?,
    val pageData: ZPayDiningStatusPageData?
) : Serializable
