package com.zomato.ui.lib.organisms.snippets.tabsnippet.type7

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet

/** The tab strip snippet of a page. */
class ZTabSnippetType7 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** The tab rail shown; its config gives the selected and unselected tabs' text colours. */
    var currentData: BaseTabSnippet? = null
}

