/*
 * Describes a two-state toggle button parsed by Gson, using JSON keys held as constants in the
 * companion object. Selection and enabled flags are vars that can be flipped in place, while
 * per-state thumb and background colours and State objects hold the look of each state. toggleType
 * picks the behaviour from the TYPE_ constants.
 */
package com.zomato.ui.lib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.io.Serializable
import java.util.UUID

data class ToggleButtonData(
    @SerializedName(KEY_IS_SELECTED)
    @Expose
    var isSelected: Boolean = false,

    @SerializedName(KEY_IS_ENABLED)
    @Expose
    var isEnabled: Boolean = true,

    @SerializedName(KEY_TOGGLE_TYPE)
    @Expose
    var toggleType: String? = null,

    @SerializedName(KEY_SOURCE)
    @Expose
    val source: String? = null,

    @SerializedName(KEY_ID)
    @Expose
    var id: String? = null,

    @SerializedName(KEY_SELECTED_THUMB_COLOR)
    @Expose
    val selectedThumbColor: ColorData? = null,

    @SerializedName(KEY_UNSELECTED_THUMB_COLOR)
    @Expose
    val unselectedThumbColor: ColorData? = null,

    @SerializedName(KEY_SELECTED_BG_COLOR)
    @Expose
    val selectedBgColor: ColorData? = null,

    @SerializedName(KEY_UNSELECTED_BG_COLOR)
    @Expose
    val unselectedBgColor: ColorData? = null,

    @SerializedName(KEY_BOOKMARK_CONFIG)
    @Expose
    val bookmarkConfig: BookmarkConfig? = null,

    @SerializedName("selected_state")
    @Expose
    val selectedState: State? = null,

    @SerializedName("unselected_state")
    @Expose
    val unselectedState: State? = null,

    val uniqueId: String = UUID.randomUUID().toString(),

    @SerializedName("animation")
    @Expose
    var animationData: AnimationData? = null,

    @SerializedName("icon_data")
    @Expose
    var iconData: IconData? = null,

    var layoutConfigData: LayoutConfigData? = null
): ButtonData(), Serializable {

    companion object {
        const val KEY_IS_SELECTED: String = "is_selected"

        const val KEY_IS_ENABLED: String = "is_enabled"

        /**
         * The JSON key differs from the property name toggleType.
         */
        const val KEY_TOGGLE_TYPE: String = "toggle_button_type"

        /**
         * source is read from tracking_source, not from a key named source.
         */
        const val KEY_SOURCE: String = "tracking_source"

        const val KEY_ID: String = "id"

        const val KEY_SELECTED_THUMB_COLOR: String = "selected_thumb_color"

        const val KEY_UNSELECTED_THUMB_COLOR: String = "unselected_thumb_color"

        const val KEY_SELECTED_BG_COLOR: String = "selected_bg_color"

        const val KEY_UNSELECTED_BG_COLOR: String = "unselected_bg_color"

        const val KEY_BOOKMARK_CONFIG: String = "bookmark_config"

        /**
         * Values expected in toggleType; the field is a plain String, so any other value still
         * parses without error.
         */
        const val TYPE_BOOKMARK: String = "bookmark"

        const val TYPE_DISH_BOOKMARK: String = "dish_bookmark"

        const val TYPE_ORDER_BOOKMARK: String = "order_bookmark"


        const val TYPE_FOLLOW: String = "follow"

        const val TYPE_VOTE: String = "vote"

        const val TYPE_LIKE: String = "like"

        const val TYPE_SHARE: String = "share"

        const val TYPE_NOTIFY_ME: String = "notify_me"
    }
}
