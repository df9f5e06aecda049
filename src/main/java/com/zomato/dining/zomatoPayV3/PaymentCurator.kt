package com.zomato.dining.zomatoPayV3

import com.zomato.dining.commons.ui.DiningUiHelper
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Turns the pay cart page into the rows its list shows, in the page's order. */
class PaymentCurator {
    fun curate(response: ZomatoPayV3CartPageResponse?): List<UniversalRvData> =
        DiningUiHelper.curateItems(response?.items)
}
