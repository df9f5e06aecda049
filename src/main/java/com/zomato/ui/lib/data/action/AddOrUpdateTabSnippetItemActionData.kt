package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * Adds [addData]'s snippets to the tab [tabId] of a tab snippet: after the snippet [anchorSnippetID] (at the front
 * without one), or in place of the tab's snippets when [removeExistingSnippets].
 */
class AddOrUpdateTabSnippetItemActionData(
    @SerializedName("tab_id") @Expose val tabId: String? = null,
    @SerializedName("add_data") @Expose val addData: SnippetResponseData? = null,
    @SerializedName("anchor_snippet_id") @Expose val anchorSnippetID: String? = null,
    @SerializedName("remove_existing_snippets") @Expose val removeExistingSnippets: Boolean? = null,
) : Serializable
