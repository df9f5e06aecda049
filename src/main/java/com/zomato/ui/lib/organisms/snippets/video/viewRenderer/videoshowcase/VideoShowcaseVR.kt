package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer
import java.lang.ref.WeakReference

/** Shows [ZVideoShowcaseSnippetData] cards in a list; a card taken from [VideoShowcaseViewHelper]'s cache when it has one. */
class VideoShowcaseVR(private val listener: VideoShowcaseListener?) :
    DataRenderer<ZVideoShowcaseSnippetData, VideoShowcaseViewHolder>(ZVideoShowcaseSnippetData::class.java) {

    /** The screen that hosts the cards: a tap on a card, and how long its video was watched before it. */
    interface VideoShowcaseListener {
        fun onVideoShowcaseButtonClicked(clickAction: ActionItemData?, snippetData: ZVideoShowcaseSnippetData?)

        fun trackVideoShowcaseClicked(trackingDataList: List<TrackingData>?, startTimeInMs: Long)
    }

    override fun createViewHolder(parent: ViewGroup): VideoShowcaseViewHolder {
        val cache = VideoShowcaseViewHelper.viewHolders
        if (cache.isEmpty()) VideoShowcaseViewHelper.init(WeakReference(parent.context), 0, parent)
        return cache.removeAt(cache.size - 1).also { it.setInteractionListener(WeakReference(listener)) }
    }

    override fun bindView(item: ZVideoShowcaseSnippetData, holder: VideoShowcaseViewHolder?) {
        holder?.bind(item)
    }

    override fun onViewAttachedToWindow(holder: VideoShowcaseViewHolder) = holder.onAttachToWindow()

    override fun onViewDetachedFromWindow(holder: VideoShowcaseViewHolder) = holder.onDetachFromWindow()
}
