package com.zomato.ui.lib.organisms.snippets.planwidget.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetDataType8
import java.io.Serializable

/**
 * The server's data of a plan widget (type 4): a title row over a list of accordion items, a
 * bottom container with a right button, and an optional strip under it.
 */
class PlanWidgetSnippetDataType4(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("suffix_title_image") @Expose val suffixTitleImage: ImageData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("right_title") @Expose val rightTitle: TextData? = null,
    @SerializedName("top_separator") @Expose val topSeparator: SnippetConfigSeparator? = null,
    @SerializedName("bottom_separator") @Expose val bottomSeparator: SnippetConfigSeparator? = null,
    @SerializedName("items") @Expose val items: List<AccordionSnippetDataType8>? = null,
    @SerializedName("should_use_border_decoration") @Expose val shouldUseBorderDecoration: Boolean? = null,
    @SerializedName("border") @Expose val border: Border? = null,
    @SerializedName("bottom_strip") @Expose val bottomStrip: BottomStrip? = null,
    @SerializedName("bg_image") @Expose val bgImage: ImageData? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: BottomContainer? = null,
    @SerializedName("items_top_margin") @Expose val itemsTopMargin: Int? = null,
    @SerializedName("should_show_shimmer") @Expose var shouldShowShimmer: Boolean? = null,
) : UniversalRvData, Serializable {

    /** Set once the widget's impression has been tracked, so a rebind does not track it again. */
    @Transient
    var isTracked: Boolean = false

    /** The strip under the widget: its text, fill and border colours. */
    class BottomStrip(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
        @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    ) : Serializable

    /** The bottom row: a left image (or animation), a title and a right button with its tooltip. */
    class BottomContainer(
        @SerializedName("gradient") @Expose val gradient: GradientColorData? = null,
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("left_image") @Expose val leftImage: ImageData? = null,
        @SerializedName("right_button") @Expose val rightButton: ButtonData? = null,
        @SerializedName("tooltip") @Expose val toolTipDataContainer: ZTooltipDataContainer? = null,
    ) : Serializable
}
