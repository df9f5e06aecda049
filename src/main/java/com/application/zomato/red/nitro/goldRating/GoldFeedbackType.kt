package com.application.zomato.red.nitro.goldRating

/**
 * What a [GoldFeedbackConfig] collects feedback on: a gold specials cart or a gold visit.
 */
enum class GoldFeedbackType {
    GDP_CART_FEEDBACK,
    VISIT_RATING
}
