/*
 * Posts one of four int-driven actions as a Runnable, with kind choosing how target is cast and
 * what value means. Kind 0 maps value onto calls on the this$0 of an e_2.a_2, kind 1 notifies a
 * snap listener, kind 2 sets a staggered grid span count, and any other kind preloads the images
 * on either side of a carousel position. The secondary constructor fixes kind at 3 for the
 * carousel.
 */
package androidx.media3.exoplayer

import androidx.media3.common.util.m
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.library.zomato.ordering.smartmenu.helpers.CustomRvSnapListener
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ListUtils2.getSafely
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.HorizontalListViewHolder
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardCarouselType3
import com.zomato.ui.lib.utils.MediaUtils.prefetchImage as preloadImage
import com.zomato.ui.lib.utils.MediaUtils.prepareImage as updateImageDimensions

/** Runs one of several captured callbacks that take an int argument, selected by [kind]. */
class IntCallbackRunnable(
    @JvmField val target: Any?,
    @JvmField val value: Int,
    @JvmField val kind: Int,
) : Runnable {

    /**
     * Builds the carousel branch (kind = 3). The position comes first here, but it is stored as value.
     */
    constructor(value: Int, target: ZV2ResCardCarouselType3) : this(target, value, 3)

    override fun run() {
        val position = value
        val owner = target
        when (kind) {
            0 -> {
                val manager = (owner as e_2.a_2).`this$0`
                // -2 calls b(0) then d(2). -3 does the same only when d is non-null with a equal
                // to 1, otherwise it calls d(3) and stops. -1 calls b(-1) then a(), 1 calls d(1)
                // then b(1), and any other value calls m.g().
                if (position != -3 && position != -2) {
                    if (position != -1) {
                        if (position != 1) {
                            m.g()
                        } else {
                            manager.d(1)
                            manager.b(1)
                        }
                    } else {
                        manager.b(-1)
                        manager.a()
                    }
                } else {
                    if (position != -2) {
                        val audioAttributes = manager.d
                        if (audioAttributes == null || audioAttributes.a != 1) {
                            manager.d(3)
                            return
                        }
                    }
                    manager.b(0)
                    manager.d(2)
                }
                return
            }
            1 -> {
                val listener = owner as CustomRvSnapListener
                val snapPosition = listener.snapPosition
                // The snap position is read at run time, so if it has moved since this was posted,
                // no notification is sent.
                if (position == snapPosition) {
                    listener.snapPositionListener?.onSnapPositionChanged(snapPosition)
                }
                return
            }
            2 -> {
                val holder = owner as HorizontalListViewHolder
                (holder.layoutManager as? StaggeredGridLayoutManager)?.setSpanCount(position)
                holder.horizontalRvData?.setTotalStaggeredGridLayoutManagerSpan(position)
                return
            }
            else -> {
                val carousel = owner as ZV2ResCardCarouselType3
                // Preload the images of the neighbouring carousel items.
                for (neighbour in listOf(position - 1, position + 1)) {
                    val mediaCarousel = carousel.cardData?.mediaCarousel ?: continue
                    val mediaItem: MediaSnippetType1Data =
                        getSafely(carousel.getRealPosition(neighbour), mediaCarousel) ?: continue
                    val imageData = mediaItem.mediaContent?.mediaData as? ImageData ?: continue
                    // visibleCards falls back to 1.0 when the card data is null.
                    val visibleCards = carousel.cardData?.visibleCards ?: 1.0f
                    updateImageDimensions(imageData, visibleCards, null)
                    preloadImage(imageData)
                }
                // The flag is set even when neither neighbour had an image to preload.
                carousel.cardData?.preloadProcessCompleted = true
                return
            }
        }
    }
}
