package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.adapter.PrefetchTask
import java.io.Serializable

/**
 * The media carousel of a restaurant card: endless slides over [carouselData]'s media. When a slide is selected,
 * the images on either side are fetched ahead ([PrefetchTask]).
 */
class ResCardCarouselSnippet15 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    var carouselData: CarouselData? = null

    /** The media index of an endless-scroll position. */
    fun getRealPosition(position: Int): Int {
        val size = carouselData?.mediaCarousel?.size ?: 0
        return if (size == 0) position else ((position % size) + size) % size
    }

    /** Prefetches the neighbours of the slide now at [position]. */
    fun onPageSelected(position: Int) {
        post(PrefetchTask(position, this))
    }

    class CarouselData(
        @SerializedName("media_carousel") @Expose val mediaCarousel: List<MediaItem>? = null,
        @SerializedName("visible_cards") @Expose val visibleCards: Float? = null,
    ) : Serializable

    class MediaItem(@SerializedName("media_content") @Expose val mediaContent: MediaContent? = null) : Serializable

    /** One slide's media: an ImageData, or other media such as a video; [type] names which ("image", ...). */
    class MediaContent(
        @SerializedName("media_data") @Expose val mediaData: Any? = null,
        @SerializedName("type") @Expose val type: String? = null,
    ) : Serializable
}
