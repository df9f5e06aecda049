package com.zomato.ui.lib.organisms.snippets.crystal.type4

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The order page's snippet type 4; a tap goes to [interaction]. */
class CrystalType4Snippet(context: Context, val interaction: Interaction, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    interface Interaction {
        fun onCrystalSnippetType4Clicked(data: CrystalSnippetDataType4)
    }
}
