package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.views.GoldSnackBarListener

import android.content.Intent
import com.application.zomato.R
import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.PaymentsDataWrapper
import com.library.zomato.ordering.utils.RefreshActionResolver
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.rv.data.cart.CartClickableBillItemData
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.library.zomato.ordering.menucart.rv.data.cart.CartCreditsData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemsData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoAppliedData
import com.library.zomato.ordering.menucart.rv.data.cart.CartTipData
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
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.menucart.repo.NetworkResource
import kotlinx.coroutines.launch
import com.library.zomato.ordering.action.OpenCartActionBottomSheetData
import com.library.zomato.ordering.action.UpdateTimerSnippetActionData
import com.library.zomato.ordering.data.CustomCartPopupData
import com.library.zomato.ordering.menucart.CartState
import com.library.zomato.ordering.menucart.CartState2
import com.zomato.commons.common.CommonEventData
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.models.SpecialInstructionResult
import com.library.zomato.ordering.menucart.repo.CartData
import com.library.zomato.ordering.menucart.repo.CartDataRepository
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.UpdateCartData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPaymentMethodNotApplicableDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CancelDialogV2Data
import com.library.zomato.ordering.menucart.views.CartConfigMode
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleLiveEvent
import com.library.zomato.ordering.data.GenericPopupData
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.commons.common.ConsumableEvent
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.InstructionData
import com.zomato.crystal.data.OrderSuccessData
import com.zomato.library.paymentskit.PaymentClient
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.data.action.AlertActionData
import payments.zomato.paymentkit.basePaymentHelper.NextActionType
import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData
import java.math.BigDecimal

/**
 * The cart screen's view model (sheet and full page): it owns the cart repository of the restaurant and turns what
 * the repository and the user do into the events the cart screen observes (see BaseCartFragment.setupObservers).
 */
