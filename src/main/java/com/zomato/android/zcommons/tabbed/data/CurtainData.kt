package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.io.Serializable

/**
 * A tab page's curtain: the banner animation that slides in over the top of the page, its anchor
 * triangle pointing at a header view, and how long it stays ([Config]).
 */
class CurtainData(
    @SerializedName("banner") @Expose val banner: Banner? = null,
    @SerializedName("anchor_data") @Expose val anchorData: CurtainAnchorData? = null,
    @SerializedName("config") @Expose val config: Config? = null,
) : Serializable {

    /** Whether the curtain's impression has been sent. */
    @Transient
    var isTracked: Boolean = false

    class Banner(@SerializedName("media_data") @Expose val mediaData: AnimationData? = null) : Serializable

    /** [autoDismissTime] ms after it shows the curtain goes (without one it goes when its animation ends). */
    class Config(
        @SerializedName("auto_dismiss_time") @Expose val autoDismissTime: Int? = null,
        @SerializedName("entry_animation_duration") @Expose val entryAnimationDuration: Long? = null,
    ) : Serializable
}
