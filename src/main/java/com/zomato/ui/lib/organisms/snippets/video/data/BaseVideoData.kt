package com.zomato.ui.lib.organisms.snippets.video.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A video a snippet plays: its address, whether it starts muted, and how its controls show. */
open class BaseVideoData(
    open val url: String? = null,
    open val isMuted: Boolean = true
) : Serializable {
    @SerializedName("snippet_config")
    @Expose
    var snippetVideoConfig: SnippetVideoConfig? = null

    /** Set when the viewer paused this video, so that a rebind does not start it again. */
    var pausedByViewer: Boolean = false
        private set

    fun setPaused(paused: Boolean) {
        pausedByViewer = paused
    }
}
