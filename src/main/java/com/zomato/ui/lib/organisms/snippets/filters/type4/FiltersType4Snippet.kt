package com.zomato.ui.lib.organisms.snippets.filters.type4

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The filters snippet type 4; a tap switches the filter on or off and tells [listener]. */
class FiltersType4Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onFiltersType4Clicked(data: FiltersType4Data?)
    }

    var listener: Interaction? = null

    var snippetData: FiltersType4Data? = null
        private set

    fun setData(data: FiltersType4Data?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
    }

    /** A tap: the filter is switched on or off and the listener told. */
    fun onFilterClicked() {
        val data = snippetData ?: return
        data.isSelected = data.isSelected != true
        listener?.onFiltersType4Clicked(data)
    }

    /** A tap on the snippet, as its click listener reports it: the same as [onFilterClicked]. */
    fun refresh() = onFilterClicked()
}
