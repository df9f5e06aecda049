package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicInitHolder

/** A gallery of images that scroll sideways one at a time, going round to the first after the last. */
class CarouselGalleryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val recyclerView: RecyclerView = RecyclerView(context).also {
        it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        addView(it)
    }

    /** Hears the gallery's events, for tracking. */
    interface CarouselGalleryListener {

        /** The interface's default bodies, called without a listener: nothing happens unless an implementation overrides it. */
        object DefaultImpls {
            @JvmStatic
            fun trackEvent(eventName: String) {
            }
        }
    }

    companion object {
        /** The posted step after the gallery's size changed: it is laid out again. */
        @JvmStatic
        fun updateLayout(gallery: CarouselGalleryView) = gallery.requestLayout()

        /** A card's action was tapped: the tap is tracked and the action runs from the gallery's screen. */
        @JvmStatic
        fun onCarouselActionClicked(data: ZCarouselGalleryRvData?, gallery: CarouselGalleryView, action: ActionItemData?) {
            AtomicInitHolder.provider?.trackClick(data)
            (gallery.context as? Activity)?.let { AtomicInitHolder.provider?.resolveClickAction(it, action) }
        }

        /** The posted auto-scroll step: the gallery moves to its next image (after the last, the first). */
        @JvmStatic
        fun runPendingAction(gallery: CarouselGalleryView) {
            val manager = gallery.recyclerView.layoutManager as? LinearLayoutManager ?: return
            val count = gallery.recyclerView.adapter?.itemCount ?: 0
            if (count == 0) return
            val next = (manager.findFirstVisibleItemPosition() + 1).let { if (it >= count) 0 else it }
            gallery.recyclerView.smoothScrollToPosition(next)
        }
    }
}
