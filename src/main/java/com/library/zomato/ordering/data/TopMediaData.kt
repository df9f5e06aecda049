package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.BottomContainerData
import java.io.Serializable

/**
 * One page of the restaurant page's top media carousel: an image or video, how long it shows, the
 * strip at its foot, its tap and whether its video plays with sound.
 */
class TopMediaData(
    @SerializedName("media") @Expose val mediaData: Media? = null,
    @SerializedName("duration") @Expose val duration: Long? = null,
    @SerializedName("bottom_container") @Expose val bottomContainerData: BottomContainerData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("sound_enabled") @Expose val soundEnabled: Boolean? = null
) : Serializable
