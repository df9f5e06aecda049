package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.menucart.CartApiService
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.paymentskit.PaymentClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.FormBody

/**
 * The cart of one restaurant: the shared menu/cart model ([cartDataRepository], which it also answers for) and the
 * cart the server calculates for it (order/new_cart.json), fetched again whenever the cart is shown or refreshed.
 */
class CartRepoImpl(
    val cartDataRepository: CartDataRepository,
    val cartMode: CartMode,
    var paymentClient: PaymentClient?,
    private val cartApiService: CartApiService = RetrofitHelper.createService(CartApiService::class.java, "Zomato"),
) : CartDataRepository by cartDataRepository {

    /** The shared model under the name the cart screens use for it. */
    val cartDataProvider: CartDataRepository
        get() = cartDataRepository

    /** The last calculated cart, with its loading and error states. */
    val calculateCartLiveData: MutableLiveData<Resource<CalculateCart?>> = MutableLiveData()

    /** Extra parameters the server asked to be posted back with the next cart calculation. */
    var postbackParams: String? = null

    /** Whether the user has the cart open (a background cart becomes active once it is opened). */
    var isCartOpened: Boolean = false

    /** When the last cart calculation finished, in epoch milliseconds. */
    var lastCartFetchTime: Long = 0L

    /** The running cart calculation, if any. */
    var cartFetchJob: Job? = null
        private set

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** A foreground cart is always active; a background one only while it is open. */
    fun isCartActive(): Boolean = cartMode == CartMode.FOREGROUND || isCartOpened

    /** Calculates the cart again, or, when it has no items left, clears the last calculation. */
    fun fetchOrFetchReset() {
        if (cartDataRepository.isCartEmpty()) {
            cartFetchJob?.cancel()
            calculateCartLiveData.value = Resource.success(null)
        } else {
            fetchCart()
        }
    }

    /** Asks the server for the cart of the selected dishes again; a calculation still running is replaced. */
    fun fetchCart() {
        cartFetchJob?.cancel()
        calculateCartLiveData.value = Resource.loading(calculateCartLiveData.value?.data)
        val form = FormBody.Builder().add("res_id", cartDataRepository.resId.toString())
            .add("items", Gson().toJson(MenuCartHelper.getAllItems(cartDataRepository.selectedItems)))
        postbackParams?.let { form.add("postback_params", it) }
        cartFetchJob = scope.launch {
            val result = try {
                val cart = cartApiService.calculateCart(emptyMap(), form.build(), emptyMap()).cart
                if (cart == null || cart.status == "failed") Resource.error(null, cart?.message) else Resource.success(cart)
            } catch (e: Exception) {
                Resource.error(null, e.message)
            }
            lastCartFetchTime = System.currentTimeMillis()
            calculateCartLiveData.value = result
        }
    }

    /** The offers of the cart come with its calculation, so they refresh with it. */
    fun refreshOffers() {
        if (isCartActive()) fetchOrFetchReset()
    }

    /** Stops the running calculation; the repository is not used after this. */
    fun clear() {
        scope.cancel()
    }
}
