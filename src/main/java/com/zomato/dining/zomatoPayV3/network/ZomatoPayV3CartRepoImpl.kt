package com.zomato.dining.zomatoPayV3.network

import com.zomato.commons.logging.AppLogger
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3InitModel
import kotlin.coroutines.cancellation.CancellationException

/** The dine-in pay-the-bill cart's data: the page the server last sent for the cart it was opened with. */
class ZomatoPayV3CartRepoImpl(
    val initModel: ZomatoPayV3InitModel?,
    private val fetcher: ZomatoPayV3Fetcher
) {
    private var cartResponse: ZomatoPayV3CartPageResponse? = null

    fun getCartResponse(): ZomatoPayV3CartPageResponse? = cartResponse

    /** Asks for the cart page and keeps it, a refusal too (its message says why); only a "success" page is returned. */
    suspend fun fetchCart(queryParams: Map<String, String>): ZomatoPayV3CartPageResponse? = try {
        fetcher.fetchCartPage(queryParams).also { cartResponse = it }.takeIf { it.status == "success" }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        AppLogger.logException(e)
        null
    }
}
