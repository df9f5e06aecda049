package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import java.io.Serializable

/** A server-driven button: label, style tokens ([type] "solid"/"outline"/"text", [size]), colours, icons and its action. */
open class ButtonData : BaseSnippetData(), Serializable {

    @SerializedName("text")
    @Expose
    var text: String? = null

    @SerializedName("subtext")
    @Expose
    var subtext: String? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("size")
    @Expose
    var size: String? = null

    @SerializedName("color")
    @Expose
    var color: ColorData? = null

    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null

    @SerializedName("border_color")
    @Expose
    var borderColor: ColorData? = null

    @SerializedName("prefix_icon")
    @Expose
    var prefixIcon: IconData? = null

    @SerializedName("suffix_icon")
    @Expose
    var suffixIcon: IconData? = null

    @SerializedName("is_markdown")
    @Expose
    var isMarkdown: Int? = null

    @SerializedName("click_action")
    @Expose
    @JvmField
    var clickAction: ActionItemData? = null

    fun getClickAction(): ActionItemData? = clickAction

    @SerializedName("secondary_click_actions")
    @Expose
    var secondaryClickActions: List<ActionItemData>? = null

    @SerializedName("is_disabled")
    @Expose
    var isDisabled: Boolean? = null

    @SerializedName("is_action_disabled")
    @Expose
    var isActionDisabled: Int? = null

    @SerializedName("alignment")
    @Expose
    var buttonAlignment: ButtonAlignment? = null

    @SerializedName("disable_click_tracking")
    @Expose
    var isClickTrackingDisabled: Boolean? = null

    @SerializedName("font")
    @Expose
    var font: TextSizeData? = null

    /** Set once the button's impression has been tracked, so it is tracked once. */
    var isTracked: Boolean = false

    /** True when taps on this button must not be tracked. */
    override fun disableClickTracking(): Boolean = isClickTrackingDisabled == true

    /** 1 holds the button's action back (the button shows disabled), 0 lets it run. */
    fun setActionDisabled(value: Int) {
        isActionDisabled = value
    }
}
