package com.zomato.ui.lib.organisms.snippets.accordion.type11

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the accordion snippet (type 11): its top container, expanded or not. */
class AccordionSnippetDataType11(
    @SerializedName("top_container") @Expose val topContainer: TopContainerExpandedData? = null,
) : UniversalRvData, Serializable {

    /** The top container: its title, and whether the accordion shows its content (null: collapsed). */
    class TopContainerExpandedData(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("is_expanded") @Expose var isExpanded: Boolean? = null,
    ) : Serializable
}
