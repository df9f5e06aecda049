package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/** A story of the fourth kind: its icons on the right (share, more). */
class ZStoryType4Data(
    @SerializedName("right_icons_container") @Expose val rightIconsContainer: RightIconsContainer? = null,
) : Serializable {

    class RightIconsContainer(
        @SerializedName("share_icon") @Expose val shareIcon: IconData? = null,
        @SerializedName("more_icon") @Expose val moreIcon: IconData? = null,
    ) : Serializable
}
