package com.library.zomato.ordering.fab

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import java.io.Serializable

/**
 * The menu's floating "Browse menu" button; its popup lists the menu's sections ([FabListData]),
 * each of which scrolls the menu to that section.
 */
class MenuFab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** One section of the menu as the popup lists it: its name and how many dishes it holds. */
    open class FabListData(
        val id: String? = null,
        val name: String? = null,
        val count: Int = 0
    ) : Serializable

    /** A group of sections that the popup shows collapsed until tapped. */
    class FabListDataV2(
        id: String? = null,
        name: String? = null,
        count: Int = 0,
        val firstItemMenuID: String? = null,
        var isCollapsed: Boolean = true
    ) : FabListData(id, name, count)
}
