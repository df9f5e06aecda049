package com.zomato.restaurantkit.newRestaurant.v14respage.respage.service

import com.zomato.commons.network.Resource
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.MasterResApiResponseData

/** Fetches a restaurant page's master data (one tab's content) from the backend. */
interface ResDataFetcher {
    suspend fun fetchMasterData(
        postBodyParams: Map<String, String>?,
        selectedTabId: String,
        postbackParams: String?,
        resId: Int
    ): Resource<MasterResApiResponseData>
}
