package com.application.zomato.activities.recentRestaurants

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.zdatakit.restaurantModals.RestaurantCompact

/**
 * Loads the page's restaurants through the repository's data provider; [restaurantsLiveData] gets
 * the list, [errorLiveData] the message of a failed load.
 */
class RestaurantListViewModel(val repository: RestaurantListRepository) : ViewModel(), RestaurantListRepository.Listener {

    /** Told of restaurant taps; it knows the page that was tapped. */
    var listener: Any? = null

    val restaurantsLiveData = MutableLiveData<List<RestaurantCompact>>()
    val errorLiveData = MutableLiveData<String?>()

    init {
        repository.listener = this
    }

    val title: String
        get() = repository.dataProvider?.getTitle() ?: ""

    fun loadRestaurants() {
        repository.dataProvider?.loadRestaurants(DataProviderHost(repository))
    }

    override fun onDataFetched() {
        restaurantsLiveData.value = repository.restaurants?.filterIsInstance<RestaurantCompact>() ?: emptyList()
    }

    override fun onFetchFailed(message: String?) {
        errorLiveData.value = message
    }
}
