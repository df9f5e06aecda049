package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.zomato.android.zcommons.fragment.BaseCommonsKitLazyStubFragment

/** A home tab's listing page under a generic header: it asks for its page once shown, again on a refresh or a swipe. */
class HomeListGenericHeaderFragment : BaseCommonsKitLazyStubFragment() {

    /** The page's state: each fetch of the page, with the post body it sends (none: the first page). */
    class HomeListGenericHeaderViewModel : ViewModel() {
        val fetchLiveData = MutableLiveData<String?>()

        fun fetchData(postBody: String?) {
            fetchLiveData.value = postBody
        }

        fun onSwipeRefresh() = fetchData(null)
    }

    fun getViewModel(): HomeListGenericHeaderViewModel = ViewModelProvider(this)[HomeListGenericHeaderViewModel::class.java]

    override fun getLayoutResourceId(): Int = android.R.layout.list_content

    override fun getLayoutBinding(inflatedView: View): ViewBinding = ViewBinding { inflatedView }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) = getViewModel().fetchData(null)
}
