package com.library.zomato.ordering.menucart

import com.library.zomato.ordering.data.ZMenuInfo
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The restaurant's ordering menu: its menus, their categories and dishes (each wrapped in a container, as the
 * parser resolves them), currency and tabs. Suspends, so it is called from a coroutine.
 */
interface MenuApiService {

    @GET("order/menu.json")
    suspend fun getMenu(
        @Query("res_id") resId: Int,
        @QueryMap params: Map<String, String>
    ): ZMenuInfo
}
