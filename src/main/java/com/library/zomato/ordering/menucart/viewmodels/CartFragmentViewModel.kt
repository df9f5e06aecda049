package com.library.zomato.ordering.menucart.viewmodels

import android.content.Intent
import com.application.zomato.R
import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.rv.data.cart.CartClickableBillItemData
import com.library.zomato.ordering.menucart.utils.CartOrderItemCurator
import com.library.zomato.ordering.menucart.utils.menuInfo
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.library.zomato.ordering.action.OpenCartActionBottomSheetData
import com.library.zomato.ordering.action.UpdateTimerSnippetActionData
import com.library.zomato.ordering.data.CustomCartPopupData
import com.library.zomato.ordering.menucart.CartState2
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.models.SpecialInstructionResult
import com.library.zomato.ordering.menucart.repo.CartDataRepository
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.UpdateCartData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPaymentMethodNotApplicableDialogData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.library.paymentskit.PaymentClient
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.data.action.AlertActionData
import payments.zomato.paymentkit.basePaymentHelper.NextActionType
import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData

/**
 * The cart screen's view model (sheet and full page): it owns the cart repository of the restaurant and turns what
 * the repository and the user do into the events the cart screen observes (see BaseCartFragment.setupObservers).
 */
class CartFragmentViewModel(
    val cartMode: CartMode,
    var paymentClient: PaymentClient?,
    val cartDataRepository: CartDataRepository,
) : ViewModel() {

    val cartRepo: CartRepoImpl = CartRepoImpl(cartDataRepository, cartMode, paymentClient)

    /** The repository under the name the refresh and payment handlers use. */
    val repoProvider: CartRepoImpl
        get() = cartRepo

    /** The rows the cart list shows, one value per render: a new one each time the cart is calculated (none when empty). */
    val updateCartLiveData: MutableLiveData<UpdateCartData> = MediatorLiveData<UpdateCartData>().apply {
        addSource(cartRepo.calculateCartLiveData) { resource ->
            if (resource.status == Resource.Status.SUCCESS) value = UpdateCartData(resource.data?.let { cartRows(it) }.orEmpty())
        }
    }

    /** True asks the screen to render the last update again. */
    val reRenderCartLiveData: SingleLiveEvent<Boolean?> = SingleLiveEvent()

    /** Emits (null) when the cart has no items left. */
    val emptyCartLiveData: SingleLiveEvent<Void?> = SingleLiveEvent()

    /** Emits when the selected items changed, so the cart is fetched again or shown empty. */
    val cartChangedLiveData: SingleLiveEvent<Any> = SingleLiveEvent()

    /** Emits when the cart is to be refreshed (a refresh event of the host). */
    val refreshCartLiveData: SingleLiveEvent<Any> = SingleLiveEvent()

    /** The state of a request the cart waits on before it fetches again. */
    val networkStatusLiveData: SingleLiveEvent<Resource.Status> = SingleLiveEvent()

    /** An action the host sends for the cart to perform. */
    val actionItemLiveData: SingleLiveEvent<ActionItemData> = SingleLiveEvent()

    /** An action for the cart screen to resolve with the app's action handler. */
    val resolveActionLiveData: SingleLiveEvent<ActionItemData?> = SingleLiveEvent()

    /** An activity to start for a result, with its request code. */
    val startActivityForResultLiveData: SingleLiveEvent<Pair<Intent, Int>> = SingleLiveEvent()

    /** A gold action (add the plan, open its page) for the cart screen. */
    val goldActionLiveData: SingleLiveEvent<GoldActionWithTrackingData> = SingleLiveEvent()

    /** A dialog for the cart screen to show. */
    val cartDialogLiveData: SingleLiveEvent<CartDialogData> = SingleLiveEvent()

    /** The cancel-order dialog to show, with where it was asked from. */
    val cancelDialogLiveData: SingleLiveEvent<CartState2> = SingleLiveEvent()

    /** A failed payment: whether it may be retried, and what failed. */
    val paymentFailureLiveData: SingleLiveEvent<Pair<Boolean, CartPaymentFailureData>> = SingleLiveEvent()

    val goldCardLiveData: MutableLiveData<GoldCardRVData?> = MutableLiveData()

    val specialInstructionsLiveData: SingleLiveEvent<SpecialInstructionResult> = SingleLiveEvent()

    /** A row position and id whose row is to be updated. */
    val itemPairLiveData: SingleLiveEvent<Pair<Int, String>> = SingleLiveEvent()

    /** A row position, id and value whose row is to be updated. */
    val itemTripleLiveData: SingleLiveEvent<Triple<Int, String, String>> = SingleLiveEvent()

    val customCartPopupLiveData: SingleLiveEvent<CustomCartPopupData?> = SingleLiveEvent()

    /** The cart's action sheet to open. */
    val openCartActionBottomSheetLiveData: SingleLiveEvent<OpenCartActionBottomSheetData?> = SingleLiveEvent()

    val paymentMethodNotApplicableLiveData: SingleLiveEvent<CartPaymentMethodNotApplicableDialogData?> =
        SingleLiveEvent()

    /** New data for the timer strip the cart shows. */
    val updateTimerSnippetLiveData: SingleLiveEvent<UpdateTimerSnippetActionData?> = SingleLiveEvent()

    val tooltipLiveData: SingleLiveEvent<TooltipActionData?> = SingleLiveEvent()

    /** Emits when the cart asks its screen to close. */
    val closeCartLiveData: SingleLiveEvent<Void?> = SingleLiveEvent()

    /** Whether the cart sheet is open. */
    val isCartOpenLD: MutableLiveData<Boolean> = MutableLiveData()

    /** The calculated cart, with its loading and error states. */
    val calculateCartLiveData: LiveData<Resource<*>> = MediatorLiveData<Resource<*>>().apply {
        addSource(cartRepo.calculateCartLiveData) { value = it }
    }

    /** What the cart overlay shows: a progress bar while the cart is calculated, the error view when that failed. */
    val overlayTypeLiveData: LiveData<Int?> = cartRepo.calculateCartLiveData.map { resource ->
        when (resource.status) {
            Resource.Status.LOADING -> if (resource.data == null) NitroOverlayData.OVERLAY_TYPE_PROGRESS else NitroOverlayData.OVERLAY_TYPE_NONE
            Resource.Status.ERROR -> if (resource.data == null) NitroOverlayData.OVERLAY_TYPE_NO_CONTENT_VIEW else NitroOverlayData.OVERLAY_TYPE_NONE
            Resource.Status.SUCCESS -> NitroOverlayData.OVERLAY_TYPE_NONE
        }
    }

    /** The place-order button shows while the cart has a calculation to place an order with. */
    val cartButtonVisibilityLiveData: LiveData<Boolean?> = cartRepo.calculateCartLiveData.map { it.data != null }

    /** A refresh that is waiting for a request to finish before the cart is fetched again. */
    var isCartRefreshPending: Boolean = false

    fun setCartOpen(open: Boolean) {
        cartRepo.isCartOpened = open
        isCartOpenLD.value = open
    }

    /** Fetches the cart again, or shows it empty when no item is left. */
    fun refreshCart() {
        if (isCartRefreshPending) return
        cartRepo.fetchOrFetchReset()
    }

    /** A refresh asked for by [source]; a forced one drops the cart's calculation first. */
    fun refreshCartSource(source: String, force: Boolean = false) {
        if (force) cartRepo.calculateCartLiveData.value = Resource.loading(null)
        if (source.isNotEmpty()) refreshCart()
    }

    /** A refresh asked for by [refreshKey]; [resetPending] also drops a refresh waiting on a request. */
    fun fetchCart(refreshKey: String, resetPending: Boolean) {
        if (resetPending) isCartRefreshPending = false
        refreshCartSource(refreshKey)
    }

    /**
     * An action a cart row, sheet or dialog sends: an action wrapped in another is unwrapped, the cart's own actions
     * (open its action sheet, update its timer strip) go to the cart screen's views, and the rest to the cart screen,
     * which resolves them with the app's action handler.
     */
    fun handleActionItem(data: ActionItemData?, extra: Any?) {
        data ?: return
        when (val actionData = data.actionData) {
            is ActionItemData -> handleActionItem(actionData, extra)
            is OpenCartActionBottomSheetData -> openCartActionBottomSheetLiveData.value = actionData
            is UpdateTimerSnippetActionData -> updateTimerSnippetLiveData.value = actionData
            else -> resolveActionLiveData.value = data
        }
    }

    /** Performs [data] for the cart screen, the same way as an action a row sends. */
    fun performAction(data: ActionItemData, extra: Any?) = handleActionItem(data, extra)

    /**
     * The cart's dialog for a server alert: its title and message, the two buttons' texts, and the
     * step the positive button takes when its type names one ("revert_gold_unlock").
     */
    fun createCartDialogData(alert: AlertActionData): CartDialogData {
        val type = alert.postivedialogActionItem?.type
        val nextAction = NextActionType.values().firstOrNull { it.name.equals(type, ignoreCase = true) }
        return CartDialogData(
            alert.title,
            alert.message,
            "",
            alert.postivedialogActionItem?.text,
            alert.negativedialogActionItem?.text,
            true,
            nextAction
        )
    }

    /**
     * The rows of a calculated cart: one per dish, priced as the backend computed it, then the bill's total in the
     * menu's currency.
     */
    private fun cartRows(cart: CalculateCart): List<UniversalRvData> {
        val curator = CartOrderItemCurator(cartDataRepository)
        val items = cart.items.orEmpty()
        val rows = ArrayList<UniversalRvData>(items.map { curator.createCartOrderItemData(it) })
        val menuInfo = cartDataRepository.menuInfo
        rows.add(
            CartClickableBillItemData(
                title = ResourceUtils.getString(R.string.cart_grand_total),
                billItemType = "grand_total",
                items = ArrayList(items),
                cost = cart.totalCost?.let {
                    MenuCartUIHelper.getFormattedPrice(it, menuInfo?.currency, menuInfo?.isCurrencySuffix == true, true)
                },
                titleColor = ResourceUtils.getColor(R.color.sushi_grey_900),
                costColor = ResourceUtils.getColor(R.color.sushi_grey_900),
                bgColor = ResourceUtils.getColor(R.color.sushi_white)
            )
        )
        return rows
    }

    /**
     * A dish row's stepper changed to [count]: the dish's entry in the cart takes the new quantity (none leaves the
     * cart) and the cart is calculated again.
     */
    fun updateSelectedOrderItems(orderItem: OrderItem, count: Int) {
        val entries = cartDataRepository.selectedItems[orderItem.item_id] ?: return
        val entry = entries.firstOrNull { it.groups == orderItem.groups } ?: entries.first()
        if (count > 0) {
            entry.quantity = count
        } else {
            entries.remove(entry)
            if (entries.isEmpty()) cartDataRepository.selectedItems.remove(orderItem.item_id)
        }
        refreshCart()
    }

    override fun onCleared() {
        cartRepo.clear()
        super.onCleared()
    }

    class Factory(
        private val cartMode: CartMode,
        private val paymentClient: PaymentClient,
        private val repo: CartDataRepository,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            CartFragmentViewModel(cartMode, paymentClient, repo) as T
    }
}
