/*
 * A v2 order-tracking snippet view over the type-2 data whose Interaction is passed in the
 * constructor or set later; it covers taps on the first and middle buttons, the snippet and its
 * right icon.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.v2.type2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2

/** The order-tracking snippet (v2, type 2); its first and middle buttons go to [interaction]. */
class CrystalSnippetV2Type2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onMiddleButtonClicked(data: CrystalSnippetDataType2)

        fun onFirstButtonClicked(data: CrystalSnippetDataType2)
        fun onCrystalSnippetV2Type2Clicked(clickAction: ActionItemData?)
        fun onCrystalSnippetV2Type2RightIconClick(clickAction: ActionItemData?)
    }

    /** The same as [interaction]. */
    var snippetData: CrystalSnippetDataType2? = null

    /**
     * A getter, so it always returns the current interaction, not the constructor's value.
     */
    val listener: Interaction?
        get() = interaction
}
