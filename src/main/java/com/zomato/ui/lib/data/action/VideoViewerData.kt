package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.lib.data.video.NetworkVideoData

/** Plays [videoData] in the full-screen player. */
class VideoViewerData(
    @SerializedName("video") @Expose val videoData: NetworkVideoData? = null,
) : ActionData
