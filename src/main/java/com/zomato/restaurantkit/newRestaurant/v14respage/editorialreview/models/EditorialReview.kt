/*
 * Gson model of an editorial review. The outer object holds the know-more text and share data, and
 * its card holds the product image, description, videos and body text. Every field defaults to
 * null, so a missing JSON key leaves it null. Java serialization of the tree needs
 * NetworkVideoData and ShareData to be Serializable too.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.editorialreview.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.data.video.ShareData
import java.io.Serializable

/** The editors' video review of a restaurant: its card, the "know more" text and what sharing it sends. */
class EditorialReview(
    @SerializedName("card") @Expose val editorialReviewCard: EditorialReviewCard? = null,
    @SerializedName("know_more_text") @Expose val knowMoreText: String? = null,
    @SerializedName("share") @Expose val shareData: ShareData? = null,
) : Serializable {

    /**
     * The object under card. videos keeps the server's list as sent and may be null or empty.
     */
    class EditorialReviewCard(
        @SerializedName("product_image") @Expose val productImageUrl: String? = null,
        @SerializedName("product_description") @Expose val productDescription: String? = null,
        @SerializedName("videos") @Expose val videos: ArrayList<NetworkVideoData>? = null,
        @SerializedName("body_title") @Expose val bodyTitle: String? = null,
        @SerializedName("body_text") @Expose val bodyText: String? = null,
    ) : Serializable
}
