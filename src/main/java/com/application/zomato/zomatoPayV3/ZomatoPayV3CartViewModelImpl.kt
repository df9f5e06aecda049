package com.application.zomato.zomatoPayV3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.zomato.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.application.zomato.zomatoPayV3.network.ZomatoPayV3CartRepoImpl
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.repo.CartDataRepository
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.refreshAction.data.ZomatoPayRefreshCartActionData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3InitModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

/**
 * The pay-the-bill cart: asks the server for the bill of the cart it was opened with (the init
 * model's params, e.g. res_id and the amount entered) and shows its title and bill lines; a failed
 * call shows the error overlay, whose retry asks again.
 */
class ZomatoPayV3CartViewModelImpl(@JvmField val api: ZomatoPayV3CartRepoImpl) : ViewModel() {

    val errorLD = MutableLiveData<NitroOverlayData?>()
    val loadingLD = MutableLiveData<Boolean>()
    val refreshFlagLD = MutableLiveData<Boolean>()
    val pageFinishLD = SingleLiveEvent<Void>()
    val dismissActionLD = SingleLiveEvent<ActionItemData>()

    /** The cart page last shown; its bottom container carries the pay action. */
    val formData = MutableLiveData<ZomatoPayV3CartPageResponse?>()
    val cartTitleLD = MutableLiveData<String>()
    val subtotalLD = MutableLiveData<String>()
    val discountLD = MutableLiveData<String>()
    val totalLD = MutableLiveData<String>()

    /** The params the cart is asked for with; post-back params of the pay action are added to them. */
    val queryParams = HashMap<String, String>(api.initModel?.map ?: emptyMap())

    /** Set while a cart call is on its way, so refreshes don't pile up. */
    val refreshFlag = AtomicBoolean(false)
    var paymentInFlight = false

    val orderInfo: ZomatoPayV3InitModel
        get() = api.initModel ?: ZomatoPayV3InitModel()

    /** The bill amount the user entered. */
    val inputAmount: String?
        get() = queryParams["amount"]

    fun loadCart() {
        refreshFlag.set(true)
        viewModelScope.launch(CartCoroutineExceptionHandler(this)) { refreshCartCall() }
    }

    fun retryRefreshCart() {
        errorLD.postValue(null)
        loadCart()
    }

    /** A refresh asked for by another page: ignored while one is already on its way. */
    fun handleCartRefresh(call: ZomatoPayRefreshCartActionData?, cartSource: String?) {
        cartSource?.let { queryParams["cart_source"] = it }
        if (!refreshFlag.get()) {
            refreshFlagLD.postValue(true)
            loadCart()
        }
    }

    companion object {
        /** The cart page version the app asks for (the "zpay_cart_version" setting). */
        @JvmStatic
        fun sdkVersion(): String = BasePreferencesManager.getInt("zpay_cart_version", 3).toString()
    }
}

/** Shows a page the server sent: its title and bill lines. */
internal fun applyCartPage(response: ZomatoPayV3CartPageResponse, viewModel: ZomatoPayV3CartViewModelImpl) {
    viewModel.formData.postValue(response)
    viewModel.cartTitleLD.postValue(response.pageTitle.orEmpty())
    viewModel.subtotalLD.postValue(response.subtotal.orEmpty())
    viewModel.discountLD.postValue(response.discount.orEmpty())
    viewModel.totalLD.postValue(response.total.orEmpty())
    viewModel.refreshFlagLD.postValue(false)
}

internal fun CartDataRepository.getSelectedItems(): HashMap<String, ArrayList<OrderItem>> = selectedItems

/** How many dishes the items hold, counting each one's quantity. */
internal fun CartDataRepository.getCartItemCount(items: HashMap<String, ArrayList<OrderItem>>): Int =
    items.values.sumOf { list -> list.sumOf { it.quantity } }