class CartFragmentViewModel(
    val cartMode: CartMode,
    var paymentClient: PaymentClient?,
    val cartDataRepository: CartDataRepository,
) : ViewModel(), GoldSnackBarListener, CartItemViewHolder.CartItemEditListener {

    val cartRepo: CartRepoImpl = CartRepoImpl(cartDataRepository, cartMode, paymentClient)

    /** The repository under the name the order-placing helpers use. */
    val repo: CartRepoImpl
        get() = cartRepo

    /** The repository under the name the cart's events observer uses. */
    val repository: CartRepoImpl
        get() = cartRepo

    /** The repository under the name the refresh and payment handlers use. */
    val repoProvider: CartRepoImpl
        get() = cartRepo

    /** The rows the cart list shows, one value per render: a new one each time the cart is calculated (none when empty). */
    val updateCartLiveData: MutableLiveData<UpdateCartData> = MediatorLiveData<UpdateCartData>().apply {
        addSource(cartRepo.calculateCartLiveData) { resource ->
            if (resource.status == Resource.Status.SUCCESS) {
                value = UpdateCartData(resource.data?.let { cartRows(it) }.orEmpty(), resource.data?.let { cartRepo.cartDataLD.value } ?: CartData(CalculateCart()))
                resource.data?.let { cartButtonData.value = NewCartButton.CartButtonData() }
            }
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

    /** Instructions the user wrote for the cart's dishes, by the dish's cart uuid. */
    val itemInstructionsLiveData: SingleLiveEvent<HashMap<String, InstructionData>> = SingleLiveEvent()

    /** The newer cancel-order dialog to show. */
    val cancelDialogV2LiveData: SingleLiveEvent<CancelDialogV2Data> = SingleLiveEvent()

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

    /** Whether the host shows the cart, the model the cart was opened with, and a hide of the cart (whether the user closed it, the action to run then). */
    val cartVisibilityLD: MutableLiveData<Boolean> = MutableLiveData()
    var cartInitModel: MenuCartInitModel? = null
    val cartDismissEvent: MutableLiveData<ConsumableEvent<Pair<Boolean, ActionItemData?>>> = MutableLiveData()

    /** The cart the sheet shows and the bottom sheet over it; both are cleared when the cart is hidden. */
    val cartLD: MutableLiveData<CartData?> = MutableLiveData()
    val bottomSheetLD: MutableLiveData<GenericBottomSheetData?> = MutableLiveData()

    /** The cart sheet came on screen: the screen renders the last update again. */
    fun onCartShown() {
        reRenderCartLiveData.value = true
    }

    /** Whether the cart opens as a full page or a half sheet (the "cart_config_mode" preference, as the menu screen reads it). */
    val cartConfigMode: CartConfigMode = CartConfigMode.from(BasePreferencesManager.getString("cart_config_mode", "full_page"))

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

    /** Whether the cart holds a dish that a freebie offer gives for free. */
    val isFreebieEnabled: Boolean
        get() = cartRepo.selectedItems.values.any { items -> items.any { it.offerData is FreebieOffer } }

    /** Whether the cart's free dish can be changed: it holds one and no calculation is running. */
    val freebieItemStateLiveData: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(cartRepo.calculateCartLiveData, FreebieItemStateHandler(this, this@CartFragmentViewModel)::invoke)
    }

    /** A message or a server alert for the cart to show as its dialog ([showDialogEvent]). */
    val showDialogLiveData: MutableLiveData<Pair<String?, AlertActionData?>> = MutableLiveData()
    val showDialogEvent: MediatorLiveData<CommonEventData<CartDialogData>> = MediatorLiveData<CommonEventData<CartDialogData>>().apply {
        addSource(showDialogLiveData, ShowDialogPairHandler(this, this@CartFragmentViewModel)::invoke)
    }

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

    /** The cart's dishes changed outside the list (their instructions, say): the cart is calculated again. */
    fun refreshSelectedItems() = refreshCart()

    /** A refresh asked for by [source]; a forced one drops the cart's calculation first. */
    fun refreshCartSource(source: String, force: Boolean? = false) {
        if (force == true) cartRepo.calculateCartLiveData.value = Resource.loading(null)
        if (source.isNotEmpty()) refreshCart()
    }

    /** Whether the next cart fetch drops the cart's calculation first. */
    var refreshCartForced: Boolean = false

    fun setRefreshCart(force: Boolean) {
        refreshCartForced = force
    }

    /** A fetch of the cart asked for by [source] ([extra]: what it came with), full when a refresh was forced. */
    fun fetchCartData(source: String, @Suppress("UNUSED_PARAMETER") extra: Any?) {
        refreshCartSource(source, refreshCartForced)
        refreshCartForced = false
    }

    /** A refresh asked for by [refreshKey]; [resetPending] also drops a refresh waiting on a request. */
    fun fetchCart(refreshKey: String, resetPending: Boolean) {
        if (resetPending) isCartRefreshPending = false
        refreshCartSource(refreshKey)
    }

    /**
     * An action a cart row, sheet or dialog sends: an action wrapped in another is unwrapped, a page refresh goes to
     * the cart's [CartRefreshActionHandler], the cart's own actions (open its action sheet, update its timer strip, an
     * alert, a payment error's pay-later button) go to the cart screen's views, and the rest to the cart screen,
     * which resolves them with the app's action handler.
     */
    fun handleActionItem(data: ActionItemData?, extra: Any?) {
        data ?: return
        if (data.actionType == "refresh_pages") return RefreshActionResolver.resolve(data, CartRefreshActionHandler(this, "refresh_pages"))
        when (val actionData = data.actionData) {
            is ActionItemData -> handleActionItem(actionData, extra)
            is OpenCartActionBottomSheetData -> openCartActionBottomSheetLiveData.value = actionData
            is UpdateTimerSnippetActionData -> updateTimerSnippetLiveData.value = actionData
            is GenericBottomSheetData -> openBottomSheetEvent.value = actionData
            is CustomAlertPopupData -> customAlertPopupEvent.value = actionData
            is AlertActionData -> showDialogLiveData.value = Pair(null, actionData)
            is PaymentsDataWrapper -> PaymentFailureCartHandler(this, actionData).showPaymentFailureCancelDialog()
            else -> resolveActionLiveData.value = data
        }
    }

    /** The id of the snippet being edited above the keyboard footer (the tip being typed). */
    var keyboardSnippetId: String? = null

    /** Whether a footer button already saved or cancelled the edit since the footer was last shown. */
    var footerActionHandled: Boolean = false

    /** The full-page cart's name for [keyboardSnippetId]. */
    val editingSnippetId: String?
        get() = keyboardSnippetId

    /** The full-page cart's name for [footerActionHandled]. */
    var keyboardActionTaken: Boolean
        get() = footerActionHandled
        set(value) {
            footerActionHandled = value
        }

    /** The gold snackbar's button: its action goes to the cart screen, tracked under the element's source. */
    override fun onGoldActionButtonClicked(data: GoldActionData) {
        goldActionLiveData.value = GoldActionWithTrackingData(data, data.source)
    }

    /** The snippet the cart action sheet scrolls to after its next list update (consumed there). */
    var scrollToSnippetId: String? = null

    /** Resolves an action the cart action sheet sends, the same way as an action a row sends. */
    fun resolveClickAction(data: ActionItemData?, extra: Any?) = handleActionItem(data, extra)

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

    /** Whether the cart lists its dishes under their header (a tap on the header hides or shows them). */
    var orderItemsExpanded = true
        private set

    fun onOrderItemsExpandToggled(expanded: Boolean) {
        orderItemsExpanded = expanded
        val cart = cartRepo.calculateCartLiveData.value?.data ?: return
        updateCartLiveData.value = UpdateCartData(cartRows(cart), updateCartLiveData.value?.cartData ?: CartData(cart))
    }

    /** Whether the bill takes the user's credits off: the credits row's box, posted with the cart as "use_credits". */
    var useCredits = false
        private set

    /** The credits row's box was ticked or cleared: the cart is calculated again with or without the credits. */
    fun onCreditsChecked(checked: Boolean) {
        if (checked == useCredits) return
        useCredits = checked
        cartRepo.updateCartPostParams(mapOf("use_credits" to if (checked) "1" else "0"))
        refreshCart()
    }

    /** The tip the bill adds: the tip row's total, posted with the cart as "tip". */
    var tip: BigDecimal = BigDecimal.ZERO
        private set

    /** The tip row applied a tip (its reset a zero one): the cart is calculated again with it. */
    fun onTipApplied(amount: BigDecimal) {
        if (amount.compareTo(tip) == 0) return
        tip = amount
        cartRepo.updateCartPostParams(mapOf("tip" to amount.toPlainString()))
        refreshCart()
    }

    /**
     * The rows of a calculated cart: the header of its dishes and one row per dish (while expanded), priced as the
     * backend computed it, the promo, tip, credits and "ordering for" rows that its answer carries, then the bill's
     * total in the menu's currency.
     */
    private fun cartRows(cart: CalculateCart): List<UniversalRvData> {
        val curator = CartOrderItemCurator(cartDataRepository)
        val items = cart.items.orEmpty()
        val rows = ArrayList<UniversalRvData>()
        cart.itemsHeader?.let { rows.add(CartOrderItemsData(it.title?.text, it.subtitle?.text, orderItemsExpanded)) }
        if (orderItemsExpanded) items.mapTo(rows) { curator.createCartOrderItemData(it) }
        val menuInfo = cartDataRepository.menuInfo
        cart.promo?.let { rows.add(CartPromoAppliedData(it.title, it.subtitle)) }
        cart.tip?.let { rows.add(CartTipData(it.title, it.subtitle, total = tip, currency = menuInfo?.currency, tipAmounts = it.amounts, tipPillShowsCurrency = true)) }
        cart.credits?.let { rows.add(CartCreditsData(it.title, useCredits)) }
        cart.userInfo?.let { rows.add(CartUserInfoData(it.title, it.subtitle)) }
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
    override fun updateSelectedOrderItems(orderItem: OrderItem, count: Int) {
        val entries = cartDataRepository.selectedItems[orderItem.item_id] ?: return
        val entry = entries.firstOrNull { it.groups == orderItem.groups } ?: entries.first()
        if (count > 0) {
            entry.quantity = count
        } else {
            entries.remove(entry)
            if (entries.isEmpty()) cartDataRepository.selectedItems.remove(orderItem.item_id)
        }
        cartRepo.lastAddedOrRemovedItem = entry
        refreshCart()
    }

    /** What the place-order button shows; a calculated cart can be placed as it is. */
    val cartButtonData: MutableLiveData<NewCartButton.CartButtonData> = MutableLiveData()

    /** A step the host takes before the order can be placed (log in, add a phone ...). */
    val cartNextActionLiveData: SingleLiveEvent<CartNextActionData> = SingleLiveEvent()

    /** A message for the sheet cart to show. */
    val showToastEvent: MutableLiveData<ConsumableEvent<String>> = MutableLiveData()

    /** The full-page cart's one-time events: a message to show, or an action to resolve. */
    val singleEventLD: SingleLiveEvent<Any?> = SingleLiveEvent()

    /** The full-page cart's events from its rows' fragments: a message to show, or an action to resolve. */
    val fragmentEventLD: SingleLiveEvent<Any?> = SingleLiveEvent()

    /** A gold membership popup for the sheet cart to show. */
    val goldLiveData: SingleLiveEvent<GenericPopupData?> = SingleLiveEvent()

    /** A server-driven bottom sheet an action asks the cart to open. */
    val openBottomSheetEvent: SingleLiveEvent<GenericBottomSheetData> = SingleLiveEvent()

    /** A server-driven popup (an offer unlocked ...) an action asks the cart to show. */
    val customAlertPopupEvent: SingleLiveEvent<CustomAlertPopupData> = SingleLiveEvent()

    /** The last cart update again each time the cart opens, so an opened cart shows its latest rows. */
    val cartEventsMediator: LiveData<UpdateCartData> = MediatorLiveData<UpdateCartData>().apply {
        addSource(isCartOpenLD) { open -> if (open == true) updateCartLiveData.value?.let { value = it } }
    }

    /** The full-page cart's name for [cartEventsMediator]. */
    val mediatorLD: LiveData<UpdateCartData>
        get() = cartEventsMediator

    /** The cart's events as the full-page cart names them: the selected items changed, a cart update, an action. */
    val cartEventLD: LiveData<Any>
        get() = cartChangedLiveData
    val updateEventLD: LiveData<UpdateCartData>
        get() = updateCartLiveData
    val actionEventLD: LiveData<ActionItemData>
        get() = actionItemLiveData

    /** Where the user's location was snapped to, for the full-page cart. */
    val locationSnappingLD: SingleLiveEvent<Any?> = SingleLiveEvent()

    /** The cart's data (restaurant, dishes) as the full-page cart names it. */
    val dataProvider: CartDataRepository
        get() = cartDataRepository

    /** The cart screen is laid out: the cart is fetched. */
    fun onViewsReady() = refreshCart()

    fun onViewReady() = onViewsReady()

    /** A message for whichever cart screen shows. */
    fun showMessage(message: String) {
        showToastEvent.value = ConsumableEvent(message)
        singleEventLD.value = message
    }

    /**
     * The place-order button was pressed: a step the cart still needs ([nextActionType]) goes to the host first;
     * with none, the order is placed.
     */
    fun handleCartButtonAction(nextActionType: NextActionType?, data: NewCartButton.CartButtonData) {
        if (nextActionType != null) {
            cartNextActionLiveData.value = CartNextActionData(nextActionType)
        } else {
            cartRepo.makeOrder { message -> message?.let { showMessage(it) } }
        }
    }

    fun handleCartButtonClick(nextActionType: NextActionType?, data: NewCartButton.CartButtonData) =
        handleCartButtonAction(nextActionType, data)

    /** The gold plan the cart adds (none removes it); the cart is calculated again with it. */
    fun updateGoldPlan(plan: GoldPlanResult?) {
        cartRepo.goldPlan = plan
        refreshCart()
    }

    /** A dish row's stepper: the quantity change itself comes through [updateSelectedOrderItems]. */
    override fun onStepperCountChanged(count: Int) = Unit

    override fun onIncrementFail(orderItem: OrderItem?, source: String) = Unit

    override fun onMaxQuantityAdded(title: String, message: String) = showMessage(message.ifEmpty { title })

    /** The cart sets no limit over all its dishes; each dish stops at its own maximum ([canItemBeAdded]). */
    override fun isCartMaxCountReached(): Boolean = false

    override fun canItemBeAdded(orderItem: OrderItem): Boolean =
        orderItem.maxQuantity <= 0 || orderItem.quantity < orderItem.maxQuantity

    override fun addButtonTapped(orderItem: OrderItem, shouldShowCustomized: Boolean) {
        if (canItemBeAdded(orderItem)) updateSelectedOrderItems(orderItem, orderItem.quantity + 1)
    }

    override fun onSuperAddonItemViewed(orderItem: OrderItem, position: Int) = Unit

    override fun onClickEditCustomizations(orderItem: OrderItem, position: Int, isFromCart: Boolean) = Unit

    override fun onClickChangeFreeDishButton(clickAction: ActionItemData?) = handleActionItem(clickAction, null)

    /** What the order-success screen shows for the order placed last. */
    var orderSuccessData: OrderSuccessData? = null
        private set

    fun setOrderSuccessData(data: OrderSuccessData?) {
        orderSuccessData = data
    }

    /** The cancel dialog to show, as [CartState] holds it. */
    val cancelDialogEvent: MutableLiveData<CommonEventData<CartState>> = MutableLiveData()

    /** The cart opens (from [source]) to show its dialog. */
    fun openCartDialog(source: String) = setCartOpen(true)

    /** The page's loader: the cart shows it is loading while [show]. */
    fun updatePageLoader(show: Boolean) = setLoadingState(show)

    /** The cart's state before the page loader came on, and the loading state the loader put in its place. */
    private var resourceBeforeLoader = cartRepo.calculateCartLiveData.value
    private var loaderResource = cartRepo.calculateCartLiveData.value

    /** The cart shows it is loading (its last calculation stays until the next one comes, or the loader goes off). */
    fun setLoadingState(isLoading: Boolean) {
        val current = cartRepo.calculateCartLiveData.value
        if (isLoading) {
            if (current == null || current !== loaderResource) resourceBeforeLoader = current
            loaderResource = Resource.loading(current?.data)
            cartRepo.calculateCartLiveData.value = loaderResource
        } else if (current != null && current === loaderResource) {
            cartRepo.calculateCartLiveData.value = resourceBeforeLoader ?: Resource.success(current.data)
        }
    }

    /** The ids whose duplicate-view animation has played (false): each plays once. */
    val animationEnabledMap: HashMap<String, Boolean>? = HashMap()

    /** An order whose payment has ended is kept as the restaurant's active order; its dishes leave the cart, so no saved cart keeps them. */
    private val orderPlacedObserver = Observer<NetworkResource<MakeOnlineOrderResponse>> { result ->
        val orderId = result.data?.orderID
        if (result.status == NetworkResource.Status.SUCCESS && orderId != null) {
            cartDataRepository.selectedItems.clear()
            viewModelScope.launch { addOrderToDb(this@CartFragmentViewModel, orderId) }
        }
    }

    /** An order that failed (e.g. its payment never reached the server) shows on the payment failure strip, with the server's message. */
    private val orderFailedObserver = Observer<Resource<MakeOnlineOrderResponse?>> { result ->
        if (result.status == Resource.Status.ERROR) paymentFailureLiveData.value = false to CartPaymentFailureData(result.message)
    }

    init {
        cartRepo.makeOrderResponseLD.observeForever(orderPlacedObserver)
        cartRepo.makeOrderLiveData.observeForever(orderFailedObserver)
    }

    override fun onCleared() {
        cartRepo.makeOrderResponseLD.removeObserver(orderPlacedObserver)
        cartRepo.makeOrderLiveData.removeObserver(orderFailedObserver)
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
