package com.zomato.ui.lib.organisms.snippets.crystal.v2.type2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2

/** The second-generation order-tracking snippet type 2; a tap on its left image goes to [interaction]. */
class CrystalSnippetV2Type2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onLeftImageClicked(data: CrystalSnippetDataType2?)
    }

    var interaction: Interaction? = null
}
