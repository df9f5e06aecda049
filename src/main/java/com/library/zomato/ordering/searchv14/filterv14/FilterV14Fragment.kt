package com.library.zomato.ordering.searchv14.filterv14

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.library.zomato.ordering.searchv14.tracking.FilterV14Tracker

/** The search filter screen; its apply button tracks the action and applies what [filterDataSource] holds. */
class FilterV14Fragment : Fragment() {

    interface FilterDataSource {
        fun onApply()
    }

    var filterDataSource: FilterDataSource? = null
    var lastFilterAction: FilterV14Tracker.FilterAction? = null

    /** The sheet's content: the filter list over the bottom container with the apply button. */
    var contentView: View? = null
    var recyclerView: RecyclerView? = null
    var bottomContainer: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        recyclerView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        bottomContainer = FrameLayout(context)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(recyclerView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(bottomContainer)
        }.also { contentView = it }
    }

    /** The sheet is at most 90% of the screen's height. */
    fun maxSheetHeight(): Int = (AtomicViewUtils.getScreenHeight() * 0.9f).toInt()

    fun trackFilterAction(action: FilterV14Tracker.FilterAction) {
        lastFilterAction = action
    }

    companion object
}
