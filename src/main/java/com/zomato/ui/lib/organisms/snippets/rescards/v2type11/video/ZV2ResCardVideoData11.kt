package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import java.io.Serializable

/** The server's data of the restaurant card v2 type 11 with a video: its title and the video. */
class ZV2ResCardVideoData11(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("video") @Expose val videoData: BaseVideoData? = null,
) : UniversalRvData, Serializable
