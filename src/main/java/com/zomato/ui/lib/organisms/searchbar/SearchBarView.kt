package com.zomato.ui.lib.organisms.searchbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A search pill; the screen that shows it sets [listener], which hears taps on it and on the search parts of rows. */
class SearchBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface SearchBarListener {
        fun onSearchBarClicked()

        /** The search part of the row at [position] (bound to [data]) was tapped ([isClicked]) or otherwise touched. */
        fun onSearchQueryInteraction(position: Int, data: UniversalRvData?, searchBarContainer: View?, isClicked: Boolean)
    }

    lateinit var listener: SearchBarListener
}
