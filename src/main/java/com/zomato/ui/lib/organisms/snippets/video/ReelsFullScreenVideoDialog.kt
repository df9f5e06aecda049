/*
 * Plays a video full screen in a dialog, starting at a given position. newInstance stores the url
 * and the resume position in the arguments. onCreateView builds a new ExoPlayer, loads that url at
 * that position, starts it and hands it to a PlayerView. onDestroyView releases the player, so
 * each player lasts only as long as its view.
 */
package com.zomato.ui.lib.organisms.snippets.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

/** A video shown full screen, carrying on from where the inline player was ([PlaybackInfo]). */
class ReelsFullScreenVideoDialog : DialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(data: BaseVideoData, playbackInfo: PlaybackInfo) = ReelsFullScreenVideoDialog().apply {
            arguments = Bundle().apply {
                putString("url", data.url)
                putLong("position", playbackInfo.resumePosition)
            }
        }
    }

    private var player: ExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val exoPlayer = ExoPlayer.Builder(requireContext()).build().also { player = it }
        // Without a url, no media item is set and prepare has nothing to load.
        arguments?.getString("url")?.let { exoPlayer.setMediaItem(MediaItem.fromUri(it), arguments?.getLong("position") ?: 0L) }
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
        return PlayerView(requireContext()).apply { this.player = exoPlayer }
    }

    override fun onDestroyView() {
        // Each onCreateView builds a new player, so the old one is released here and the field
        // cleared.
        player?.release()
        player = null
        super.onDestroyView()
    }
}
