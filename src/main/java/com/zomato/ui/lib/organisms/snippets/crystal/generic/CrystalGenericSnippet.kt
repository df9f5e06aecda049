package com.zomato.ui.lib.organisms.snippets.crystal.generic

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The order page's generic snippet; its tip button goes to [interaction]. */
class CrystalGenericSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var interaction: Interaction? = null

    interface Interaction {
        fun onTipRiderButtonClicked(defaultTipFlag: Boolean?)
    }
}
