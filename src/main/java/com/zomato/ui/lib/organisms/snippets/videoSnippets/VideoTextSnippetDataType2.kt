package com.zomato.ui.lib.organisms.snippets.videoSnippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.video.NetworkVideoData
import java.io.Serializable

/** A playlist video: the video and the title shown over it. */
class VideoTextSnippetDataType2(
    @SerializedName("video") @Expose val video: NetworkVideoData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
) : Serializable
