package com.application.zomato.red.screens.faq.data

import java.io.Serializable

/** How the gold FAQ screen opens: its title, the plan or referral it is about, where it was opened from, and its [pageType]. */
data class GoldFaqInitModel(
    val title: String? = null,
    val planId: String? = null,
    val referralCode: String? = null,
    val source: String? = null,
    val pageType: FaqPageType = FaqPageType.TYPE_GOLD,
) : Serializable
