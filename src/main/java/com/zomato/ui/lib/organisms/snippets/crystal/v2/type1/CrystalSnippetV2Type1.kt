/*
 * A v2 order-tracking snippet view over the type-1 snippet data: setData stores the item and shows
 * the view only while it holds one, and taps go out through its Interaction listener.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.v2.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The order-tracking snippet (v2, type 1); a tap on it or its bottom button goes to [listener] with the snippet's data. */
class CrystalSnippetV2Type1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onV2BottomButtonClicked(clickAction: ActionItemData?, data: CrystalSnippetDataType1)
        fun onCrystalSnippetV2Type1Clicked(data: CrystalSnippetDataType1?)

        /**
         * Has an empty default, so implementers may skip it.
         */
        fun onLeftImageClicked(data: CrystalSnippetDataType1) {}
    }

    var listener: Interaction? = null

    var snippetData: CrystalSnippetDataType1? = null

    fun setData(data: CrystalSnippetDataType1?) {
        snippetData = data
        // Null gives GONE, so the view takes no space.
        visibility = if (data == null) GONE else VISIBLE
    }
}
