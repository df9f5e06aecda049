package com.zomato.ui.lib.organisms.snippets.media

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoEventListener
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper
import java.lang.ref.WeakReference

/** Plays a media snippet's video ([MediaSnippetType1VideoData]) in its [MediaSnippetType1VideoView], with all the controls; [listener] is the host page. */
class MediaSnippetType1VideoVM(
    view: MediaSnippetType1VideoView,
    data: MediaSnippetType1VideoData?,
    listener: VideoEventListener?,
) : VideoAllControlsType1VM(listener?.let { WeakReference(it) }) {

    init {
        viewHolder = view
        setItem(data)
    }

    /** The video played. */
    var item: MediaSnippetType1VideoData?
        get() = videoData as? MediaSnippetType1VideoData
        set(value) = setItem(value)

    /** The player helper (the same as [playerHelper]), under the names the pages use. */
    val playerHolder: ZExoPlayerViewHelper?
        get() = playerHelper
    val playable: ZExoPlayerViewHelper?
        get() = playerHelper

    /** Goes on playing from where the video stopped. */
    fun resumePlayback() = onVideoPlayed()

    /** Starts the video (making its player first if it has none). */
    fun playVideo() = onVideoPlayed()
}
