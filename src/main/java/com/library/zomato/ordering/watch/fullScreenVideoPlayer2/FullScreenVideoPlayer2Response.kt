package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.video.ShareData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType2
import java.io.Serializable

/** A playlist: its videos in order and the link that shares it. */
class FullScreenVideoPlayer2Response(
    @SerializedName("items") @Expose val items: List<VideoTextSnippetDataType2>? = null,
    @SerializedName("share_data") @Expose val shareData: ShareData? = null,
) : Serializable
