package com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils

/**
 * Handed to a TabFilter along with a tab fetch; kept with that tab's running job.
 */
interface TabFetchListener
