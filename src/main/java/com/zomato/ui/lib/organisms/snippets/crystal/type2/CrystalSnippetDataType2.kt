package com.zomato.ui.lib.organisms.snippets.crystal.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import java.io.Serializable

/** Crystal snippet type 2: a left image, texts, a rating and up to three buttons over a background image. */
data class CrystalSnippetDataType2(
    @SerializedName("left_image") @Expose var leftImage: ImageData? = null,
    @SerializedName("right_image") @Expose var rightImage: ImageData? = null,
    @SerializedName("bg_image") @Expose var bgImage: ImageData? = null,
    @SerializedName("title") @Expose var title: TextData? = null,
    @SerializedName("subtitle") @Expose var subtitle: TextData? = null,
    @SerializedName("subtitle2") @Expose var subtitle2: TextData? = null,
    @SerializedName("rating_snippet") @Expose var ratingSnippet: RatingSnippetItemData? = null,
    @SerializedName("left_button") @Expose var leftButton: ToggleButtonData? = null,
    @SerializedName("middle_button") @Expose var middleButton: ToggleButtonData? = null,
    @SerializedName("right_button") @Expose var rightButton: ToggleButtonData? = null,
    @SerializedName("show_button_separator") @Expose var showButtonSeparator: Boolean? = null,
    @SerializedName("click_action") @Expose var clickAction: com.zomato.ui.atomiclib.data.action.ActionItemData? = null,
) : UniversalRvData, Serializable
