/*
 * A Retrofit callback for the recommended-items call. On a response it stores the body on
 * MenuRepoImpl, indexes the alternate recommendations' exclusion lists by item, and hands that map
 * to the cart data repository. Failures change nothing.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.RecommendedItemsResponse
import com.zomato.commons.network.retrofit.APICallback
import retrofit2.Call
import retrofit2.Response

class RecommendationsCallback(
    val repoImpl: MenuRepoImpl
) : APICallback<RecommendedItemsResponse>() {

    override fun onResponseImpl(
        call: Call<RecommendedItemsResponse>?,
        response: Response<RecommendedItemsResponse>?
    ) {
        val recommendedItemsResponse = response?.body()
        // The body is stored even when it is null, so a response without a body clears any earlier
        // recommendations.
        repoImpl.recommendedItemsResponse = recommendedItemsResponse

        val forRecommendationData = recommendedItemsResponse?.forRecommendationData
        val alternateRecommendationsConfig = forRecommendationData?.alternateRecommendationsConfig
        // Maps each excluded item to the indices of the exclusion configs that list it
        val itemCategoryHashMap =
            LinkedHashMap<String, MutableList<String?>?>()
        // Indices come from the outer list, so null configs are skipped without shifting them. For
        // configs [[a,b], null, [b]], the map is a→["0"] and b→["0","2"].
        alternateRecommendationsConfig?.exclusionList?.forEachIndexed { index, exclusionConfig ->
            if (exclusionConfig != null) {
                exclusionConfig.exclusionList?.forEach { item ->
                    if (!itemCategoryHashMap.containsKey(item)) {
                        itemCategoryHashMap[item] = mutableListOf(index.toString())
                    } else {
                        itemCategoryHashMap[item]?.add(index.toString())
                    }
                }
            }
        }
        repoImpl.cartDataRepository?.setItemCategoryHashMap(itemCategoryHashMap)
    }

    override fun onFailureImpl(call: Call<RecommendedItemsResponse>?, t: Throwable?) {}
}
