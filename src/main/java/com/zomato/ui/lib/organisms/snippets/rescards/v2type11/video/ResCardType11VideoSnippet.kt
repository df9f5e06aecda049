package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

/** The restaurant card v2 type 11 with a video; its sound button switches the videos' sound, which an [interaction] that is a [ResCardType11VideoListener] hears. */
class ResCardType11VideoSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Hears the sound button: the card's data and the new sound state (true = on). */
    interface ResCardType11VideoListener {
        fun onMuteButtonClicked(data: ZV2ResCardVideoData11?, soundState: Boolean)
    }

    /** The card's taps; the sound button's go to it when it is a [ResCardType11VideoListener]. */
    var interaction: Any? = null

    var currentData: Any? = null
        private set

    fun setData(data: ZV2ResCardVideoData11?) {
        currentData = data
        visibility = if (data == null) GONE else VISIBLE
    }

    /** Sets the app-wide sound of videos to [soundOn]. */
    fun setSoundState(soundOn: Boolean) {
        VideoPreferences.updateSoundOn(soundOn)
    }
}
