package com.zomato.ui.lib.organisms.snippets.filters.type5

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The filters snippet type 5; a tap switches the filter on or off and tells [listener]. */
class FiltersType5Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onFiltersType5Clicked(data: FiltersType5Data?)
    }

    var listener: Interaction? = null

    var snippetData: FiltersType5Data? = null
        private set

    fun setData(data: FiltersType5Data?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
    }

    /** A tap: the filter is switched on or off and the listener told. */
    fun onFilterClicked() {
        val data = snippetData ?: return
        data.isSelected = data.isSelected != true
        listener?.onFiltersType5Clicked(data)
    }

    /** A tap on the snippet, as its click listener reports it: the same as [onFilterClicked]. */
    fun refresh() = onFilterClicked()
}
