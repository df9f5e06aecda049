package com.library.zomato.ordering.menucart.views

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.action.OpenCartActionBottomSheetData
import com.library.zomato.ordering.data.CustomCartPopupData
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData
import com.library.zomato.ordering.menucart.rv.data.cart.CancelDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.tracking.CartTracker
import com.library.zomato.ordering.menucart.models.SpecialInstructionResult
import com.library.zomato.ordering.menucart.repo.UpdateCartData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPaymentMethodNotApplicableDialogData
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.action.ScrollToItemActionData
import com.zomato.lifecycle.observeLiveData

/**
 * What the sheet cart (CartFragment) and the full-page cart (CartFullPageFragment) share: the cart list, its view
 * model and the cart events that both render the same way. The observers the default bodies register are the
 * BaseCartFragmentDefaultImpls* and *Callback classes of this package.
 */
interface BaseCartFragment {

    val cartViewModel: CartFragmentViewModel?

    val adapter: UniversalAdapter

    val cartAdapter: UniversalAdapter
        get() = adapter

    val recyclerView: RecyclerView

    val overlayView: NitroOverlay<NitroOverlayData>

    val cartButton: NewCartButton

    /** The host activity while the fragment is attached. */
    val hostActivity: FragmentActivity?
        get() = (this as? Fragment)?.activity

    /** The last cart update rendered, re-rendered when the view model asks for it. */
    val updateData: UpdateCartData?
        get() = cartViewModel?.updateCartLiveData?.value

    fun getLifecycleOwner(): LifecycleOwner

    /** The host screen (MenuCartActivity), set when the fragment attaches. */
    val communicator: CartCommunicator

    /** Page-level cart work (refresh, retry, uris, instructions) goes to the host. */
    val presenter: CartCommunicator
        get() = communicator

    /** The host opens the screens the cart leads to. */
    fun getNavigator(): CartCommunicator = communicator

    /** The overlay now shows [overlayType]; [overlayGone] when it shows nothing and the cart is visible. */
    fun onOverlayChanged(overlayType: Int, overlayGone: Boolean)

    fun onGoldActionClicked(action: GoldActionWithTrackingData)

    fun handleGoldAction(action: GoldActionWithTrackingData) = onGoldActionClicked(action)

    fun onGoldCard(data: GoldCardRVData?)

    fun showCartDialog(data: CartDialogData)

    fun showCancelDialog(data: CancelDialogData, source: String, tracker: CartTracker?)

    fun handlePaymentFailure(showRetry: Boolean, data: CartPaymentFailureData)

    fun onSpecialInstructions(result: SpecialInstructionResult)

    fun handleItemPair(position: Int, id: String)

    fun handleItemTriple(position: Int, id: String, value: String)

    fun showCustomCartPopup(data: CustomCartPopupData)

    fun showCartActionBottomSheet(data: OpenCartActionBottomSheetData)

    fun showPaymentMethodNotApplicableDialog(data: CartPaymentMethodNotApplicableDialogData)

    fun showTooltip(data: TooltipActionData)

    fun scrollToItem(data: ScrollToItemActionData) {
        val id = data.id ?: return
        val index = cartAdapter.items.indexOfFirst {
            (it as? com.zomato.ui.atomiclib.data.IdentificationDataProvider)?.identificationData?.id == id
        }
        if (index >= 0) recyclerView.smoothScrollToPosition(index)
    }

    /** Shows the rows of a cart update; the render metrics and page-load logging run once the list is laid out. */
    fun renderCart(data: UpdateCartData?) {
        if (data == null) return
        cartAdapter.setItems(data.list)
    }

    /** Asks the view model for a fresh cart; a forced refresh drops the cached cart first. */
    fun refreshCart(force: Boolean = false, source: String? = null) {
        cartViewModel?.refreshCartSource(source ?: "cart", force)
    }

    fun refreshOffers() {
        cartViewModel?.cartRepo?.refreshOffers()
    }

    fun clearCart() {
        cartAdapter.clearItems()
    }

    /** Registers the cart observers shared by both cart screens on the view's lifecycle. */
    fun setupObservers() {
        val vm = cartViewModel ?: return
        val owner = getLifecycleOwner()
        observeLiveData(vm.updateCartLiveData, owner) { renderCart(it) }
        observeLiveData(vm.overlayTypeLiveData, owner, BaseCartFragmentDefaultImpls44(this))
        observeLiveData(vm.cartButtonVisibilityLiveData, owner, BaseCartFragmentDefaultImpls40(this))
        observeLiveData(vm.reRenderCartLiveData, owner, BaseCartFragmentDefaultImpls42(this))
        observeLiveData(vm.actionItemLiveData, owner, BaseCartFragmentDefaultImpls52(this))
        observeLiveData(vm.startActivityForResultLiveData, owner, ActivityResultCallback(this))
        observeLiveData(vm.goldActionLiveData, owner, GoldActionCallback(this))
        observeLiveData(vm.cartDialogLiveData, owner, CartDialogCallback(this))
        observeLiveData(vm.cancelDialogLiveData, owner, CancelViewDataCallback(this))
        observeLiveData(vm.paymentFailureLiveData, owner, CartPaymentFailureCallback(this))
        observeLiveData(vm.goldCardLiveData, owner, BaseCartFragmentDefaultImpls47(this))
        observeLiveData(vm.specialInstructionsLiveData, owner, BaseCartFragmentDefaultImpls46(this))
        observeLiveData(vm.itemPairLiveData, owner, CartIntPairCallback(this))
        observeLiveData(vm.itemTripleLiveData, owner, CartItemTripleCallback(this))
        observeLiveData(vm.customCartPopupLiveData, owner, CustomCartPopupCallback(this))
        observeLiveData(vm.openCartActionBottomSheetLiveData, owner, OpenCartActionBottomSheetHandler(this))
        observeLiveData(vm.paymentMethodNotApplicableLiveData, owner, PaymentMethodNotApplicableCallback(this))
        observeLiveData(vm.updateTimerSnippetLiveData, owner, UpdateTimerSnippetCallback(this))
        observeLiveData(vm.tooltipLiveData, owner, TooltipActionCallback(this))
        observeLiveData(vm.closeCartLiveData, owner, BaseCartFragmentDefaultImpls49(this))
        observeLiveData(vm.cartChangedLiveData, owner, CartEmptyCheckCallback(this))
        observeLiveData(vm.refreshCartLiveData, owner, CartFragmentRefreshCallback(this))
        observeLiveData(vm.networkStatusLiveData, owner, ResourceStatusCallback(this))
    }
}

fun BaseCartFragment.getCartViewModel(): CartFragmentViewModel? = cartViewModel

fun BaseCartFragment.getHostActivity(): FragmentActivity? = hostActivity

fun BaseCartFragment.getAdapter(): UniversalAdapter = adapter

fun BaseCartFragment.getCartAdapter(): UniversalAdapter = cartAdapter

fun BaseCartFragment.getOverlayView(): NitroOverlay<NitroOverlayData> = overlayView

val BaseCartFragment.activity: FragmentActivity?
    get() = hostActivity
