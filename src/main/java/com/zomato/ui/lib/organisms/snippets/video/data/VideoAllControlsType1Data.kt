package com.zomato.ui.lib.organisms.snippets.video.data

import com.zomato.ui.lib.data.video.NetworkVideoData

/** A video shown with all its controls (play/pause, seek bar, mute, full screen), made from the network video it plays. */
class VideoAllControlsType1Data(
    val networkVideoData: NetworkVideoData? = null,
) : BaseVideoData(networkVideoData?.url)
