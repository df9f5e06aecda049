/*
 * Models one checkbox row as a mutable form field. JSON keys supply its texts, checked state, id,
 * colors, border and three click actions. Spacing, layout, corner radii, offset, visible-card
 * count and interaction state have no JSON key and are set in code through the holder interfaces
 * it implements. It also extends the tracking base data.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.BorderHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.AnimateData
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.VisibleCardsHolder
import com.zomato.ui.lib.data.textfield.FormFieldData

/**
 * shouldAddOffset is the only parameter without a default, so every constructor call must pass it.
 * Two colors and two borders are kept apart: color and insideborder come from bg_color and
 * border_data, while border from BorderHolder has no JSON key. As a plain class, equality is by
 * identity.
 */
class CheckBoxModel(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,
    @Expose
    @SerializedName("is_checked")
    var isChecked: Boolean? = null,
    @Expose
    @SerializedName("is_trailing_checkbox")
    val isTrailing: Boolean? = null,
    @Expose
    @SerializedName("id")
    override var id: String? = null,
    @Expose
    @SerializedName("bg_color")
    val color: ColorData? = null,
    @Expose
    @SerializedName("click_action")
    var clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("checked_click_action")
    var checkedClickAction: ActionItemData? = null,
    @Expose
    @SerializedName("unchecked_click_action")
    var uncheckedClickAction: ActionItemData? = null,
    @Expose
    @SerializedName("border_data")
    val insideborder: Border? = null,
    var userInteracted: Boolean? = false,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var layoutConfigData: LayoutConfigData? = null,
    override var border: Border? = null,
    override var bottomRadius: Float? = null,
    override var topRadius: Float? = null,
    override var shouldAddOffset: Boolean?,
    override var visibleCards: Float? = null
) : BaseTrackingData(),
    FormFieldData,
    UniversalRvData,
    AnimateData,
    SpacingConfigurationHolder,
    CornerRadiusHolder,
    VisibleCardsHolder,
    BackgroundColorHolder,
    BorderHolder {

    /**
     * Declared in the body, so it is not a constructor argument; it starts null and is filled only
     * afterwards, by assignment or by deserializing snippet_bg_color.
     */
    @Expose
    @SerializedName("snippet_bg_color")
    override var bgColor: ColorData? = null
}
