package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.video.NetworkVideoData
import java.io.Serializable

/** A page of the full-screen player's videos, and whether more follow. */
data class FullScreenVideoPlayer1Response(
    @SerializedName("videos") @Expose val videos: List<NetworkVideoData>? = null,
    @SerializedName("has_more") @Expose val hasMore: Boolean = false
) : Serializable {

    /** The page as the player shows it: each video with its own shape. */
    fun toPageData(): FullScreenVideoPlayer1PageData = FullScreenVideoPlayer1PageData(
        dataList = videos.orEmpty().map { video ->
            FullScreenVideoPlayer1Data().apply {
                from = video
                originalAspectRatio = video.aspectRatio
            }
        },
        hasMore = hasMore
    )
}
