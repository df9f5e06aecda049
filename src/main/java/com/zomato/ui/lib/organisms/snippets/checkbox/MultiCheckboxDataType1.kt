/*
 * Describes a titled group of checkbox items for a recycler list, whose constructor fields are
 * mapped from JSON keys through Gson annotations. It carries the items, click actions, an id and
 * an optional flag. Two body fields hold validity and selection state outside that mapping.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.config.LayoutConfigDataProvider
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel

data class MultiCheckboxDataType1(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("items")
    val items: List<CheckBoxModel>? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    @Expose
    @SerializedName("is_optional")
    val isOptional: Boolean? = false,
    override val layoutConfigData: LayoutConfigData = LayoutConfigData()
) : InteractiveBaseSnippetData(), UniversalRvData, TitleDataProvider, ClickActionProvider, LayoutConfigDataProvider {
    /**
     * Declared in the body, so isValid and checkboxesSelected are left out of equals, hashCode and
     * copy; a copy starts with isValid false and an empty map.
     */
    var isValid: Boolean? = false
    /**
     * The map reference never changes, but its entries can be changed by any code holding this
     * instance.
     */
    val checkboxesSelected = mutableMapOf<String, Boolean>()
}
