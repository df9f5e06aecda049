package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import java.io.Serializable

/**
 * What an action-bar button of the restaurant page does when tapped, and the tooltip shown by it; its [id], its
 * colours (icon [color] as a colour int, fill, border; round-bordered buttons keep a readable icon colour) and
 * whether it hides with the app bar expanded or collapsed ([buttonVisibility], the current answer in [shouldHide]);
 * its [title] and [subTitle], whether it is enabled ([isEnabled], 1 or 0) and its icon font [code].
 */
open class BaseUserActionButtonData(
    @SerializedName("click_action") @Expose var clickAction: ActionItemData? = null,
    @SerializedName("tooltip_data") @Expose var toolTipDataContainer: ZTooltipDataContainer? = null,
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("should_show_round_border") @Expose val shouldShowRoundBorder: Boolean? = null,
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose var borderColor: ColorData? = null,
    @SerializedName("visibility") @Expose val buttonVisibility: ButtonVisibility? = null,
    @SerializedName("title") @Expose var title: TextData? = null,
    @SerializedName("subtitle") @Expose val subTitle: TextData? = null,
    @SerializedName("is_enabled") @Expose val isEnabled: Int? = null,
    @SerializedName("code") @Expose val code: String? = null,
    @SerializedName("should_show_text") @Expose val shouldShowText: Boolean? = null,
    @SerializedName("apply_circular_background") @Expose val applyCircularBackground: Boolean? = null,
    @SerializedName("show_title_vertically") @Expose val showTitleVertically: Boolean = false,
) : Serializable {
    var color: Int? = null
    var shouldHide: Boolean = false

    /** Whether the button hides while the app bar is expanded, and while it is collapsed. */
    class ButtonVisibility(
        @SerializedName("should_hide_expanded_state") @Expose val shouldHideExpandedState: Boolean? = null,
        @SerializedName("should_hide_collapsed_state") @Expose val shouldHideCollapsedState: Boolean? = null,
    ) : Serializable
}
