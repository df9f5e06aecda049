/*
 * Restaurant list screen for recently viewed restaurants. Its identifiers become
 * trigger_identifier and trigger_page in the bundle built when a restaurant is tapped.
 */
package com.application.zomato.activities.recentRestaurants

import com.application.zomato.activities.recentRestaurants.dataProvider.RecentlyViewedRestaurantDataProvider

class RecentlyViewedRestaurantActivity : RestaurantListActivity() {
    override fun getDataProvider(): RestaurantListRepository.RestaurantListDataProvider = RecentlyViewedRestaurantDataProvider()

    override fun getTriggerIdentifier(): String {
        return "recently_viewed"
    }

    override fun getSourcePage(): String {
        return "recent_restaurant_page"
    }
}
