/*
 * If the app bar is expanded and the top video is playing, rotates the expand icon to 180 degrees,
 * pauses the video and calls showTopSnippet with the event source and false. In every other state
 * it turns the icon back to 0 degrees and calls showTopSnippet with 0 and true.
 */
package com.application.zomato.newRestaurant.view

import android.view.View
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener

class ResMenuExpandToggleClickListener(private val activity: ResMenuCartActivity, private val eventSource: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (activity.appBarState === AppBarStateChangeListener.State.EXPANDED && activity.videoView2?.videoVM?.playerHolder?.isPlaying() == true) {
            activity.binding?.expandIcon?.animate()?.rotation(180F)?.start()
            activity.pauseTopVideo()
            activity.showTopSnippet(eventSource, false)
        } else {
            activity.binding?.expandIcon?.animate()?.rotation(0F)?.start()
            activity.showTopSnippet(0, true)
        }
    }
}
