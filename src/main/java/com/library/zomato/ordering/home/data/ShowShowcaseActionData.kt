package com.library.zomato.ordering.home.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.lib.snippets.SnippetResponseData

/** Opens the showcase page of entity [entityId] with [showcase] as its first snippet. */
class ShowShowcaseActionData(
    @SerializedName("showcase") @Expose val showcase: SnippetResponseData? = null,
    @SerializedName("entity_id") @Expose val entityId: String? = null,
) : ActionData
