package com.zomato.ui.lib.data.bottomsheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * A server-driven bottom sheet: a header, a list of snippets (or an [apiData] call that loads
 * them), up to two bottom buttons or a row of two, and whether it shows a close button.
 */
data class GenericBottomSheetData(
    @SerializedName("header") @Expose var header: Header? = null,
    @SerializedName("items") @Expose var snippets: List<SnippetResponseData>? = null,
    @SerializedName("horizontal_bottom_buttons") @Expose var horizontalBottomButtons: HorizontalBottomButtons? = null,
    @SerializedName("api_data") @Expose var apiData: ApiCallActionData? = null,
    @SerializedName("bottom_button") @Expose var bottomButton: ButtonData? = null,
    @SerializedName("bottom_button2") @Expose var bottomButton2: ButtonData? = null,
    @SerializedName("bottom_text") @Expose var bottomText: TextData? = null,
    @SerializedName("auto_scroll_config") @Expose var autoScrollConfig: AutoScrollConfig? = null,
    @SerializedName("show_close_button") @Expose var showCloseButton: Boolean? = null,
    @SerializedName("is_cancelable") @Expose var isCancelable: Boolean? = null,
    @SerializedName("type") @Expose var type: String? = null,
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,
    @SerializedName("id") @Expose var id: String? = null,
    @SerializedName("top_bg_image") @Expose var topBgImage: ImageData? = null,
) : Serializable {

    data class Header(
        @SerializedName("title") @Expose var title: TextData? = null,
        @SerializedName("subtitle") @Expose var subtitle: TextData? = null,
    ) : Serializable

    /** Two buttons side by side, the row split as [proportionateWidth] : 1 between left and right. */
    data class HorizontalBottomButtons(
        @SerializedName("left_button") @Expose var leftButtonData: ButtonData? = null,
        @SerializedName("right_button") @Expose var rightButtonData: ButtonData? = null,
        @SerializedName("proportionate_width") @Expose var proportionateWidth: Float? = null,
    ) : Serializable

    /** With [expandScrolledSnippet], an expandable snippet the sheet scrolls to is expanded. */
    data class AutoScrollConfig(
        @SerializedName("expand_scrolled_snippet") @Expose var expandScrolledSnippet: Boolean? = null,
    ) : Serializable
}
