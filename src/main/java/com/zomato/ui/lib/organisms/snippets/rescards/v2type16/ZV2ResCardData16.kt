package com.zomato.ui.lib.organisms.snippets.rescards.v2type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.NudgeInfoData
import java.io.Serializable

/** A compact restaurant card: title, subtitle and info rows, a rating with its button, and a nudge. */
class ZV2ResCardData16(
    @SerializedName("title_container") @Expose val titleContainerData: Container? = null,
    @SerializedName("subtitle_container") @Expose val subtitleContainerData: Container? = null,
    @SerializedName("info_container") @Expose val infoContainerData: Container? = null,
    @SerializedName("rating_container") @Expose val ratingContainerData: RatingContainer? = null,
    @SerializedName("nudge_info") @Expose val nudgeInfoData: NudgeInfoData? = null,
) : UniversalRvData, Serializable {

    /** One text row of the card, with its prefix image, tap action and tooltip. */
    class Container(
        @SerializedName("title") @Expose val titleData: TextData? = null,
        @SerializedName("prefix_image") @Expose val prefixImage: ImageData? = null,
        @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
        @SerializedName("tooltip") @Expose val tooltipData: ZTooltipDataContainer? = null,
    ) : BaseTrackingData()

    /** The rating corner: the rating itself and the button beside it. */
    class RatingContainer(
        @SerializedName("rating") @Expose val ratingData: RatingSnippetItemData? = null,
        @SerializedName("button") @Expose val buttonData: ButtonData? = null,
        @SerializedName("tooltip") @Expose val tooltipData: ZTooltipDataContainer? = null,
    ) : BaseTrackingData()
}
