package com.zomato.ui.lib.organisms.snippets.video.utils

import android.view.View
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import java.lang.ref.WeakReference

/** A row's player of a snippet video in a [Container]: its view, the video and where it stands; it starts when the row comes on the window. */
interface VideoToroPlayer {
    val playerView: View

    val playbackInfo: PlaybackInfo

    val videoData: BaseVideoData?

    fun attachContainer(container: Container)

    /** The row is shown in [container]; [playbackInfo], when given, is where its video resumes. */
    fun bindContainer(container: WeakReference<Container>, playbackInfo: PlaybackInfo?)

    fun onAttachToWindow()

    fun onDetachFromWindow()
}
