package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.inforail.type3.ClickDispatcher

/** The multi-line text snippet (type 2); a tap on its sticky bottom container goes to [interaction]. */
class MultiLineTextSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null,
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onMultilineType2BottomContainerButtonClick(button: ButtonData?)
        fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?)
    }

    var currentData: MultilineTextSnippetDataType2? = null
        private set

    /** Shows [data]; a tap on the snippet runs its sticky [container]'s button, or reports the data. */
    fun setData(data: MultilineTextSnippetDataType2?, container: MultilineTextType2StickyContainer?) {
        currentData = data
        setOnClickListener(ClickDispatcher(2, container ?: MultilineTextType2StickyContainer(), this))
    }
}
