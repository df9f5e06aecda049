package com.application.zomato.red.screens.faq.data

/** Which FAQ the gold FAQ screen shows: the membership's, or the new-user referral programme's (TYPE_NU). */
enum class FaqPageType {
    TYPE_GOLD,
    TYPE_NU,
}
