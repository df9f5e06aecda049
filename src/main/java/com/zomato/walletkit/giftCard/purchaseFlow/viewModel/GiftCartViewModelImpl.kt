package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCardCartApiData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartPaymentStatusRequest
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartPaymentStatusResponse
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartRequestData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftPlaceOrderRequestData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The gift-card purchase page: prices the chosen card (the cart), places its order at checkout and
 * asks for the order's payment status; the page finishes only once the payment has succeeded,
 * otherwise the status message is shown. A failed call shows the retry overlay
 * (GiftCartExceptionHandler).
 */
class GiftCartViewModelImpl(private val repository: GiftCardRepository) : ViewModel(), GiftCardViewModel {

    var isLoading = false
    @JvmField val loadingLiveData = MutableLiveData<Boolean?>()
    @JvmField val errorLiveData = MutableLiveData<NitroOverlayData?>()
    private val cartLiveData = MutableLiveData<GiftCardCartApiData?>()
    private val snackbarLiveData = MutableLiveData<String?>()
    private val actionEvent = SingleLiveEvent<ActionItemData?>()

    override val showAlertLiveEvent = SingleLiveEvent<Pair<AlertData, Boolean>>()
    override val finishPageLD = SingleLiveEvent<Unit>()
    override val triggerDeeplinkLD = SingleLiveEvent<Pair<String, Int>>()

    private var cartRequest: GiftCartRequestData? = null

    /** The placed order whose payment is awaited. */
    var orderId: String? = null
        private set

    private val exceptionHandler = GiftCartExceptionHandler(CoroutineExceptionHandler, this)

    private fun launchLoading(block: suspend () -> Unit) {
        isLoading = true
        loadingLiveData.value = true
        errorLiveData.value = null
        viewModelScope.launch(exceptionHandler) {
            block()
            isLoading = false
            loadingLiveData.postValue(false)
        }
    }

    override fun setCart(cart: GiftCartRequestData?) {
        cartRequest = cart
    }

    override fun loadCart() = launchLoading {
        val cart = repository.fetchCart(cartRequest)
        if (cart.status == "success") cartLiveData.postValue(cart) else snackbarLiveData.postValue(cart.message)
    }

    override fun onCheckoutClicked() {
        val cartId = cartLiveData.value?.cartId ?: return
        launchLoading {
            val order = repository.placeOrder(GiftPlaceOrderRequestData(cartId))
            if (order.status != "success") {
                snackbarLiveData.postValue(order.message)
                return@launchLoading
            }
            orderId = order.orderId
            checkPayment()
        }
    }

    /** Asks for the order's payment status once: a paid order finishes the page, else its message is shown. */
    private suspend fun checkPayment() {
        val status = repository.fetchPaymentStatus(GiftCartPaymentStatusRequest(orderId))
        val attempt = Ref.ObjectRef<Int?>().apply { element = 1 }
        val result: Pair<Resource<GiftCartPaymentStatusResponse>, Int?> =
            suspendCancellableCoroutine { PaymentStatusPollCallback(it, attempt).onPollResult(status.response) }
        if (result.first.status == Resource.Status.SUCCESS) finishPageLD.postValue(Unit)
        else snackbarLiveData.postValue(status.response?.message)
    }

    override fun handleAction(data: ActionItemData?, isSectionEvent: Boolean) {
        actionEvent.value = data
    }

    /** Back from the payment screen: the order's payment status is asked for again. */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, activityResult: Intent?) {
        if (orderId != null && resultCode == Activity.RESULT_OK) launchLoading { checkPayment() }
    }

    /** A new payment method asks for a new cart, so the card is priced again. */
    override fun onChangePaymentClicked() = loadCart()

    override fun getLoadingLiveData(): MutableLiveData<*> = loadingLiveData
    override fun getErrorLiveData(): MutableLiveData<*> = errorLiveData
    override fun getSnackbarLiveData(): MutableLiveData<*> = snackbarLiveData
    override fun getCartLiveData(): MutableLiveData<*> = cartLiveData
    override fun getActionEvent(): SingleLiveEvent<ActionItemData?> = actionEvent
}
