/*
 * Routes clicks by type: 0 treats the view as TitleVH and handles its title data. Any other value
 * treats it as VideoSnippetType4VH and forwards its click action and id.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import android.widget.FrameLayout

import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetType4VH

class ViewClickRouter(private val vh: FrameLayout, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {

        // The view given to the constructor must match type, or the cast throws.
        when (type) {
            0 -> {
                (vh as TitleVH).let {
                    it.titleRvData?.let { data -> it.handleTitleClick(data) }
                }
            }

            else -> {
                (vh as VideoSnippetType4VH).let {
                    it.interaction?.onVideoSnippetType4Clicked(it.videoData?.clickAction, it.videoData?.id)
                }
            }
        }
    }
}
