package com.zomato.ui.lib.organisms.snippets.imagetext.v2type57

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel.ResCardCarouselSnippet15

/**
 * The server's data of the image-text card type 57: a restaurant-style card (title, image, tap action) with a
 * subtitle, ratings, a tag over the top-left corner, and a media carousel that turns by itself as [carouselData]
 * says (a single image shows without one).
 */
class V2ImageTextSnippetDataType57(
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("secondary_click_action") @Expose val secondaryClickAction: ActionItemData? = null,
    @SerializedName("media_carousel") @Expose val mediaCarousel: List<ResCardCarouselSnippet15.MediaItem>? = null,
    @SerializedName("enable_scrolling") @Expose val enableScrolling: Boolean? = null,
    @SerializedName("carousel_data") @Expose val carouselData: LayoutData? = null,
    @SerializedName("rating_data") @Expose val ratingData: RatingSnippetItemData? = null,
    @SerializedName("top_left_tag") @Expose val topLeftTag: TagData? = null,
) : ZResCardBaseData() {
    val imageData: ImageData? get() = image
}
