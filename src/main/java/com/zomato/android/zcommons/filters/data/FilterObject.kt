package com.zomato.android.zcommons.filters.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The server's filter models: single filters, groups of them, and toggle/pill buttons. */
abstract class FilterObject : Serializable {

    /** The colours of a filter pill, unselected and selected. */
    data class FilterColorConfig(
        @SerializedName("default_bg_color") val defaultBgColor: ColorData? = null,
        @SerializedName("default_border_color") val defaultBorderColor: ColorData? = null,
        @SerializedName("default_text_color") val defaultTextColor: ColorData? = null,
        @SerializedName("selected_bg_color") val selectedBgColor: ColorData? = null,
        @SerializedName("selected_border_color") val selectedBorderColor: ColorData? = null,
        @SerializedName("selected_text_color") val selectedTextColor: ColorData? = null
    ) : Serializable

    /** Whether the count of applied child filters is appended to the title, and the [title] it is appended to. */
    data class FilterTitleAppendConfig(
        @SerializedName("should_append_count_in_title") val shouldAppendCountInTitle: Boolean? = null,
        @SerializedName("title") val title: TextData? = null
    ) : Serializable

    /** One filter that can be applied; equal when all fields are equal. */
    data class FilterItem(
        @SerializedName("id") var filterID: String? = null,
        @SerializedName("parent_id") var parentModelID: String? = null,
        @SerializedName("title") var textData: TextData? = null,
        @SerializedName("prefix_image") var prefixImage: ImageData? = null,
        @SerializedName("color_config") var colorConfig: FilterColorConfig? = null,
        @SerializedName("title_append_config") var filterTitleAppendConfig: FilterTitleAppendConfig? = null,
        @SerializedName("is_applied") var isApplied: Boolean = false,
        @SerializedName("is_hidden") var isHidden: Boolean = false,
        @SerializedName("active_color") var activeColorData: ColorData? = null
    ) : FilterObject() {
        /** The filter's key: its id. */
        val key: String?
            get() = filterID
    }

    /** A group of filters, e.g. the stops of a range bar. */
    data class FilterContainer(
        @SerializedName("id") var id: String? = null,
        @SerializedName("title") var title: TextData? = null,
        @SerializedName("filter_items") var filterItemList: List<FilterItem>? = null,
        /** The labels at a range bar's first and last stops. */
        @SerializedName("top_label") var topLabel: String? = null,
        @SerializedName("bottom_label") var bottomLabel: String? = null
    ) : FilterObject() {
        val textData: TextData?
            get() = title
    }

    /** A pill that either toggles (with a click action per state) or opens the filter modal [modalKey]. */
    data class FilterButtonState(
        @SerializedName("modal_key") var modalKey: String? = null,
        @SerializedName("is_toggle_button") var isToggleButton: Boolean? = null,
        @SerializedName("is_applied") var isApplied: Boolean? = null,
        @SerializedName("selected_click_action") var selectedClickAction: ActionItemData? = null,
        @SerializedName("unselected_click_action") var unselectedClickAction: ActionItemData? = null
    ) : FilterObject()
}
