/*
 * Each call builds a new ExoPlayer on the registry's context, buffering as the creator's config
 * says.
 */
package com.zomato.ui.lib.organisms.snippets.video.ztorohelper

import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer

/** Builds players that buffer as [config] says. */
class DefaultPlayerCreator(
    val registry: PlayerCreatorRegistry,
    val config: PlayerCreatorRegistry.Config,
) {
    fun createPlayer(): ExoPlayer {
        // Only the three config values are used. The buffer needed after a rebuffer stays at the
        // library default.
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                config.minBufferMs,
                config.maxBufferMs,
                config.bufferForPlaybackMs,
                DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS,
            ).build()
        return ExoPlayer.Builder(registry.context).setLoadControl(loadControl).build()
    }
}
