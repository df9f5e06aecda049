package com.zomato.ui.lib.organisms.snippets.inforail.type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A filter of the info rail type 16: its title, its type ("dropdown" opens [radioDropdownObject]), its action and whether it is selected. */
class InfoRailType16FilterData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("filter_type") @Expose val filterType: String? = null,
    @SerializedName("radio_dropdown") @Expose val radioDropdownObject: RadioDropdownData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("is_selected") @Expose var isSelected: Boolean? = null,
) : UniversalRvData, Serializable
