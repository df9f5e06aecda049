package com.zomato.ui.lib.organisms.snippets.imagetext.v2type47

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2

/** The image-text snippet v2 type 47, a restaurant card; a tap on the card goes to [interaction]. */
class V2ImageTextSnippetType47 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?)
        fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType2?)
    }

    var currentData: V2ImageTextSnippetDataType2? = null

    var interaction: Interaction? = null
}
