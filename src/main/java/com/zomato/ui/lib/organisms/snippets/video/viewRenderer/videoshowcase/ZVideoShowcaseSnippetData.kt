package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import java.io.Serializable

/** The server's data of a video showcase card: the video with a logo over it, and the card's texts, image, ratings and tag. */
class ZVideoShowcaseSnippetData(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("media") @Expose val media: BaseVideoData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle1: TextData? = null,
    @SerializedName("left_image") @Expose val leftImage: ImageData? = null,
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("rating_snippets") @Expose val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @SerializedName("top_tag") @Expose val topTag: TagData? = null,
    @SerializedName("vertical_subtitles") @Expose val verticalSubtitles: List<TextData>? = null,
    @SerializedName("tracking_data") @Expose val trackingDataList: List<TrackingData>? = null,
) : UniversalRvData, Serializable
