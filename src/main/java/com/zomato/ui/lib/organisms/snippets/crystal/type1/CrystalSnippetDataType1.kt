package com.zomato.ui.lib.organisms.snippets.crystal.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** Crystal snippet type 1: a left image, a title, three subtitles, tags, two buttons, a footer and a rating. */
data class CrystalSnippetDataType1(
    @SerializedName("left_image") @Expose var leftImage: ImageData? = null,
    @SerializedName("title") @Expose var title: TextData? = null,
    @SerializedName("subtitle1") @Expose var subtitle1: TextData? = null,
    @SerializedName("subtitle1_tag") @Expose var subtitle1Tag: TagData? = null,
    @SerializedName("subtitle2") @Expose var subtitle2: TextData? = null,
    @SerializedName("subtitle3") @Expose var subtitle3: TextData? = null,
    @SerializedName("bottom_button") @Expose var bottomButton: ButtonData? = null,
    @SerializedName("right_button") @Expose var rightButton: ButtonData? = null,
    @SerializedName("click_action") @Expose var clickAction: ActionItemData? = null,
    @SerializedName("tag") @Expose var tagData: TagData? = null,
    @SerializedName("footer") @Expose var footerData: CrystalFooterData? = null,
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,
    @SerializedName("rating_snippet") @Expose var ratingSnippet: RatingSnippetItemData? = null,
    @SerializedName("disable_click_tracking") @Expose var isClickTrackingDisabled: Boolean? = null,
) : UniversalRvData, Serializable {

    /** True when taps on this snippet must not be tracked. */
    fun disableClickTracking(): Boolean = isClickTrackingDisabled == true
}
