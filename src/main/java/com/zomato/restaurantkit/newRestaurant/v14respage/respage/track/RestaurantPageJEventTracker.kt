/*
 * Records restaurant-page analytics events as custom event records. Each call to trackEvent builds
 * one record from an event name, a restaurant id and up to four element titles, then tracks it.
 * The fifth title is always blank. The helper functions each fix an event name and pass their own
 * arguments into the title slots in order.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage.track

import com.library.zomato.jumbo2.tables.CustomEventMetrics

class RestaurantPageJEventTracker {

    companion object {

        /**
         * Titles left out default to an empty string. Callers can still pass null explicitly,
         * since the parameters are nullable.
         */
        fun trackEvent(
            eventName: String,
            resId: String?,
            elementTitle1: String? = "",
            elementTitle2: String? = "",
            elementTitle3: String? = "",
            elementTitle4: String? = ""
        ) {
            CustomEventMetrics.EventRecord().apply {
                this.eventName = eventName
                this.resId = resId
                this.elementTitle1 = elementTitle1
                this.elementTitle2 = elementTitle2
                this.elementTitle3 = elementTitle3
                this.elementTitle4 = elementTitle4
                this.elementTitle5 = ""
            }.track()
        }

        fun trackAddPhotoClicked(resId: String) {
            trackEvent("AddPhotoClicked", resId)
        }

        fun trackDeliveryMenuButtonTapped(resId: String) {
            trackEvent("DeliveryMenuButtonTapped", resId)
        }

        fun trackFoodMenuPicTapped(resId: String,photoIndex:String) {
            // Passed by name, so the photo index goes into title 2 and title 1 stays empty.
            trackEvent("FoodMenuPicTapped", resId, elementTitle2 = photoIndex)
        }

        fun trackResSeeAllTapped(resId: String,type:String,index:String) {
            // The type fills title 1 and the index fills title 2.
            trackEvent("ResSeeAllTapped", resId, type,index)
        }

        fun trackReportNowTapped(resId: String) {
            trackEvent("ResReportNowTapped", resId)
        }

        fun trackBookmarkButtonTapped(resId: String) {
            trackEvent("ResBookmarkButtonTapped", resId)
        }

        fun trackFeaturesInTapped(resId: String?,tileName:String,index:String) {
            trackEvent("ResFeaturesInTapped", resId,tileName,index)
        }

        fun trackShareTapped(resId: String) {
            trackEvent("ResShareTapped", resId)
        }

        fun trackSimilarRestaurantsTapped(resId: String?,tappedResId:String,index:String) {
            // The tapped restaurant's id goes into title 1 and its position into title 2. The
            // restaurant being viewed stays in resId.
            trackEvent("ResSimilarRestaurantsTapped", resId, tappedResId,index)
        }

        fun trackSponsorSectionTapped(resId: String?,tappedResId:String,index:String) {
            trackEvent("ResSponsorSectionTapped", resId, tappedResId,index)
        }

        fun trackScannedMenusTapped(resId: String,title:String,index:String, doesHaveWriteReview:Boolean) {
            // The flag is sent as the text "true" or "false" in title 3, after the title and the
            // index.
            trackEvent("ResScannedMenusTapped", resId,title,index,doesHaveWriteReview.toString())
        }

        fun trackActionsTapped(resId: String?,title: String?) {
            // A null title is passed through as null rather than as an empty string.
            trackEvent("ResActionsTapped", resId,title)
        }

        fun trackWriteReviewTapped(resId: String,context:String) {
            // The context string fills title 1.
            trackEvent("ResWriteReviewTapped", resId,context)
        }
    }

}
