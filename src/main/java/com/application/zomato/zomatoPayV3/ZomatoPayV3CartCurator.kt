package com.application.zomato.zomatoPayV3

import com.application.zomato.R
import com.application.zomato.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data

/** Makes the pay-the-bill cart's rows of a page: one row a bill line (the amount, the discount, what is left to pay). */
class ZomatoPayV3CartCurator {

    fun curate(response: ZomatoPayV3CartPageResponse): List<UniversalRvData> =
        listOf(
            R.string.zpay_bill_amount to response.subtotal,
            R.string.zpay_discount to response.discount,
            R.string.zpay_to_pay to response.total
        ).mapNotNull { (label, amount) ->
            amount?.let { TextSnippetType4Data(TextData(ResourceUtils.getString(label)), TextData(it)) }
        }
}
