package com.application.zomato.zomatoPayV3.network

import com.application.zomato.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.library.zomato.ordering.menucart.repo.CartDataRepository
import com.zomato.commons.logging.AppLogger
import com.zomato.commons.network.Resource
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3InitModel
import kotlin.coroutines.cancellation.CancellationException

/**
 * The pay-the-bill cart's data: the page the server last sent for the cart it was opened with, and
 * the menu cart whose dishes are paid with it, if any.
 */
class ZomatoPayV3CartRepoImpl(
    val initModel: ZomatoPayV3InitModel?,
    private val fetcher: ZomatoPayV3Fetcher,
    cartRepository: CartDataRepository?
) {
    val cartDataRepository: CartDataRepository? = cartRepository

    private var cartPage: ZomatoPayV3CartPageResponse? = null

    fun cartPageResponse(): ZomatoPayV3CartPageResponse? = cartPage

    /** Asks for the cart page; a failed call or a page whose status is not "success" is an error. */
    suspend fun fetchCartPage(queryParams: Map<String, String>): Resource<ZomatoPayV3CartPageResponse> = try {
        val page = fetcher.fetchCartPage(queryParams)
        if (page.status == "success") {
            cartPage = page
            Resource.success(page)
        } else {
            Resource.error(page.message)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        AppLogger.logException(e)
        Resource.error(e.message)
    }
}
