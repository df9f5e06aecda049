package com.zomato.ui.lib.organisms.snippets.video.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Which controls a video snippet shows and how it starts; each flag is 1 for on. */
class SnippetVideoConfig(
    @SerializedName("autoplay") @Expose var autoplay: Int? = null,
    @SerializedName("show_seekbar") @Expose var showSeekbar: Int? = null,
    @SerializedName("show_mute") @Expose var showMute: Int? = null,
    @SerializedName("show_pause") @Expose var showPause: Int? = null,
    @SerializedName("expandable") @Expose var expandable: Int? = null,
    @SerializedName("orientation") @Expose var orientation: Int? = null,
    @SerializedName("has_audio") @Expose var hasAudio: Int? = null,
) : Serializable
