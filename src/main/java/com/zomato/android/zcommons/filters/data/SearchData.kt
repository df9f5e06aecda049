package com.zomato.android.zcommons.filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** The search page's server data: its filter pills and the billboard shown above the results. */
class SearchData : Serializable {

    /** One filter pill. */
    class FilterInfo : Serializable

    /**
     * The billboard (banner) at the top of a page: an image or a media (video or image), a title and subtitle on a
     * strip of [bgColor], and texts over the picture ([overlayData]); a tap runs [clickAction]. The search page also
     * shows its [bottomAnimatedButton], a list of cards ([headerItem]), a counter ([headerCounterData]) and paints
     * its header [headerBgColor].
     */
    class BillBoardInfo(
        @SerializedName("image") @Expose var image: ImageData? = null,
        @SerializedName("media") @Expose var media: Media? = null,
        @SerializedName("title") @Expose var title: TextData? = null,
        @SerializedName("subtitle") @Expose var subtitle: TextData? = null,
        @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,
        @SerializedName("overlay_data") @Expose var overlayData: OverlayData? = null,
        @SerializedName("click_action") @Expose var clickAction: ActionItemData? = null,
        @SerializedName("bottom_animated_button") @Expose var bottomAnimatedButton: ButtonData? = null,
        @SerializedName("header_item") @Expose var headerItem: SnippetResponseData? = null,
        @SerializedName("header_counter_data") @Expose var headerCounterData: HeaderCounterData? = null,
        @SerializedName("header_bg_color") @Expose var headerBgColor: ColorData? = null,
    ) : Serializable

    /** A counter under the billboard ([title] over a number), counting up to its value when [shouldAnimateCounter]. */
    class HeaderCounterData(
        @SerializedName("title") @Expose var title: TextData? = null,
        @SerializedName("bottom_container") @Expose var bottomContainer: CounterContainer? = null,
        @SerializedName("should_animate_counter") @Expose var shouldAnimateCounter: Boolean? = null,
    ) : Serializable

    class CounterContainer(@SerializedName("counter_data") @Expose var counterData: CounterData? = null) : Serializable

    class CounterData(@SerializedName("counter_value") @Expose var counterValue: Long? = null) : Serializable

    /** The texts over a billboard's picture, placed by [alignment] (bottom-start without one). */
    class OverlayData(
        @SerializedName("bottom_start_image") @Expose var bottomStartImage: ImageData? = null,
        @SerializedName("bottom_start_title") @Expose var bottomStartTitle: TextData? = null,
        @SerializedName("bottom_start_subtitle1") @Expose var bottomStartSubtitle1: TextData? = null,
        @SerializedName("alignment") @Expose var alignment: String? = null,
    ) : Serializable

    @SerializedName("filter_info")
    @Expose
    var filterInfo: FilterInfo? = null

    @SerializedName("billboard_info")
    @Expose
    var billboardInfo: BillBoardInfo? = null
}
