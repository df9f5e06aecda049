package com.zomato.android.zcommons.zStories

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.commons.network.Resource

/** One page of the stories pager; it holds the story fragment on screen. */
class ZStoriesParentFragment : Fragment() {
    var currentStoryFragment: Fragment? = null

    /** The page's stories as the server answered them. */
    class StoriesViewModel : ViewModel() {
        val storiesLiveData = MutableLiveData<Resource<*>>()
    }

    var viewModel: StoriesViewModel? = null

    /** The stories loaded ([stories]); an answer that failed closes the page. */
    var stories: Any? = null
        private set

    /** Closes the stories. */
    fun dismissStories() {
        activity?.finish()
    }

    fun handleStoriesResponse(resource: Resource<*>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> stories = resource.data
            Resource.Status.ERROR -> activity?.finish()
            else -> Unit
        }
    }
}
