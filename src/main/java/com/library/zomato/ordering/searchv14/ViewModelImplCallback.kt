package com.library.zomato.ordering.searchv14

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** Hears an item of a section's popup menu that was tapped, with the list the section sits in. */
interface ViewModelImplCallback {
    fun onPopupMenuItemClicked(
        actionItemData: ActionItemData?,
        trackingData: TrackingData2?,
        sectionTag: String,
        adapter: UniversalAdapter,
        container: RecyclerView?
    )
}
