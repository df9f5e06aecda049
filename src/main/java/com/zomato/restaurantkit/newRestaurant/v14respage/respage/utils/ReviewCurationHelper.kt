/*
 * Turns restaurant review data into display items by appending typed data objects, in display
 * order, to a mutable list that the caller supplies. Each method keeps no state of its own and
 * only appends, so the final order on screen is the order in which the caller invokes these
 * methods. addHighlightedReviews emits a highlight block, a recommendation row, and then either
 * review cards with separators and a footer or an add-review prompt. addRatingSummary,
 * addReviewSection and addEditorialReviewCard each append their pieces only when the matching
 * input fields are present and non-empty.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils

import android.text.TextUtils
import com.application.zomato.R
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.restaurantkit.newRestaurant.data.FakeReviewAdvisoryData
import com.zomato.restaurantkit.newRestaurant.data.HighlightedReviews
import com.zomato.restaurantkit.newRestaurant.data.ResRatingMeta
import com.zomato.restaurantkit.newRestaurant.data.ReviewSectionText
import com.zomato.restaurantkit.newRestaurant.models.RestaurantReviewData
import com.zomato.restaurantkit.newRestaurant.models.RestaurantReviewHighlightsData
import com.zomato.restaurantkit.newRestaurant.models.SectionFooterData
import com.zomato.restaurantkit.newRestaurant.models.SectionFooterType
import com.zomato.restaurantkit.newRestaurant.models.kt.ItemResTextData
import com.zomato.restaurantkit.newRestaurant.v14respage.editorialreview.models.EditorialReview
import com.zomato.restaurantkit.newRestaurant.v14respage.editorialreview.models.EditorialReviewVideo
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RecommendationStatus
import com.zomato.restaurantkit.newRestaurant.v14respage.models.ResEditorialReviewFooterData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.ResEditorialReviewHeaderData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.ResEditorialReviewVideoData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantSectionHeader
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantSectionHeaderItem
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantSectionHeaderRendererData
import com.zomato.restaurantkit.newRestaurant.v14respage.utils.SnippetsItemCreationHelper
import com.zomato.restaurantkit.newRestaurant.v14respage.vm.ItemRecommendedByData
import com.zomato.restaurantkit.newRestaurant.v14respage.vm.ResTrustworthyData
import com.zomato.restaurantkit.newRestaurant.viewmodel.ResRatingHistogramData
import com.zomato.restaurantkit.newRestaurant.viewmodel.ResRatingStreakData
import com.zomato.restaurantkit.newRestaurant.viewmodel.ReviewHighlightSectionItem
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.restaurantModals.ReviewHighlights
import com.zomato.zdatakit.userModals.UserRating

class ReviewCurationHelper {
    companion object {
        /**
         * Appends in a fixed order: highlights, then the recommendation row, then reviews or the
         * add-review prompt. Nothing is appended when there are no reviews and the highlights are
         * hidden.
         */
        @JvmStatic
        fun addHighlightedReviews(
            highlightedReviews: HighlightedReviews,
            rendererDataList: ArrayList<Any>,
            highlights: ReviewHighlights?,
            reviewsVisibleCount: Int,
            ratingMeta: ResRatingMeta?,
            recommendationStatus: RecommendationStatus?,
            userRating: UserRating?,
            isFullRes: Boolean,
            isPreview: Boolean,
        ) {
            // A null review list becomes an empty one, so the later emptiness check, size
            // arithmetic and iteration need no null handling.
            val reviews: ArrayList<Review> = highlightedReviews.reviews ?: ArrayList()
            val reviewsPresent = !ListUtils.isCollectionEmpty(reviews)
            // showHighlights starts true only when highlights has a non-empty sections list, and
            // is then narrowed by the checks below.
            var showHighlights = !ListUtils.isCollectionEmpty(highlights?.sections) && !ListUtils.isCollectionEmpty(highlights?.sections)
            if (showHighlights) {
                showHighlights = false
                // At least one section must score above zero; if every score is zero or negative
                // the block is hidden. The !! holds because the check above already required a
                // non-empty list.
                highlights?.sections!!.forEach {
                    if (it.score > 0) {
                        showHighlights = true
                    }
                }
            }
            if (showHighlights) {
                // A visible-review count of exactly 1 hides the highlights even when scores are
                // positive.
                showHighlights = (reviewsVisibleCount != 1)
            }

            if (showHighlights || reviewsPresent) {
                if (showHighlights) {
                    // review highlights
                    val items = ArrayList<ReviewHighlightSectionItem>(1)
                    // Every section is added, including those that scored zero; the positive-score
                    // test above only decides whether the block appears at all.
                    highlights?.sections?.let { sections ->
                        var i = 0
                        while (i < sections.size) {
                            val sectionDetails = sections[i]
                            val text: String? = sectionDetails.sectionTitle
                            // The score is scaled by 20 and rounded, for example 4.3 becomes 86
                            // and 3.27 (65.4) becomes 65.
                            val rating = Math.round((sectionDetails.score * 20))
                            items.add(ReviewHighlightSectionItem(text, rating))
                            ++i
                        }
                    }

                    val tempData = RestaurantReviewHighlightsData(items, reviewsPresent, userRating)
                    // The user rating appears here only when ratingMeta has no histogram;
                    // otherwise addRatingSummary passes userRating into the histogram item
                    // instead.
                    tempData.showUserRating =
                        !(ratingMeta != null && !ListUtils.isCollectionEmpty(ratingMeta.histogramArray))
                    rendererDataList.add(tempData)
                }

                // recommendation header

                val recommendedUpdateData: ItemRecommendedByData? = kotlin.run {
                    // The recommendation row needs both a non-empty upType string and at least one
                    // image URL; otherwise the block yields null and nothing is appended.
                    if (recommendationStatus?.upType != null) {
                        val title: String? = recommendationStatus.upType!!.string
                        val urls: ArrayList<String>? =
                            recommendationStatus.upType!!.images
                        if (!TextUtils.isEmpty(title) && !ListUtils.isCollectionEmpty(urls)) {
                            return@run ItemRecommendedByData(title, urls)
                        }
                    }
                    null
                }

                if (recommendedUpdateData != null) {
                    rendererDataList.add(recommendedUpdateData)
                }

                // user reviews
                if (reviewsPresent) {
                    // A grey title row built from highlightedReviews.title comes before the review
                    // cards.
                    SnippetsItemCreationHelper.factory.addTextViewItem(
                        ZTextViewItemData(
                            textData = TextData(
                                text = highlightedReviews.title,
                                colorData = ColorData("grey", "500", null, null),
                                textSizeData = TextSizeData("medium", "200")
                            ), layoutConfigData = LayoutConfigData(
                                paddingTopId = R.dimen.sushi_spacing_page_side,
                                paddingEndId = R.dimen.sushi_spacing_page_side,
                            )
                        ), rendererDataList = rendererDataList, actionItemData = null
                    )

                    reviews.forEachIndexed { index, item ->
                        val reviewItem = RestaurantReviewData(item)
                        rendererDataList.add(reviewItem)
                        // Separators go only between consecutive reviews, so 3 reviews give 3
                        // cards and 2 separators.
                        if (index != reviews.size - 1) {
                            RestaurantSectionItemsCurator.addSeparator(
                                rendererDataList,
                                true
                            )
                        }
                    }
                    // The reviews footer is added only when isFullRes is false, and isPreview is
                    // passed through to it.
                    if (!isFullRes) {
                        RestaurantSectionItemsCurator.addReviewsFooter(rendererDataList, isPreview)
                    }
                } else {
                    // Add Review Call to Action.

                    rendererDataList.add(
                        ItemResTextData(
                            ResourceUtils.getString(R.string.app_add_your_review_description)!!,
                            13,
                            1,
                            ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_side_padding),
                            0,
                            ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_side_padding),
                            0
                        )
                    )

                    // This branch runs only when highlights are shown but there are no reviews, so
                    // the prompt text and add-review footer follow the highlight block.
                    rendererDataList.add(
                        SectionFooterData(
                            ResourceUtils.getString(R.string.add_review_text),
                            SectionFooterType.TYPE_ADD_REVIEW
                        )
                    )
                }
            }
        }

        /**
         * Each of the three pieces is appended on its own when its data is present, in this order:
         * spam notice, histogram, rating streak. An empty meta appends nothing.
         */
        @JvmStatic
        fun addRatingSummary(
            resRatingMeta: ResRatingMeta,
            rendererDataList: ArrayList<Any>,
            userRating: UserRating?,
        ) {
            // Both null and empty text are skipped, which makes the !! below hold.
            if (!resRatingMeta.spamReviewText.isNullOrEmpty()) {
                SnippetsItemCreationHelper.factory.addTextViewItem(
                    ZTextViewItemData(
                        textData = TextData(
                            resRatingMeta.spamReviewText!!,
                            ColorData("theme", "500", null, null),
                            TextSizeData("regular", "100"),
                        ),
                        layoutConfigData = LayoutConfigData(
                            paddingStartId = R.dimen.sushi_spacing_page_side,
                            paddingTopId = R.dimen.sushi_spacing_macro,
                            paddingEndId = R.dimen.sushi_spacing_page_side,
                        )
                    ), rendererDataList = rendererDataList, actionItemData = null
                )
            }
            if (!ListUtils.isCollectionEmpty(resRatingMeta.histogramArray)) {
                rendererDataList.add(
                    ResRatingHistogramData(
                        userRating,
                        resRatingMeta.totalVotesText,
                        resRatingMeta.histogramArray
                    )
                )
            }
            if (!ListUtils.isCollectionEmpty(resRatingMeta.ratingStreakArray)) {
                rendererDataList.add(
                    ResRatingStreakData(
                        resRatingMeta.ratingStreakHeading,
                        resRatingMeta.ratingStreakArray
                    )
                )
            }
        }

        @JvmStatic
        fun addReviewHighlights(
            highlightReview: ReviewHighlights,
            rendererDataList: ArrayList<Any>
        ) {

        }

        /**
         * The advisory item is placed before the header, and only when reviewsCount is exactly 1;
         * a null advisory adds nothing.
         */
        @JvmStatic
        fun addReviewSection(
            reviewSectionText: ReviewSectionText,
            rendererDataList: ArrayList<Any>,
            fakeReviewAdvisoryData: FakeReviewAdvisoryData?,
            reviewsCount: Int
        ) {
            if (reviewsCount == 1) {
                fakeReviewAdvisoryData?.let { rendererDataList.add(it) }
            }
            val text = TextData(reviewSectionText.title)
            val actionItem = RestaurantSectionHeaderItem()
            actionItem.text =
                ResourceUtils.getString(R.string.see_all_without_arrow)
            // The header is tagged "RES_REVIEW" and has a see-all action but no other optional
            // parts.
            val reviewHeaderRendererData = RestaurantSectionHeaderRendererData(
                "RES_REVIEW",
                RestaurantSectionHeader(
                    text,
                    null,
                    actionItem.apply {
                        // apply sets the shared suffix icon on the action item and returns that
                        // same item, so the header receives it already configured.
                        suffixIcon = RestaurantSectionHeaderRendererData.suffixIcon
                    },
                    null,
                    null,
                    null
                ),
                null,
                LayoutConfigData(
                    paddingTopId = R.dimen.sushi_spacing_page_side,
                )
            )
            rendererDataList.add(reviewHeaderRendererData)

            // The trustworthy row depends only on description being non-null; descriptionLong and
            // image are passed along even if null.
            if (reviewSectionText.description != null) {
                // trust worthy string
                rendererDataList.add(
                    ResTrustworthyData(
                        reviewSectionText.description,
                        reviewSectionText.descriptionLong,
                        reviewSectionText.image
                    )
                )
            }
        }

        /**
         * Returns without appending anything when there is no card or the card has no videos, so
         * the header and footer never appear without at least one video item.
         */
        @JvmStatic
        fun addEditorialReviewCard(editorialReview: EditorialReview, rendererDataList: ArrayList<Any>, resId: Int?) {
            val editorialReviewCard = editorialReview.editorialReviewCard
            if (editorialReviewCard == null || ListUtils.isCollectionEmpty(editorialReviewCard.videos)) {
                return
            }
            rendererDataList.add(ResEditorialReviewHeaderData(
                editorialReviewCard.productImageUrl,
                editorialReviewCard.productDescription))
            val videoRendererList: MutableList<Any?> = ArrayList()
            val videos: ArrayList<NetworkVideoData> = editorialReviewCard.videos!!
            for (video in videos) {
                // One item per video, keeping the source order; a null resId is passed as 0.
                videoRendererList.add(
                    ResEditorialReviewVideoData(EditorialReviewVideo(video, resId ?: 0)))
            }
            rendererDataList.addAll(videoRendererList.filterNotNull())
            // The footer is appended right after the video items.
            rendererDataList.add(ResEditorialReviewFooterData(editorialReviewCard.bodyTitle,
                editorialReviewCard.bodyText,
                editorialReview.knowMoreText,
                editorialReview.shareData))
        }
    }
}
