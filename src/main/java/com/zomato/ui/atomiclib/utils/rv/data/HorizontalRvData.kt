package com.zomato.ui.atomiclib.utils.rv.data

import androidx.recyclerview.widget.SnapHelper
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * A horizontal rail: its items, how many show per screen ([spanCount] rows of a grid when above 1), an optional
 * [title], snapping and scroll state. The flags keep per-row state on the data so recycled holders don't repeat it.
 */
open class HorizontalRvData @JvmOverloads constructor(
    items: List<UniversalRvData>? = null,
    var spanCount: Int = 1,
    var title: TextData? = null,
) : HorizontalListData {

    override val horizontalListItems: MutableList<UniversalRvData>? = items?.let { ArrayList(it) }

    var snapHelperObject: SnapHelper? = null
    var isHorizontalImpressionTracked: Boolean = false
    var shouldAddCompletelyVisibleScrollListener: Boolean = false
    var isCompletelyVisibleScrollListenerAdded: Boolean = false
    var scrollData: RecyclerViewScrollData = RecyclerViewScrollData()
    /** What the rail lists, e.g. "sort_by" for a sort-pill row. */
    var listType: String? = null
}
