package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Shows text snippets (type 2) in a list; a tap on one hands its action to the [TextSnippetType2Interactor]. */
class TextSnippetType2ViewRenderer {

    interface TextSnippetType2Interactor {
        fun onTextSnippetType2Clicked(clickAction: ActionItemData)
    }
}
