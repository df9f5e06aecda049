package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Where a home tab's curtain (its banner over the page) points its anchor triangle: the header view
 * [anchorTargetViewID] (an [AnchorPlacementViewId] id), in [color], [width] x [height] dp.
 */
class CurtainAnchorData(
    @SerializedName("color") @Expose val color: ColorData? = null,
    @SerializedName("width") @Expose val width: Int? = null,
    @SerializedName("height") @Expose val height: Int? = null,
    @SerializedName("anchor_target_view_id") @Expose val anchorTargetViewID: String? = null,
) : Serializable {

    /** The header views that the curtain's anchor may point at, by the id the server names them with. */
    enum class AnchorPlacementViewId(val id: String) {
        LEFT_IMAGE("left_image"),
        PROFILE_IMAGE("profile_image"),
        LOCATION_TITLE("location_title"),
        RIGHT_PILL_VIEW("right_pill_view"),
    }
}
