package com.zomato.reviewsFeed.feed.ui.fragment

import androidx.fragment.app.Fragment
import com.zomato.commons.network.Resource

/** A page that shows one load: loading, then its data or its error. */
abstract class BaseApiFragment : Fragment() {

    /** Set before [fetchData] when the load is a pull-to-refresh. */
    var isRefreshRequested = false

    abstract fun fetchData()

    fun handleResource(resource: Resource<*>) {
        when (resource.status) {
            Resource.Status.LOADING -> showLoading()
            Resource.Status.SUCCESS -> onSuccess(resource.data)
            Resource.Status.ERROR -> onError(resource.message)
        }
    }

    abstract fun showLoading()

    abstract fun onSuccess(data: Any?)

    abstract fun onError(message: String?)
}
