package com.zomato.ui.lib.organisms.snippets.savings.type2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The savings snippet type 2; a tap on its bottom button hands the button's action to [interaction]. */
class ZSavingSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onZSavingSnippetType2BottomButtonClicked(clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null

    var snippetData: ZSavingSnippetDataType2? = null
        private set

    fun setData(data: ZSavingSnippetDataType2?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
    }
}
