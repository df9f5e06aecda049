package com.zomato.ui.lib.organisms.snippets.imagetext.v2type57

import android.view.View
import android.view.ViewStub
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel.ResCardCarouselSnippet15

/** The card's carousel stub was inflated: [helper] keeps its gallery and shows [mediaCarousel] in it. */
class MediaStubInflateListener(
    private val helper: SnippetHelper,
    private val mediaCarousel: List<ResCardCarouselSnippet15.MediaItem>,
) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub?, inflated: View?) {
        helper.isMediaStubInflated = true
        helper.mediaBinding = SnippetHelper.MediaBinding(inflated as? BaseGalleryView)
        helper.setupMediaCarousel(mediaCarousel)
    }
}
