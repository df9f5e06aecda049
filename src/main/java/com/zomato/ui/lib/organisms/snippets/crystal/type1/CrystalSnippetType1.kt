package com.zomato.ui.lib.organisms.snippets.crystal.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The order-tracking snippet type 1; a tap on its bottom button goes to [listener] with the snippet's data. */
class CrystalSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onBottomButtonClicked(data: CrystalSnippetDataType1)
        fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1?)

        fun onLeftImageClicked(data: CrystalSnippetDataType1) {}
    }

    var listener: Interaction? = null

    var snippetData: CrystalSnippetDataType1? = null

    fun setData(data: CrystalSnippetDataType1?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
    }
}
