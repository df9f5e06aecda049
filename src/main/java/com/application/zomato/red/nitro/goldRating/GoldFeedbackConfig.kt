/*
 * Holds the settings for a gold feedback flow (which id and key to send, which paths to call, and
 * how the rating screen starts), with two preset factories; it is Serializable so it can travel
 * through Java serialization.
 */
package com.application.zomato.red.nitro.goldRating

import java.io.Serializable

class GoldFeedbackConfig(
    val feedbackType: GoldFeedbackType,
    val feedbackId: Int = 0,
    val feedbackFieldKey: String = "",
    val getPageDetailsPath: String = "",
    val postFeedbackPath: String = "",
    val shouldPostRating: Boolean,
    var showReasonsInitially: Boolean,
    val showRatingView: Boolean
) : Serializable {

    /**
     * The cart preset posts no rating, shows reasons at first and hides the rating view; the visit
     * preset does the opposite for all three flags.
     */
    companion object {
        @JvmStatic
        fun getGoldSpecialsCartFeedbackConfig(resId: Int): GoldFeedbackConfig =
                GoldFeedbackConfig(
                        GoldFeedbackType.GDP_CART_FEEDBACK,
                        resId,
                        "res_id",
                        "cashless/get_cart_feedback_details",
                        "cashless/post_cart_feedback.json",
                        false,
                        true,
                        false
                )

        /**
         * Delegates to a private top-level function that fills in the visit paths and the visit_id
         * key.
         */
        @JvmStatic
        fun getGoldVisitRatingConfig(visitId: Int): GoldFeedbackConfig = createVisitRatingConfig(visitId)
    }

    /**
     * These keys are fixed for every config, unlike the per-flow feedbackFieldKey.
     */
    val ratingFieldKey = "rating"
    val reasonFieldKey = "reason_id"
    val messageFieldKey = "message"
    /**
     * Mutable and outside the constructor, so it starts at 0 on every new config.
     */
    var preFilledRating = 0
}

private fun createVisitRatingConfig(visitId: Int): GoldFeedbackConfig {
    return GoldFeedbackConfig(
            GoldFeedbackType.VISIT_RATING,
            visitId,
            "visit_id",
            "red/get_rating_details",
            "red/post_visit_review.json",
            true,
            false,
            true
    )
}
