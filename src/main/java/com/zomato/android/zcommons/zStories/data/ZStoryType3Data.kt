package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/** A story of the third kind: a tappable top strip ([topContainer]) and a share icon. */
class ZStoryType3Data(
    @SerializedName("top_container") @Expose val topContainer: TopContainer = TopContainer(),
    @SerializedName("share_icon") @Expose val shareIcon: IconData? = null,
) : Serializable {

    /** The strip over the story; a tap runs its [clickAction]. */
    class TopContainer(
        @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    ) : BaseTrackingData()
}
