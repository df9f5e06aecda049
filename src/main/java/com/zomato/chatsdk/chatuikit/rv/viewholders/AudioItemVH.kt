package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.media.MediaPlayer
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.io.Serializable

/** A voice-note row: its play button plays or pauses the note. */
class AudioItemVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    class AudioData(val url: String? = null) : Serializable

    /** Plays one note at a time; a second tap pauses, a third resumes. */
    class AudioPlayerViewModel(private val data: AudioData) {
        private var player: MediaPlayer? = null
        private var prepared = false

        val isPlaying: Boolean
            get() = player?.isPlaying == true

        fun pause() {
            player?.takeIf { it.isPlaying }?.pause()
        }

        fun onPlayPauseClicked() {
            val current = player
            when {
                current == null -> player = MediaPlayer().apply {
                    setDataSource(data.url)
                    setOnPreparedListener { prepared = true; it.start() }
                    prepareAsync()
                }
                !prepared -> Unit
                current.isPlaying -> current.pause()
                else -> current.start()
            }
        }

        /** Frees the note's player; a later tap starts it anew. */
        fun release() {
            player?.release()
            player = null
            prepared = false
        }
    }

    /** Told when the note's row is tapped. */
    interface Interaction {
        fun onAudioItemClicked(data: AudioData)

        fun onAudioClicked(data: AudioData) = onAudioItemClicked(data)
    }

    var interaction: Interaction? = null
    val listener: Interaction?
        get() = interaction
    val viewModel: AudioPlayerViewModel?
        get() = audioPlayerViewModel

    /** The note bound to the row (the row's click listener reads it under this name). */
    val audioItemData: AudioData?
        get() = audioData

    var audioData: AudioData? = null
        set(value) {
            field = value
            audioPlayerViewModel?.release()
            audioPlayerViewModel = value?.let { AudioPlayerViewModel(it) }
        }
    var audioPlayerViewModel: AudioPlayerViewModel? = null
        private set
}
