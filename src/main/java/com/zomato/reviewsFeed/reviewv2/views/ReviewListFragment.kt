package com.zomato.reviewsFeed.reviewv2.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A page of reviews: each loaded page of reviews is added to the list, or replaces it after a reset. */
class ReviewListFragment : Fragment() {

    /** The list's state: whether the next loaded page replaces the list. */
    class ReviewListViewModel : ViewModel() {
        var isReviewListReset: Boolean = false
    }

    val adapter = UniversalAdapter()

    fun getViewModel(): ReviewListViewModel = ViewModelProvider(this)[ReviewListViewModel::class.java]

    /** A loaded page of reviews: it replaces the list after a reset, else it is added under it. */
    fun handleReviewsResource(resource: Resource<List<UniversalRvData>>) {
        val reviews = resource.data ?: return
        if (getViewModel().isReviewListReset) adapter.items.clear()
        adapter.items.addAll(reviews)
        adapter.notifyDataSetChanged()
    }
}
