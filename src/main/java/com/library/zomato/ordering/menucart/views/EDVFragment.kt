package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.viewmodels.EDVFragmentViewModel
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.atomiclib.data.IdentificationDataProvider
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The sheet of an everyday-value meal: its dishes in a list; [scrollToItem] brings a dish into view; [viewModel] holds the picks. */
class EDVFragment : BaseBottomSheetProviderFragment() {

    val adapter = UniversalAdapter()
    var recyclerView: RecyclerView? = null

    /** The combo's picks, set by the one who opens the sheet. */
    var viewModel: EDVFragmentViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@EDVFragment.adapter
        }.also { recyclerView = it }

    /** Scrolls the list to the row of the dish [itemId]; a dish not in the list leaves it where it is. */
    fun scrollToItem(itemId: String?) {
        itemId ?: return
        val index = adapter.items.indexOfFirst { (it as? IdentificationDataProvider)?.identificationData?.id == itemId }
        if (index >= 0) recyclerView?.smoothScrollToPosition(index)
    }
}
