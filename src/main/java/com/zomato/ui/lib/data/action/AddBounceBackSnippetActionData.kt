package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * A bounce back's rail: [items] are put into the list right after the snippet [anchorSnippetID]. [bounceBackRailMap]
 * keeps, per anchor, the ids of the rows added after it; [actionConsumed] is set once the rail went in.
 */
class AddBounceBackSnippetActionData(
    @SerializedName("anchor_snippet_id") @Expose val anchorSnippetID: String? = null,
    @SerializedName("items") @Expose val items: List<SnippetResponseData>? = null,
) : Serializable {
    var actionConsumed: Boolean = false
    val bounceBackRailMap: HashMap<String?, ArrayList<String?>> = HashMap()
}
