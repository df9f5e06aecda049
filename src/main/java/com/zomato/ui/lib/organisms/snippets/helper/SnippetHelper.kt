package com.zomato.ui.lib.organisms.snippets.helper

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import com.airbnb.lottie.LottieAnimationView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.TagData

/** Builds the small pieces snippets share: tags and a played animation. */
object SnippetHelper {

    /** A tag showing [itemData], made for [container] but not added to it; none for a tag without text. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun createTag(itemData: TagData?, container: ViewGroup, layoutInflater: LayoutInflater): ZTag? {
        if (itemData?.tagText?.text.isNullOrEmpty()) return null
        return ZTag(container.context).apply { setTagData(itemData) }
    }

    /**
     * Fills [container] with the first [maxTags] of [tags] that have text. With
     * [shouldHandleInnerMargin] tags after the first stand a small gap apart; with
     * [shouldUpdateBottomMargin] each keeps that gap below it too.
     */
    @JvmStatic
    fun addTags(container: ViewGroup, tags: List<TagData?>, maxTags: Int, shouldUpdateBottomMargin: Boolean, shouldHandleInnerMargin: Boolean) {
        container.removeAllViews()
        val gap = container.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        val inflater = LayoutInflater.from(container.context)
        tags.mapNotNull { createTag(it, container, inflater) }.take(maxTags).forEachIndexed { index, tag ->
            val params = MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            if (shouldHandleInnerMargin && index > 0) params.marginStart = gap
            if (shouldUpdateBottomMargin) params.bottomMargin = gap
            container.addView(tag, params)
        }
    }

    /** Plays the animation at [url] in [view]. */
    @JvmStatic
    fun loadAnimation(view: LottieAnimationView?, url: String?) {
        if (view == null || url.isNullOrEmpty()) return
        view.setAnimationFromUrl(url)
        view.playAnimation()
    }
}
