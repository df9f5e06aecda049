package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import java.io.Serializable

/** Removes the tab [tabId] from its tab rail, or, with [updateData], puts that tab in its place. */
data class RemoveOrUpdateTabSnippetItemActionData(
    @SerializedName("tab_id")
    @Expose
    val tabId: String? = null,
    @SerializedName("update_data")
    @Expose
    val updateData: BaseTabSnippetItem? = null
) : Serializable
