package com.application.zomato.activities.recentRestaurants

/** Hands a data provider the repository it loads into. */
class DataProviderHost(val repository: RestaurantListRepository) : RestaurantListRepository.RestaurantListDataProvider.Host
