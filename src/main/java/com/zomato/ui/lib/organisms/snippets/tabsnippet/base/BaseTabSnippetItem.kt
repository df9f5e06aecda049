package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** One tab of a tab snippet: its [id], its title and what a tap on it does. */
open class BaseTabSnippetItem(
    @SerializedName("id") @Expose var id: String? = null,
    @SerializedName("title") @Expose var title: TextData? = null,
    @SerializedName("is_selected") @Expose var isSelected: Boolean? = null,
    @SerializedName("click_action") @Expose var clickAction: ActionItemData? = null,
) : Serializable {
    /** The rows shown under the tab while it is selected (built from its snippets by the page). */
    @Transient var curatedChildRvItems: MutableList<UniversalRvData>? = null
}
