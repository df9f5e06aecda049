package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import java.io.Serializable

/** What the full-screen player opens with: its videos, whether more can load, and how the first one starts. */
class FullScreenVideoPlayer1PageData(
    val dataList: List<FullScreenVideoPlayer1Data>,
    val hasMore: Boolean = false,
    val shouldNotTriggerAutoPlay: Boolean = false,
    val isLandscapeVideo: Boolean = false,
    val startMillis: Long? = null,
) : Serializable
