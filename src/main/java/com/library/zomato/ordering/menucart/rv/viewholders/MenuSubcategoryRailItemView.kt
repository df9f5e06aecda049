package com.library.zomato.ordering.menucart.rv.viewholders

import android.content.Context
import android.util.AttributeSet
import com.library.zomato.ordering.menucart.rv.MenuSubcategoryRailData
import com.zomato.ui.atomiclib.atom.ZTextView

/** One subcategory of a category's rail ([item]); [listener] hears a tap on it. */
class MenuSubcategoryRailItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Interaction? = null,
) : ZTextView(context, attrs) {

    interface Interaction {
        fun onSubcategoryClicked(item: MenuSubcategoryRailData?)
    }

    var item: MenuSubcategoryRailData? = null
}
