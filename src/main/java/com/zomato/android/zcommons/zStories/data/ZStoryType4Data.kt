package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/** A story of the fourth kind: its icons on the right (share, more), its bottom container and its tracking. */
class ZStoryType4Data(
    @SerializedName("right_icons_container") @Expose val rightIconsContainer: RightIconsContainer? = null,
    @SerializedName("bottom_container") @Expose private val bottomContainer: ZStoriesTopContainer? = null,
) : BaseTrackingData() {

    fun getBottomContainer(): ZStoriesTopContainer? = bottomContainer

    class RightIconsContainer(
        @SerializedName("share_icon") @Expose val shareIcon: IconData? = null,
        @SerializedName("more_icon") @Expose val moreIcon: IconData? = null,
    ) : Serializable
}
