package com.zomato.ui.lib.organisms.snippets.imagetext.v2type37

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Taps on a v2 image-text snippet type 37 and on its right button. */
interface V2ImageTextSnippetType37Interaction {
    fun onV2ImageTextSnippetType37SnippetClicked(actionItemData: ActionItemData?)

    fun onV2ImageTextSnippetType37RightButtonClicked(snippetData: V2ImageTextSnippetDataType37?, actionItemData: ActionItemData?)
}
