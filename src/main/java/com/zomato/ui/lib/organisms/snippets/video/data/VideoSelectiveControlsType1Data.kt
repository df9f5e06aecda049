package com.zomato.ui.lib.organisms.snippets.video.data

import com.zomato.ui.lib.data.video.NetworkVideoData

/** A network video shown with the selective (play/mute/full-screen) controls. */
class VideoSelectiveControlsType1Data(val networkVideoData: NetworkVideoData) : BaseVideoData(networkVideoData.url)
