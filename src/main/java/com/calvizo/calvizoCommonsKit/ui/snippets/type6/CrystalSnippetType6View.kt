/*
 * A FrameLayout that holds an optional, reassignable interaction. The callback pairs the tapped
 * item's action with the whole snippet data, so the receiver can tell which snippet the tap came
 * from.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type6

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Shows a [CrystalSnippetDataType6]; its top-right items' actions go to [interaction]. */
class CrystalSnippetType6View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: CrystalSnippetType6Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    interface CrystalSnippetType6Interaction {
        /**
         * clickAction may be null but data never is, so a receiver can always read the snippet,
         * for example its topRightButton.
         */
        fun onCrystalSnippetType6RightItemClicked(clickAction: ActionItemData?, data: CrystalSnippetDataType6)
    }
}
