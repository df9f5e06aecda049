package com.library.zomato.ordering.menucart.repo

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.play.core.integrity.LastOrderHolder
import com.google.gson.Gson
import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.menucart.CartApiService
import com.library.zomato.ordering.menucart.views.CartConfigMode
import com.library.zomato.ordering.menucart.PremiumCheckoutFlow
import com.library.zomato.ordering.menucart.PremiumCheckoutPaymentListener
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import com.library.zomato.ordering.utils.OrderTransactionTracker
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import java.util.UUID
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.InstructionData
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.paymentskit.PaymentClient
import com.zomato.library.paymentskit.PaymentSDKClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import io.perfmark.AppHolder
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

    /** The last cart the server computed, for the cart's pages that read it (e.g. the header's offer buttons). */
    val cartDataLD: MutableLiveData<CartData> = MutableLiveData()

    /** [cartDataLD] and the shared model under the names the payment-failure handler uses. */
    val cartDataLiveData: LiveData<CartData>
        get() = cartDataLD
    val menuCartRepo: CartDataRepository
        get() = cartDataRepository

    /** The shared model under the name that trims the cart cache after a calculation. */
    val cartCacheConfigProvider: CartDataRepository
        get() = cartDataRepository

    /** Extra parameters the server asked to be posted back with the next cart calculation. */
    var postbackParams: String? = null

    /** Form fields a refresh asked the cart's calculations to post. */
    private val cartPostParams: LinkedHashMap<String, String> = LinkedHashMap()

    /** Sets form fields that the next cart calculations post (a field already set takes the new value). */
    fun updateCartPostParams(params: Map<String, String>) {
        cartPostParams.putAll(params)
    }

    /** Whether the cart's animation has been fetched into Lottie's cache. */
    var isLottieCached: Boolean = false

    /** A breadcrumb line for the app's logs, with the failure that led to it, if any. */
    fun logEvent(throwable: Throwable?, message: String) {
        AppHolder.atomicProvider?.log(message)
        throwable?.let { AppHolder.atomicProvider?.logException(it) }
    }

    /** Whether the user has the cart open (a background cart becomes active once it is opened). */
    var isCartOpened: Boolean = false

    /** When the last cart calculation finished, in epoch milliseconds. */
    var lastCartFetchTime: Long = 0L

    /** The running cart calculation, if any. */
    var cartFetchJob: Job? = null
        private set

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The cart item whose quantity the user last changed (added or removed). */
    internal var lastAddedOrRemovedItem: OrderItem? = null

    /** A swap of the cart's free dish, for the cart screen to tell the user of. */
    class FreebieChange(val item: OrderItem?, val count: Int, val previousName: String, val currentName: String)

    /** Work the repository runs once a shared countdown value has been set. */
    fun interface CartRepoTask {
        fun run()
    }

    /** The last swap of the free dish. */
    val freebieChangeLiveData: MutableLiveData<FreebieChange> = MutableLiveData()

    fun getLastAddedOrRemovedItem(): OrderItem? = lastAddedOrRemovedItem

    /** The free dish the user has in the cart: the menu item of the first selected item that carries a freebie offer. */
    fun getFreebieAvailedByUser(): ZMenuItem? {
        val freebie = selectedItems.values.asSequence().flatten().firstOrNull { it.offerData is FreebieOffer } ?: return null
        return menuMap[freebie.item_id]
    }

    /** Tells of a swap of the free dish, when the two names differ. */
    fun showFreebieFreeItemChangeIfAny(item: OrderItem?, count: Int, previousName: String, currentName: String) {
        if (previousName != currentName) freebieChangeLiveData.value = FreebieChange(item, count, previousName, currentName)
    }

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

    /** Whether the cart shows: a foreground cart always, a background one while the menu shows it. */
    fun isCartVisible(): Boolean =
        cartMode == CartMode.FOREGROUND || (cartDataRepository as? MenuCartRepository)?.isCartVisible == true

    /** Shows [cartData], a cart already fetched, again, as loaded for [callType]. */
    fun handleCartData(cartData: CartData, callType: CartPageLoadCallType, initModel: MenuCartInitModel?) {
        cartData.cartPageLoadCallType = callType
        cartDataLD.value = cartData
        calculateCartLiveData.value = Resource.success(cartData.cart)
    }

    /** Asks the server for the cart of the selected dishes again; a calculation still running is replaced. */
    fun fetchCart(callType: CartPageLoadCallType? = null) {
        cartFetchJob?.cancel()
        calculateCartLiveData.value = Resource.loading(calculateCartLiveData.value?.data)
        val form = FormBody.Builder().add("res_id", cartDataRepository.resId.toString())
            .add("items", Gson().toJson(MenuCartHelper.getAllItems(cartDataRepository.selectedItems)))
        postbackParams?.let { form.add("postback_params", it) }
        cartPostParams.forEach { (name, value) -> form.add(name, value) }
        goldPlan?.takeIf { it.isAdded }?.planId?.let { form.add("gold_plan_id", it) }
        if (shownOfferUnlockPopupIds.isNotEmpty()) form.add("shown_popup_ids", shownOfferUnlockPopupIds.joinToString(","))
        val requestTriggerTimestamp = System.currentTimeMillis()
        cartFetchJob = scope.launch {
            val result = try {
                val cart = cartApiService.calculateCart(emptyMap(), form.build(), emptyMap()).cart
                if (cart == null || cart.status == "failed") Resource.error(null, cart?.message) else Resource.success(cart)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Resource.error(null, e.message)
            }
            lastCartFetchTime = System.currentTimeMillis()
            result.data?.let {
                cartDataLD.value = CartData(it).also { data ->
                    data.cartMode = cartMode
                    data.cartPageLoadCallType = callType
                    data.requestTriggerTimestamp = requestTriggerTimestamp
                }
            }
            calculateCartLiveData.value = result
        }
    }

    /**
     * Keeps the instructions the user wrote for the cart's dishes ([instructions] by the dish's cart uuid) with the
     * dishes, which the next cart calculation sends; a blank one clears the dish's instruction.
     */
    fun updateItemLevelInstructions(instructions: HashMap<String, InstructionData>) {
        selectedItems.values.flatten().forEach { item ->
            val instruction = instructions[item.uuid ?: return@forEach] ?: return@forEach
            item.item_instructions = instruction.instruction?.takeIf { it.isNotBlank() }?.let { arrayListOf(it) }
        }
    }

    fun isPickupFlow(): Boolean = cartDataRepository.isPickup

    /** The offers of the cart come with its calculation, so they refresh with it. */
    fun refreshOffers() {
        if (isCartActive()) fetchOrFetchReset()
    }

    /** The gold plan the user added to the cart (sent with each calculation), none when removed. */
    var goldPlan: GoldPlanResult? = null

    /** Whether the cart shows its membership content (the confetti of an unlocked offer): it does with a gold plan added. */
    fun shouldShowSubscriptionContent(): Boolean = goldPlan?.isAdded == true

    fun shouldShowConfetti(): Boolean = shouldShowSubscriptionContent()

    /** The offer-unlock popups shown already; the next calculations tell the server, so none shows twice. */
    val shownOfferUnlockPopupIds: MutableSet<String> = LinkedHashSet()

    fun onOfferUnlockPopupShown(data: CustomAlertPopupData) {
        data.showingPopupId?.let { shownOfferUnlockPopupIds.add(it) }
    }

    /** The order the cart placed last, with its loading and error states. */
    val makeOrderLiveData: MutableLiveData<Resource<MakeOnlineOrderResponse?>> = MutableLiveData()

    /**
     * Places the order of the calculated cart (with the fields its calculations post) and pays for it through the
     * payments SDK, whose end starts the status polling of the order; [onMessage] gets the server's message when
     * placing fails.
     */
    fun makeOrder(onMessage: (String?) -> Unit) {
        makeOrderLiveData.value = Resource.loading(null)
        val fields = hashMapOf(
            "res_id" to cartDataRepository.resId.toString(),
            "items" to Gson().toJson(MenuCartHelper.getAllItems(cartDataRepository.selectedItems)),
        ) + cartPostParams
        scope.launch {
            val result = try {
                val order = cartApiService.makeOnlineOrder(fields, UUID.randomUUID().toString()).response
                if (order == null || order.status == "failed") Resource.error(order, order?.message) else Resource.success(order)
            } catch (e: Exception) {
                Resource.error(null, e.message)
            }
            result.data?.orderID?.let { cartDataRepository.orderId = it }
            if (result.status == Resource.Status.SUCCESS) {
                makeOrderResponse = result.data
                LastOrderHolder.lastOrderResponse = result.data
            }
            makeOrderLiveData.value = result
            if (result.status == Resource.Status.ERROR) onMessage(result.message)
            else result.data?.let { paymentSDKClient.makePaymentWithRetry(PremiumCheckoutPaymentListener(premiumCheckoutFlow, it)) }
        }
    }

    /** The payments SDK that the placed order is paid through. */
    var paymentSDKClient: PaymentSDKClient = PaymentSDKClient()

    /** The order placed last, which the payment's result and status polling are for. */
    var makeOrderResponse: MakeOnlineOrderResponse? = null

    /** The placed order, published when its payment has ended (the cart then shows where the order stands). */
    val makeOrderResponseLD: MutableLiveData<NetworkResource<MakeOnlineOrderResponse>> = MutableLiveData()

    /** True once the payment of the placed order has started. */
    val paymentStartedLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /** True once the payment screen or SDK has answered. */
    val paymentResultReceivedLD: MutableLiveData<Boolean> = MutableLiveData()

    /** A payment screen's answer (intent, request code) that the cart screen handles as its activity result. */
    val activityResultLD: MutableLiveData<Pair<Intent, Int>?> = MutableLiveData()

    /** The payment gateway step the cart is at (e.g. status polling started). */
    val pgStateLD: MutableLiveData<String> = MutableLiveData()

    /** The order funnel's event for status polling started. */
    val pollingEventName: String = "order_status_polling_started"

    /** The fulfilment of the order that the payment is for, when the server split the order. */
    var fulfilmentNumber: String? = null

    /** The status polling of the placed order's payment now running. */
    var orderStatusPoller: OrderStatusPoller? = null

    /** Turns the payment's result into status polling of the placed order. */
    val premiumCheckoutFlow: PremiumCheckoutFlow = PremiumCheckoutFlow(this)

    /** Tracks the step the placed order's payment flow is at, with where polling started and how the payment ended. */
    fun trackFlowState(flowState: AppOrderTransactionMetrics.FlowState, pollingSource: String? = null, completeInfo: String? = null) {
        OrderTransactionTracker.trackOrderTransaction(
            AppOrderTransactionMetrics.EventName.EVENT_MAKE_PAYMENT_FLOW, flowState = flowState,
            orderId = cartDataRepository.orderId, paymentMethodId = paymentDataProvider.paymentInstrument?.paymentMethodId,
            fulfilmentNumber = fulfilmentNumber, responseMessage = "$pollingSource $completeInfo")
    }

    /** The order failed after its payment: the placed order comes back as an error with [message]. */
    fun handleOrderFailure(message: String) {
        makeOrderLiveData.postValue(Resource.error(makeOrderResponse, message))
    }

    /** Logs that the cart page loaded [cartData] ([callType]: why) in [cartConfigMode], with the load's time in ms. */
    fun logCartPageLoad(cartData: CartData, callType: CartPageLoadCallType?, cartConfigMode: CartConfigMode) {
        AnalyticsTracker.trackEvent("O2CartPageLoaded", resId, System.currentTimeMillis() - cartData.requestTriggerTimestamp, callType?.name, cartConfigMode.name)
    }

    companion object {
        /** An analytics event [eventName] failed ([e]): the failure goes to the app's log. */
        @JvmStatic
        fun logAnalyticsException(eventName: String, e: Exception) {
            AppHolder.atomicProvider?.log("Analytics event failed: $eventName")
            AppHolder.atomicProvider?.logException(e)
        }
    }

    /** Stops the running calculation; the repository is not used after this. */
    fun clear() {
        scope.cancel()
    }
}
