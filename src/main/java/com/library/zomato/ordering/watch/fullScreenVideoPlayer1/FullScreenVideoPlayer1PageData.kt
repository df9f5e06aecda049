package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData
import java.io.Serializable

/** What the full-screen player opens with: its videos, whether more can load, and how the first one starts. */
class FullScreenVideoPlayer1PageData(
    val dataList: List<FullScreenVideoPlayer1Data>,
    val hasMore: Boolean = false,
    val shouldNotTriggerAutoPlay: Boolean = false,
    val isLandscapeVideo: Boolean = false,
    val startMillis: Long? = null,
) : Serializable {

    /** The video of [dataList] that plays first. */
    var selectedIndex: Int = 0

    /** The TV show's page the videos were opened from, if any. */
    var tvShowPageData: TvShowDetailPageData? = null

    /** Whether the videos start with sound. */
    var soundOn: Boolean = false

    /** The player opened on a TV show's page at [selectedIndex] of its [dataList]. */
    constructor(selectedIndex: Int, dataList: List<FullScreenVideoPlayer1Data>, tvShowPageData: TvShowDetailPageData?, soundOn: Boolean) : this(dataList) {
        this.selectedIndex = selectedIndex
        this.tvShowPageData = tvShowPageData
        this.soundOn = soundOn
    }
}
