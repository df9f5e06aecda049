package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/** The server's data of the type 12 image-text snippet; ZV3ImageTextSnippetDataType12.fromV3Data shapes it for display. */
class V3ImageTextSnippetDataType12(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("title") @Expose val title1Data: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle1Data: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3") @Expose val subtitle3Data: TextData? = null,
    @SerializedName("subtitle4") @Expose val subtitle4Data: TextData? = null,
    @SerializedName("subtitle5") @Expose val subtitle5Data: TextData? = null,
    @SerializedName("subtitle6") @Expose val subtitle6Data: TextData? = null,
    @SerializedName("image") @Expose val image1Data: ImageData? = null,
    @SerializedName("image2") @Expose val image2Data: ImageData? = null,
    @SerializedName("right_image") @Expose val rightImageData: ImageData? = null,
    @SerializedName("bottom_text") @Expose val bottomText: String? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("stepper") @Expose val stepperData: StepperData? = null,
    @SerializedName("metadata") @Expose val metadata: Any? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null,
    @SerializedName("show_image_gradient") @Expose val showImageGradient: Boolean? = null,
    @SerializedName("quantity") @Expose val quantity: Int = 0,
    @SerializedName("top_left_tag") @Expose val imageTopLeftTag: TagData? = null,
    @SerializedName("rating_snippets") @Expose val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @SerializedName("rating_snippet") @Expose val ratingSnippetItem: RatingSnippetItemData? = null,
) : BaseTrackingData()
