package com.zomato.ui.lib.organisms.snippets.imagetext.v2type79

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.SnippetClickDispatcher

/** The image-text snippet v2 type 79; a tap goes to [listener], as a right-icon tap when that icon has an action. */
class ZV2ImageTextSnippetType79 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onV2ImageTextSnippetType79RightIconClicked(data: ImageTextType79Data?)
        fun onV2ImageTextSnippetType79Clicked(data: ImageTextType79Data?)
    }

    var listener: Interaction? = null

    var data: ImageTextType79Data? = null
        private set

    fun setData(data: ImageTextType79Data?) {
        this.data = data
        setOnClickListener(SnippetClickDispatcher(this, 19))
    }
}
