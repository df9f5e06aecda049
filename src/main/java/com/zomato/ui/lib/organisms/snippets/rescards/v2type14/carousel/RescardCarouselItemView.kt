package com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data

/** One card of the restaurant card carousel (v2 type 14); it shows a press when tapped. */
class RescardCarouselItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The card's media carousel; its images next to the shown one are fetched ahead once. */
    class CarouselData(private val mediaCarousel: List<MediaSnippetType1Data>? = null) {
        private var preloadProcessCompleted = false

        fun getMediaCarousel(): List<MediaSnippetType1Data>? = mediaCarousel

        fun isPreloadProcessCompleted(): Boolean = preloadProcessCompleted

        fun setPreloadProcessCompleted(completed: Boolean) {
            preloadProcessCompleted = completed
        }
    }

    var carouselData: CarouselData? = null

    /** Shows the card pressed ([isPressed]) or released, as a tap does. */
    fun handleClick(isPressed: Boolean) {
        this.isPressed = isPressed
        animate().scaleX(if (isPressed) 0.95f else 1f).scaleY(if (isPressed) 0.95f else 1f).setDuration(100L).start()
    }

    /** The slide shown at carousel position [position], which wraps round both ends; -1 without slides. */
    fun getItemAtMediaCarouselIndex(position: Int): Int {
        val size = carouselData?.getMediaCarousel()?.size ?: 0
        return if (size == 0) -1 else ((position % size) + size) % size
    }
}

