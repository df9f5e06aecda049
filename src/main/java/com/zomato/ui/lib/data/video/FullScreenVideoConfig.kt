package com.zomato.ui.lib.data.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** How a video plays when opened full screen: [orientation] 1 is landscape, [forceFullScreen] 1 keeps it full screen, from [startVideoTime] ms. */
class FullScreenVideoConfig(
    @SerializedName("orientation") @Expose var orientation: Int? = null,
    @SerializedName("force_full_screen") @Expose var forceFullScreen: Int? = null,
    @SerializedName("start_time") @Expose var startVideoTime: Long? = null,
) : Serializable
