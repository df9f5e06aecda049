package com.application.zomato.activities.recentRestaurants

/**
 * Holds the list a [RestaurantListDataProvider] loads and tells [listener] when it has been
 * fetched or has failed.
 */
class RestaurantListRepository(val dataProvider: RestaurantListDataProvider?) {

    var restaurants: ArrayList<*>? = null

    var listener: Listener? = null

    interface Listener {
        fun onDataFetched()

        fun onFetchFailed(message: String?)
    }

    /** A source of restaurants for the list page and the page's title. */
    interface RestaurantListDataProvider {
        fun loadRestaurants(host: DataProviderHost)

        fun getTitle(): String

        /** What a provider loads into. */
        interface Host
    }
}
