package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import java.io.Serializable

/** The endless media carousel of a restaurant card (v2, type 3) over [cardData]'s slides. */
class ZV2ResCardCarouselType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    var cardData: CardData? = null

    /** The slides' area, with the dots that tell which slide shows (set once the dots are made). */
    class Media(context: Context) : FrameLayout(context) {
        var dotsIndicator: View? = null
    }

    val media: Media = Media(context).also { addView(it) }

    /** The curved label over the slides. */
    val curvedTv2: ZTextView? = ZTextView(context).also { addView(it) }

    /** The tag at the slides' bottom right ([CardData.imageBottomRightTag]). */
    val bottomRightTag: ZTag = ZTag(context).also {
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
    }

    /** The slide index of an endless-scroll position. */
    fun getRealPosition(position: Int): Int {
        val size = cardData?.mediaCarousel?.size ?: 0
        return if (size == 0) position else ((position % size) + size) % size
    }

    /** The carousel's slides, how many share the screen, and whether their neighbours' images were preloaded. */
    class CardData(
        @SerializedName("media_carousel") @Expose val mediaCarousel: List<MediaSnippetType1Data>? = null,
        @SerializedName("visible_cards") @Expose val visibleCards: Float? = null,
        @SerializedName("image_bottom_right_tag") @Expose val imageBottomRightTag: TagData? = null,
    ) : Serializable {
        var preloadProcessCompleted: Boolean = false
    }
}
