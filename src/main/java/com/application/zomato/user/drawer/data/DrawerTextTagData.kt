package com.application.zomato.user.drawer.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.search.goldtoggle.ToggleData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/** A drawer row with a tag (e.g. membership): its rating, toggle and an optional strip below it. */
class DrawerTextTagData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("tag") @Expose val tag: TagData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("icon") @Expose val icon: IconData? = null,
    @SerializedName("rating") @Expose val ratingData: RatingData? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: BottomContainer? = null,
    @SerializedName("toggle") @Expose val toggleData: ToggleData? = null,
) : Serializable {

    /** The strip below the row ([id] names it), with its own tap. */
    class BottomContainer(
        @SerializedName("id") @Expose val id: String? = null,
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("image") @Expose val image: ImageData? = null,
        @SerializedName("right_icon") @Expose val rightIcon: IconData? = null,
        @SerializedName("gradient") @Expose val gradientColorData: GradientColorData? = null,
        @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    ) : BaseTrackingData()
}
