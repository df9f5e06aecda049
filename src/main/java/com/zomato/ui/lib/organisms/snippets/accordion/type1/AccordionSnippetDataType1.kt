package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * An accordion card: a header (image, title, subtitle), a timeline of rows shown while [isExpanded], and a footer
 * text. A null [isExpanded] shows no chevron. A card with a [clickAction] (a restaurant's) runs it when tapped.
 */
class AccordionSnippetDataType1(
    @SerializedName("header") @Expose val header: Header? = null,
    @SerializedName("content") @Expose val content: Content? = null,
    @SerializedName("footer") @Expose val footer: Footer? = null,
    @SerializedName("is_expanded") @Expose var isExpanded: Boolean? = null,
    @SerializedName("should_hide_shadow") @Expose val shouldHideShadow: Boolean? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Float? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
) : UniversalRvData, Serializable {

    class Header(
        @SerializedName("left_image") @Expose val leftImage: ImageData? = null,
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("subtitle1") @Expose val subtitle1: TextData? = null,
    ) : Serializable

    class Footer(
        @SerializedName("subtitle1") @Expose val subtitle1: TextData? = null,
    ) : Serializable

    class Content(
        @SerializedName("timeline") @Expose val timeline: List<TimelineItem>? = null,
    ) : Serializable

    class ConnectingLink(
        @SerializedName("color") @Expose val color: ColorData? = null,
    ) : Serializable
}

/** One row: its texts, its icon, the dashed line to the next row, and the item it carries (a button, ...). */
class TimelineItem(
    @SerializedName("vertical_subtitles") @Expose val verticalSubtitles: List<TextData>? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("connecting_link") @Expose val connectingLink: AccordionSnippetDataType1.ConnectingLink? = null,
    @SerializedName("item") @Expose val item: Any? = null,
) : Serializable
