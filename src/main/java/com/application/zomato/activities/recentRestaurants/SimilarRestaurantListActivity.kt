/*
 * Restaurant list screen that takes its restaurants and header from the intent extras. Its source
 * page turns on tap tracking in SimilarRestaurantTapListener.
 */
package com.application.zomato.activities.recentRestaurants

import com.application.zomato.activities.recentRestaurants.dataProvider.SimilarRestaurantDataProvider

class SimilarRestaurantListActivity : RestaurantListActivity() {
    /**
     * With no intent or extras, the provider gets a null bundle and so has no restaurants.
     */
    override fun getDataProvider(): RestaurantListRepository.RestaurantListDataProvider  = SimilarRestaurantDataProvider(intent?.extras)

    override fun getTriggerIdentifier(): String {
        return "similar_restaurant"
    }

    override fun getSourcePage(): String {
        return "similar_restaurant_page"
    }
}
