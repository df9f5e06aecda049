package com.zomato.ui.lib.organisms.snippets.video.ztorohelper

import android.content.Context
import androidx.media3.exoplayer.DefaultLoadControl

/** One per process: the player creators, one per buffering config, shared by every video list. */
class PlayerCreatorRegistry private constructor(val context: Context) {

    /** How much a player buffers before and while it plays, in ms. */
    data class Config(
        val minBufferMs: Int = DefaultLoadControl.DEFAULT_MIN_BUFFER_MS,
        val maxBufferMs: Int = DefaultLoadControl.DEFAULT_MAX_BUFFER_MS,
        val bufferForPlaybackMs: Int = DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS,
    )

    val creators: MutableMap<Config, DefaultPlayerCreator> = HashMap()

    fun getDefaultConfig(): Config = Config()

    companion object {
        @Volatile
        private var instance: PlayerCreatorRegistry? = null

        @JvmStatic
        fun getInstance(context: Context): PlayerCreatorRegistry =
            instance ?: synchronized(this) {
                instance ?: PlayerCreatorRegistry(context.applicationContext).also { instance = it }
            }
    }
}
