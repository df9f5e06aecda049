package com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the tabular snippet (type 2): rows of items. */
class TabularSnippetDataType2(
    @SerializedName("items") @Expose val items: List<List<TabularSnippetItem>>? = null,
) : UniversalRvData, Serializable {

    /** One cell: its image and the action of a tap on it. */
    class TabularSnippetItem(
        @SerializedName("image") @Expose val image: ImageData? = null,
        @SerializedName("click_action") @Expose val actionItemData: ActionItemData? = null,
    ) : Serializable
}
