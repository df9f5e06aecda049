package com.zomato.ui.lib.organisms.snippets.imagetext.v2type57

import android.content.Context
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryData
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryItemData
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryView
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.type1.MastHeadSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseHelper
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel.ResCardCarouselSnippet15

/**
 * The media of a type 57 card: one image ([mediaImage]), or a carousel of images in a gallery that [mediaCarouselStub]
 * inflates the first time one is needed; the restaurant-card helper handles the card's tap, image size and the
 * toggle in [mediaLayout].
 */
class SnippetHelper(
    val baseView: View,
    val mediaImage: ImageView,
    val mediaCarouselStub: ViewStub,
    val mediaLayout: View,
) {
    /** The carousel's views once the stub is inflated. */
    class MediaBinding(val carouselGalleryView: BaseGalleryView?)

    val context: Context get() = baseView.context
    val resCardHelper = ZResCardBaseHelper(baseView, mediaImage, mediaLayout)
    var interaction: SnippetInteraction? = null
    var data: V2ImageTextSnippetDataType57? = null
    var mediaBinding: MediaBinding? = null
    var isMediaStubInflated = false

    /** The carousel shows the images of [mediaCarousel], from the first, turning as the card's carousel data says. */
    fun setupMediaCarousel(mediaCarousel: List<ResCardCarouselSnippet15.MediaItem>) {
        val gallery = mediaBinding?.carouselGalleryView ?: return
        gallery.setData(BaseGalleryData(
            data = mediaCarousel.mapNotNull { item ->
                (item.mediaContent?.mediaData as? ImageData)?.let { BaseGalleryItemData(MastHeadSnippetDataType1(image = it)) }
            },
            layoutData = data?.carouselData,
        ))
        updateMediaState(true, 0)
    }

    /** Shows the carousel at [position] ([isCarousel]) or the single image. */
    fun updateMediaState(isCarousel: Boolean, position: Int) {
        mediaImage.visibility = if (isCarousel) View.GONE else View.VISIBLE
        mediaBinding?.carouselGalleryView?.let {
            it.visibility = if (isCarousel) View.VISIBLE else View.GONE
            if (isCarousel) it.viewPager.setCurrentItem(position, false)
        }
    }
}
