package com.library.zomato.ordering.home.repo

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo
import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

/** The home listing's data: its result pages (search API) and the stories shown on it. */
interface HomeRepositoryApi : BaseSearchResultsRepo {
    fun getZStoriesLiveData(): MutableLiveData<Resource<ZStoriesResponseData>>
    fun saveStoryInDb(stories: List<ZStoriesCollectionData>)
    fun getZStoryDetails(storyId: String, postBody: String?, apiCallActionData: ApiCallActionData?)
}
