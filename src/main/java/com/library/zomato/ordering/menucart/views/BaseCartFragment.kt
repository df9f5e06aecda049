package com.library.zomato.ordering.menucart.views

import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearSmoothScroller
import com.library.zomato.ordering.menucart.communicator.CartCommunicator
import com.library.zomato.ordering.menucart.repo.CartMode
import com.zomato.library.paymentskit.PaymentClient
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2
import com.zomato.ui.lib.organisms.snippets.headers.ZAnimatedImageTextSnippetType1
import com.zomato.ui.lib.organisms.snippets.headers.ZHeaderSnippetType7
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

    /** The views of the cart layout (fragment_cart) that both cart screens bind. */
    var cartButtonContainer: LinearLayout
    var cartConstraintLayout: ConstraintLayout
    var closeButtonContainer: FrameLayout
    var schedulingHeader: View
    var locationView: View
    var locationHeaderView: View
    var bottomStickySnippetView: View
    var bottomStickySnippetContainer: View
    var stickyHeaderView1: View
    var stickyHeaderView2: View
    var stickyCartBillItemView: View
    var stickyCartBillItemSeparator: View
    var stickyHeaderSnippetType7: ZHeaderSnippetType7
    var stickyAnimatedHeader: ZAnimatedImageTextSnippetType1
    var stickyHeaderTooltip: TooltipSnippetType2
    var stickyHeadContainer: StickyHeadContainer
    var lottieSuccessConfettiView: ZLottieAnimationView

    /** The restaurant header (cart_res_header). */
    var cartResHeaderLayout: ConstraintLayout
    var cartResHeaderTitle: ZTextView
    var cartResHeaderSubTitle: ZTextView
    var cartResHeaderButton: ZButton
    var cartResButtonContainer: View
    var cartResHeaderSeparator: ZSeparator
    var cartResHeaderBgImage: ZRoundedImageView
    var cartResHeaderRightIconsContainer: LinearLayout
    var cartResToggleButtonContainer: LinearLayout
    var cartResHeaderRightButtonContainer: LinearLayout
    var cartResHeaderLeftButton: ZIconFontTextView
    var cartResHeaderButtonSuffix: ZIconFontTextView

    /** Scrolls the list to a row (the row being edited, a section the server names). */
    var smoothScroller: LinearSmoothScroller

    /** The host when it closes the cart itself. */
    var closeCartActions: CloseCartFragmentActions?

    /** The payment client the cart's payment steps use; the view model and its repository share it. */
    var paymentClient: PaymentClient?

    /** Runs the cart's delayed work; cleared with the fragment. */
    var handler: Handler?

    /** The page header the server sends for the cart. */
    var pageHeader: ZHeaderSnippetType7?

    val cartMode: CartMode?

    /** Builds a new payment client for the cart's country and service, and hands it to the view model, repository and promo model. */
    fun refreshPaymentClient()

    /** Resolves an action a row or sheet of the cart sends. */
    fun resolveAction(data: ActionItemData?)

    fun showToast(message: String?)

    /** Keeps the dialog's window at the cart's height once [view] is laid out. */
    fun fixDialogHeight(view: View)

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
        observeLiveData(vm.resolveActionLiveData, owner, CartActionCallback(this))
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
        observeLiveData(vm.emptyCartLiveData, owner, BaseCartFragmentDefaultImpls48(this))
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
