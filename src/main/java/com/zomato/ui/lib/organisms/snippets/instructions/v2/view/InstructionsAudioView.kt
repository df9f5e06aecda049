package com.zomato.ui.lib.organisms.snippets.instructions.v2.view

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData

/** A recorded audio instruction with its player; deleting it (at once while it plays, else after a confirmation) resets the view and tells the listeners. */
class InstructionsAudioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Told when the recording is deleted. */
    interface PlaybackListener {
        fun onAudioDeleted()
    }

    /** Told of the actions taken on the recording ("delete"). */
    interface DeleteListener {
        fun onActionClicked(action: String)
    }

    var playbackListener: PlaybackListener? = null
    var deleteListener: DeleteListener? = null

    /** The player of the recording, while one is loaded. */
    var player: MediaPlayer? = null

    var audioData: LocationAudioData? = null
        private set

    fun setData(data: LocationAudioData?) {
        audioData = data
        visibility = if (data == null) GONE else VISIBLE
    }

    /** Drops the recording from the view: stops playing and forgets the data. */
    fun reset() {
        player?.takeIf { it.isPlaying }?.stop()
        audioData = null
        visibility = GONE
    }

    /** Deletes the recording: the view is reset, the listeners told, and the player released last. */
    fun deleteAudio() {
        reset()
        playbackListener?.onAudioDeleted()
        deleteListener?.onActionClicked("delete")
        player?.release()
        player = null
    }
}
