package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoEventListener
import java.lang.ref.WeakReference

/** The model of a video with the selective controls; its host hears of it through [listenerRef]. */
open class VideoSelectiveControlsType1VM(listenerRef: WeakReference<out VideoEventListener>?) : VideoAllControlsType1VM(listenerRef) {
    fun getListenerReference(): WeakReference<out VideoEventListener>? = listenerRef
}
