package com.zomato.ui.lib.organisms.snippets.tabsnippet.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem

/** One tab of the tab snippet type 7, with the tag it shows when selected and when not. */
class TabSnippetItemDataType7(
    @SerializedName("selected_tag") @Expose var selectedTagData: TagData? = null,
    @SerializedName("unselected_tag") @Expose var unSelectedTagData: TagData? = null,
) : BaseTabSnippetItem()
