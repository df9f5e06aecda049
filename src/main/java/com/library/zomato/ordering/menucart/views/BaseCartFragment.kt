package com.library.zomato.ordering.menucart.views

import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearSmoothScroller
import com.application.zomato.R
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.gold.views.GoldSnackBarViewHolder
import com.library.zomato.ordering.menucart.rv.data.cart.CartClickableBillItemData
import com.library.zomato.ordering.menucart.rv.renderers.cart.CartOrderItemsRenderer
import com.library.zomato.ordering.menucart.rv.renderers.cart.CartOrderItemRenderer
import com.library.zomato.ordering.menucart.rv.renderers.cart.CartPersonalDetailsRenderer
import com.library.zomato.ordering.menucart.rv.renderers.cart.CartPromoAppliedRenderer
import com.library.zomato.ordering.menucart.rv.data.cart.CartCreditsData
import com.library.zomato.ordering.menucart.rv.data.cart.CartTipData
import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.data.tips.TipPopup
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOrderItemsViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartCreditsVH
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartTipViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.PersonalDetailsViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.PromoAppliedViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.PaymentErrorViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartClickableBillItemViewHolder
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.menucart.communicator.CartCommunicator
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartBillVH
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartHeaderVH
import com.zomato.android.zcommons.location.CartLocationVH
import com.zomato.android.zcommons.viewModels.AudioPlayerContract
import com.zomato.android.zcommons.viewModels.AudioPlayerViewModel
import com.zomato.android.zcommons.viewModels.AudioRecordingContract
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.paymentskit.CartPaymentClient
import com.zomato.lifecycle.DataObserver
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.bindIconData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.library.zomato.ordering.menucart.repo.CartMode
import com.zomato.library.paymentskit.PaymentClient
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.atomiclib.animation.DuplicateViewAnimatorData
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
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.menucart.tracking.CartTracker
import com.library.zomato.ordering.menucart.models.SpecialInstructionResult
import com.library.zomato.ordering.menucart.repo.UpdateCartData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPaymentMethodNotApplicableDialogData
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.action.ScrollToItemActionData
import com.zomato.lifecycle.observeLiveData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer
import com.zomato.ui.lib.organisms.snippets.crystal.EmptySnippetVR
import java.math.BigDecimal

/**
 * What the sheet cart (CartFragment) and the full-page cart (CartFullPageFragment) share: the cart list, its view
 * model and the cart events that both render the same way. The observers the default bodies register are the
 * BaseCartFragmentDefaultImpls* and *Callback classes of this package.
 */
interface BaseCartFragment {

    val cartViewModel: CartFragmentViewModel?

    var adapter: UniversalAdapter

    val cartAdapter: UniversalAdapter
        get() = adapter

    var recyclerView: RecyclerView

    var overlayView: NitroOverlay<NitroOverlayData>

    var cartButton: NewCartButton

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

    /** The host as the cart's action listener, when it is one. */
    fun getCartActionListener(): CartActionListener? = communicator as? CartActionListener

    /** The overlay now shows [overlayType]; [overlayGone] when it shows nothing and the cart is visible: the place-order button shows with the cart only. */
    fun onOverlayChanged(overlayType: Int, overlayGone: Boolean) {
        cartButtonContainer.visibility = if (overlayGone) View.VISIBLE else View.GONE
    }

    fun onGoldActionClicked(action: GoldActionWithTrackingData)

    fun handleGoldAction(action: GoldActionWithTrackingData) = onGoldActionClicked(action)

    /** The gold membership card stands first in the list; none removes it. */
    fun onGoldCard(data: GoldCardRVData?) {
        val index = cartAdapter.items.indexOfFirst { it is GoldCardRVData }
        when {
            data == null -> if (index >= 0) cartAdapter.removeItem(index)
            index >= 0 -> cartAdapter.replaceItem(index, data)
            else -> cartAdapter.addItem(0, data)
        }
    }

    /** A dialog of the cart: its positive button takes the step it names, if any (the host takes it). */
    fun showCartDialog(data: CartDialogData) {
        AlertDialog.Builder(getFragmentContext())
            .setTitle(data.title)
            .setMessage(data.message)
            .setCancelable(data.isCancelable)
            .setPositiveButton(data.positiveButtonText) { _, _ ->
                data.nextActionType?.let { cartViewModel?.cartNextActionLiveData?.value = CartNextActionData(it) }
            }
            .setNegativeButton(data.negativeButtonText, null)
            .show()
    }

    /** The cancel-order dialog: what is being cancelled (the order's address and payment). */
    fun showCancelDialog(data: CancelDialogData, source: String, tracker: CartTracker?) {
        AlertDialog.Builder(getFragmentContext())
            .setTitle(data.headerTitle)
            .setMessage(listOfNotNull(data.address, data.paymentDisplayText).joinToString("\n"))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /** Shows the newer cancel-order dialog, a popup the server describes, asked for from [source]. */
    fun showCancelDialogV2(popupData: CustomAlertPopupData, source: String, tracker: CartTracker?) =
        showCustomAlertPopup(popupData)

    /** A payment failed: the failure strip shows over the place-order button, with its retry button when it may be retried. */
    fun handlePaymentFailure(showRetry: Boolean, data: CartPaymentFailureData) {
        paymentFailureView.itemView?.visibility = View.VISIBLE
        paymentFailureView.descriptionText?.text = data.message
        paymentFailureView.retryButton?.visibility = if (showRetry) View.VISIBLE else View.GONE
    }

    /** The cart's special instructions go with its next calculations; the cart is calculated again. */
    fun onSpecialInstructions(result: SpecialInstructionResult) {
        val vm = cartViewModel ?: return
        vm.cartRepo.updateCartPostParams(mapOf("special_instructions" to result.specialInstructions))
        vm.refreshCart()
    }

    /** The row at [position] is drawn again ([value] is handed to it as the change). */
    fun handleItemPair(position: Int, id: String) = cartAdapter.notifyItemChanged(position)

    fun handleItemTriple(position: Int, id: String, value: String) = cartAdapter.notifyItemChanged(position, value)

    /** The cart's custom popup and the not-applicable payment dialog carry no content of their own yet: nothing shows. */
    fun showCustomCartPopup(data: CustomCartPopupData) {}

    /** Opens the cart action sheet over the host, its rows drawn and its actions resolved by this cart. */
    fun showCartActionBottomSheet(data: OpenCartActionBottomSheetData) {
        val fragmentManager = hostActivity?.supportFragmentManager ?: return
        val cart = this
        val provider = object : CartSheetDataProvider {
            override fun getCartViewModel(): CartFragmentViewModel? = cart.cartViewModel

            override fun getSnippetList(): List<DataRenderer<out UniversalRvData, out RecyclerView.ViewHolder>> =
                listOf(EmptySnippetVR())
        }
        CartActionBottomSheet.newInstance(data).apply { setDataProvider(provider) }
            .show(fragmentManager, "CartActionBottomSheet")
    }

    fun showPaymentMethodNotApplicableDialog(data: CartPaymentMethodNotApplicableDialogData) {}

    /** Shows the tooltip's title over the view it names. */
    fun showTooltip(data: TooltipActionData) {
        val anchor = getViewForTag(data.viewId) ?: return
        val text = ZTextView(anchor.context).apply { setTextData(data.title) }
        PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).showAsDropDown(anchor)
    }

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

    /** The rows the cart shows now. */
    fun getRvItems(): List<UniversalRvData> = cartAdapter.items

    /** The host moved the cart to the foreground (shown) or the background (kept while hidden). */
    fun updateMode(mode: CartMode) {
        cartViewModel?.setCartOpen(mode == CartMode.FOREGROUND)
    }

    /** A back press while the cart shows: it closes the cart action sheet over the cart, when one is open. */
    fun handleBackPress(): Boolean {
        val sheet = hostActivity?.supportFragmentManager?.findFragmentByTag("CartActionBottomSheet") as? CartActionBottomSheet
        if (sheet == null || !sheet.isAdded) return false
        sheet.dismissAllowingStateLoss()
        return true
    }

    /** Registers the cart's observers (a screen adds its own after the shared ones). */
    fun setupObservers() = setupBaseObservers()

    /** Registers the cart observers shared by both cart screens on the view's lifecycle. */
    fun setupBaseObservers() {
        val vm = cartViewModel ?: return
        val owner = getLifecycleOwner()
        observeLiveData(vm.cartNextActionLiveData, owner) { (communicator as? CartActionListener)?.handleCartNextAction(it) }
        observeLiveData(vm.updateCartLiveData, owner) { renderCart(it) }
        observeLiveData(vm.overlayTypeLiveData, owner, BaseCartFragmentDefaultImpls44(this))
        observeLiveData(vm.cartButtonVisibilityLiveData, owner, BaseCartFragmentDefaultImpls40(this))
        observeLiveData(vm.reRenderCartLiveData, owner, BaseCartFragmentDefaultImpls42(this))
        observeLiveData(vm.actionItemLiveData, owner, BaseCartFragmentDefaultImpls52(this))
        observeLiveData(vm.resolveActionLiveData, owner, CartActionCallback(this))
        observeLiveData(vm.startActivityForResultLiveData, owner, ActivityResultCallback(this))
        observeLiveData(vm.goldActionLiveData, owner, GoldActionCallback(this))
        observeLiveData(vm.cartDialogLiveData, owner, CartDialogCallback(this))
        observeLiveData(vm.showDialogEvent, owner) { showCartDialog(it.getContent()) }
        observeLiveData(vm.cancelDialogLiveData, owner, CancelViewDataCallback(this))
        observeLiveData(vm.cancelDialogEvent, owner) { event ->
            val state = event.getContent()
            state.cancelDialogData?.let { showCancelDialog(it, state.source.orEmpty(), state.tracker) }
        }
        observeLiveData(vm.cancelDialogV2LiveData, owner, CancelDialogV2Callback(this))
        observeLiveData(vm.isCartOpenLD, owner, BaseCartFragmentDefaultImpls45(this))
        observeLiveData(vm.paymentFailureLiveData, owner, CartPaymentFailureCallback(this))
        observeLiveData(vm.goldCardLiveData, owner, BaseCartFragmentDefaultImpls47(this))
        observeLiveData(vm.specialInstructionsLiveData, owner, BaseCartFragmentDefaultImpls46(this))
        observeLiveData(vm.itemInstructionsLiveData, owner, BaseCartFragmentDefaultImpls41(this))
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

    /** The cart's view model, as both screens name it. */
    val viewModel: CartFragmentViewModel?

    /** The view holders of the cart layout's location, header, scheduling and bill strips. */
    var cartLocation: CartLocationVH
    var bottomStickySnippetVH: CartLocationVH
    var stickyHeaderVH1: CartLocationVH
    var stickyHeaderVH2: CartLocationVH
    var stickyCartBillItemVH: CartBillVH
    var cartHeaderLocation: CartHeaderVH
    var cartScheduling: CartHeaderVH

    /** The voice instructions' player and recorder. */
    var audioPlayerViewModel: AudioPlayerContract
    var audioRecordingViewModel: AudioRecordingContract

    /**
     * Views of the cart layout that only one of the screens keeps: the other finds them in its view when asked
     * (what it is handed is the same view).
     */
    var closeZButton: ZIconFontTextView
        get() = cartLayoutView(R.id.closeButton)
        set(@Suppress("UNUSED_PARAMETER") value) {}
    var cartResHeaderRightButton: ZIconFontTextView
        get() = cartLayoutView(R.id.cart_res_header_right_button)
        set(@Suppress("UNUSED_PARAMETER") value) {}
    var snackbarContainer: FrameLayout
        get() = cartLayoutView(R.id.snackbar_container)
        set(@Suppress("UNUSED_PARAMETER") value) {}
    var cartRoot: FrameLayout
        get() = (this as Fragment).requireView() as FrameLayout
        set(@Suppress("UNUSED_PARAMETER") value) {}

    private fun <V : View> cartLayoutView(id: Int): V = (this as Fragment).requireView().findViewById(id)

    /**
     * The state the sheet cart (first name) and the full-page cart (second name) keep under two names: each screen
     * holds one, and the other name reads and writes it.
     */
    var pageName: String?
        get() = pageId
        set(value) { pageId = value }
    var pageId: String?
        get() = pageName
        set(value) { pageName = value }
    var timestamp: Long
        get() = lastUpdateTime
        set(value) { lastUpdateTime = value }
    var lastUpdateTime: Long
        get() = timestamp
        set(value) { timestamp = value }
    var bottomSheetState: Int
        get() = selectedPosition
        set(value) { selectedPosition = value }
    var selectedPosition: Int
        get() = bottomSheetState
        set(value) { bottomSheetState = value }
    var cartTypeId: Int
        get() = cartPosition
        set(value) { cartPosition = value }
    var cartPosition: Int
        get() = cartTypeId
        set(value) { cartTypeId = value }
    var peekHeight: Int
        get() = animationDuration
        set(value) { animationDuration = value }
    var animationDuration: Int
        get() = peekHeight
        set(value) { peekHeight = value }
    var stickyHeadListener: StickyHeadContainer.Listener?
        get() = stickyHeaderCallback
        set(value) { stickyHeaderCallback = value as? StickyHeadContainer.Callback }
    var stickyHeaderCallback: StickyHeadContainer.Callback?
        get() = stickyHeadListener as? StickyHeadContainer.Callback
        set(value) { stickyHeadListener = value }
    val headListener: StickyHeadContainer.Listener?
        get() = stickyHeadContainerCallback
    val stickyHeadContainerCallback: StickyHeadContainer.Callback?
        get() = headListener as? StickyHeadContainer.Callback
    val communicatorEvents: DataObserver<Event>
        get() = viewEvents
    val viewEvents: DataObserver<Event>
        get() = communicatorEvents
    val eventStream: DataObserver<Event>
        get() = dialogEvents
    val dialogEvents: DataObserver<Event>
        get() = eventStream

    /** One step under the sheet's name and the full page's name: each screen writes one, the other calls it. */
    fun getMaxHeight(): Int = getScreenHeight()
    fun getScreenHeight(): Int = getMaxHeight()
    fun handleBottomSheetAction(data: ActionItemData?): Unit = handleClickAction(data)
    fun handleClickAction(data: ActionItemData?): Unit = handleBottomSheetAction(data)
    fun onGenericDialogActionClicked(data: ActionItemData?): Unit = handleAction(data)
    fun handleAction(data: ActionItemData?): Unit = onGenericDialogActionClicked(data)
    fun openDeeplink(actionData: DeeplinkActionData): Unit = handleDeeplink(actionData)
    fun handleDeeplink(actionData: DeeplinkActionData): Unit = openDeeplink(actionData)
    fun getCartButtonView(id: String?): View? = getViewForTag(id)
    fun getViewForTag(tag: String?): View? = getCartButtonView(tag)
    fun openGenericBottomSheet(data: GenericBottomSheetData): Unit = showGenericBottomSheet(data)
    fun showGenericBottomSheet(data: GenericBottomSheetData): Unit = openGenericBottomSheet(data)
    fun showCustomAlertPopup(customAlertPopupData: CustomAlertPopupData): Unit = showOfferUnlockPopup(customAlertPopupData)
    fun showOfferUnlockPopup(customAlertPopupData: CustomAlertPopupData): Unit = showCustomAlertPopup(customAlertPopupData)

    fun getFragmentContext(): Context = (this as Fragment).requireContext()

    fun getFragmentActivity(): FragmentActivity = (this as Fragment).requireActivity()

    /** The context while the screen is attached, else none. */
    fun getSafeContext(): Context? = (this as? Fragment)?.context

    /** Raises the overlay (progress, error) over the cart's other views, or puts it back. */
    fun elevateOverlay() {
        overlayView.translationZ = ResourceUtils.getDimension(R.dimen.sushi_spacing_loose)
    }

    fun resetOverlayTranslationZ() {
        overlayView.translationZ = 0f
    }

    /** Hooks a screen fills in when it has the part: the sheet cart has no keyboard footer, header rows or inset root. */
    fun onCartVisibilityChanged(visible: Boolean) {}
    fun setLoadingState(isLoading: Boolean) {}
    fun onItemStateChanged(position: Int, isSelected: Boolean) {}
    fun onCartResHeaderUpdated(data: CartResHeader) {}
    fun onStickyCartResHeaderUpdated(data: CartResHeader) {}
    fun onTrackingPayloadUpdated(hashMap: LinkedHashMap<*, *>) {}
    fun setKeyboardButtonDisabled(isDisabled: Boolean) {}
    fun setSaveCancelState(isSaveState: Boolean) {}
    fun updateHeaderVisibility(scrollY: Int, isExpanded: Boolean) {}
    fun setCartRootTopMargin(margin: Int) {}
    fun setupCartResHeaderRightIcons(data: CartResHeader) {}
    fun setupCartResHeaderRightButtons(data: CartResHeader) {}

    /** The payment client for a cart in [countryId] paying for [serviceType]. */
    fun createPaymentClient(context: Context, countryId: String, serviceType: String?): CartPaymentClient =
        CartPaymentClient(countryId, serviceType)

    fun getPaymentClient(context: Context, countryId: String, serviceType: String?): CartPaymentClient =
        createPaymentClient(context, countryId, serviceType)

    /** Inflates the cart layout (fragment_cart) into [container]'s context and binds its views. */
    fun inflateCartView(container: ViewGroup?): View {
        val view = (this as Fragment).layoutInflater.inflate(R.layout.fragment_cart, container, false)
        bindCartViews(view)
        return view
    }

    fun getCartView(container: ViewGroup?): View = inflateCartView(container)

    fun bindCartViews(view: View) {
        cartRoot = view as FrameLayout
        cartConstraintLayout = view.findViewById(R.id.cart_constraint_layout)
        closeButtonContainer = view.findViewById(R.id.closeButtonContainer)
        closeZButton = view.findViewById(R.id.closeButton)
        snackbarContainer = view.findViewById(R.id.snackbar_container)
        recyclerView = view.findViewById(R.id.recycler_view)
        overlayView = view.findViewById(R.id.overlay_view)
        cartButton = view.findViewById(R.id.cart_button)
        cartButtonContainer = view.findViewById(R.id.cart_button_container)
        pageHeader = view.findViewById(R.id.page_header)
        schedulingHeader = view.findViewById(R.id.scheduling_selector)
        locationView = view.findViewById(R.id.location)
        locationHeaderView = view.findViewById(R.id.header_location)
        bottomStickySnippetView = view.findViewById(R.id.bottom_sticky_snippet)
        bottomStickySnippetContainer = view.findViewById(R.id.bottom_sticky_snippet_container)
        stickyHeaderView1 = view.findViewById(R.id.sticky_header_view_1)
        stickyHeaderView2 = view.findViewById(R.id.sticky_header_view_2)
        stickyCartBillItemView = view.findViewById(R.id.sticky_cart_bill_item)
        stickyCartBillItemSeparator = view.findViewById(R.id.cart_bill_item_separator)
        stickyHeaderSnippetType7 = view.findViewById(R.id.header_snippet_type_7)
        stickyAnimatedHeader = view.findViewById(R.id.header_animated_snippet)
        stickyHeaderTooltip = view.findViewById(R.id.header_tooltip)
        stickyHeadContainer = view.findViewById(R.id.sticky_container)
        lottieSuccessConfettiView = view.findViewById(R.id.success_confetti)
        cartResHeaderLayout = view.findViewById(R.id.cart_res_header_container)
        cartResHeaderTitle = view.findViewById(R.id.cart_res_header_title)
        cartResHeaderSubTitle = view.findViewById(R.id.cart_res_header_subtitle)
        cartResHeaderButton = view.findViewById(R.id.cart_res_header_button)
        cartResHeaderButtonSuffix = view.findViewById(R.id.cart_res_header_button_suffix)
        cartResButtonContainer = view.findViewById(R.id.cart_res_header_button_container)
        cartResHeaderSeparator = view.findViewById(R.id.cart_res_header_separator)
        cartResHeaderBgImage = view.findViewById(R.id.cart_res_header_bg_image)
        cartResHeaderRightIconsContainer = view.findViewById(R.id.cart_res_header_right_icons_container)
        cartResToggleButtonContainer = view.findViewById(R.id.cart_res_header_toggle_container)
        cartResHeaderRightButtonContainer = view.findViewById(R.id.cart_res_header_right_button_container)
        cartResHeaderLeftButton = view.findViewById(R.id.cart_res_header_left_button)
        cartResHeaderRightButton = view.findViewById(R.id.cart_res_header_right_button)
        cartLocation = CartLocationVH(locationView)
        bottomStickySnippetVH = CartLocationVH(bottomStickySnippetView)
        stickyHeaderVH1 = CartLocationVH(stickyHeaderView1)
        stickyHeaderVH2 = CartLocationVH(stickyHeaderView2)
        cartHeaderLocation = CartHeaderVH(locationHeaderView)
        cartScheduling = CartHeaderVH(schedulingHeader)
        stickyCartBillItemVH = CartBillVH(stickyCartBillItemView)
        paymentFailureView = PaymentErrorViewHolder(view.findViewById(R.id.gateway_failure), null)
    }

    /** The cart's posted work runs on the main thread; the place-order button places the order or takes its next step. */
    fun setupBaseViews() {
        handler = Handler(Looper.getMainLooper())
        smoothScroller = CartSmoothScroller(recyclerView.context)
        cartButton.setCartButtonClickListener(object : NewCartButton.NewCartButtonClickListener {
            override fun onClicked() {
                val vm = cartViewModel ?: return
                val data = vm.cartButtonData.value ?: return
                vm.handleCartButtonAction(data.nextActionType, data)
            }
        })
    }

    /** Logs that the cart screen opened, in which mode. */
    fun setupBaseCartTracking() {
        cartViewModel?.cartRepo?.logEvent(null, "cart_opened mode=$cartMode")
    }

    /** The restaurant header shows the cart's restaurant once the cart is calculated. */
    fun setupCartDataObservers() {
        val vm = cartViewModel ?: return
        observeLiveData(vm.cartRepo.cartDataLD, getLifecycleOwner()) {
            bindCartResHeader(CartResHeader(TextData(vm.dataProvider.restaurant?.name)))
        }
    }

    /** The row of the voice instruction that plays is drawn again as it starts and stops. */
    fun setupAudioObservers() {
        val player = audioPlayerViewModel as? AudioPlayerViewModel ?: return
        observeLiveData(player.playingPosition, getLifecycleOwner()) { position ->
            if (position >= 0 && position < cartAdapter.itemCount) cartAdapter.notifyItemChanged(position)
        }
    }

    /** The cart's view is gone: its posted work is dropped and a voice instruction stops playing. */
    fun onCartViewDestroyed() {
        handler?.removeCallbacksAndMessages(null)
        (audioPlayerViewModel as? AudioPlayerViewModel)?.playingPosition?.value = -1
    }

    /** Shows [header] (none hides the header): title, subtitle, left icon and background, then its right icons and buttons. */
    fun bindCartResHeader(header: CartResHeader?) {
        if (header == null) {
            cartResHeaderLayout.visibility = View.GONE
            return
        }
        cartResHeaderLayout.visibility = View.VISIBLE
        cartResHeaderTitle.setTextData(header.title)
        cartResHeaderSubTitle.setTextData(header.subtitle)
        cartResHeaderLeftButton.bindIconData(header.leftIcon)
        getColorFromData(cartResHeaderLayout.context, header.bgColor)?.let { cartResHeaderLayout.setBackgroundColor(it) }
        cartResHeaderRightIconsContainer.removeAllViews()
        cartResHeaderRightButtonContainer.removeAllViews()
        setupCartResHeaderRightIcons(header)
        setupCartResHeaderRightButtons(header)
        onCartResHeaderUpdated(header)
    }
    /** The payment-failure strip over the place-order button, and the gold membership bar. */
    var paymentFailureView: PaymentErrorViewHolder
    var goldSnackBarHelper: GoldSnackBarViewHolder?

    /** The renderers of the cart's rows: its dishes under their header (their steppers change the cart) and its bill lines. */
    fun getCartViewRenderers(): ArrayList<in DataRenderer<UniversalRvData, RecyclerView.ViewHolder>> {
        val cart = this
        val billItemListener = object : CartClickableBillItemViewHolder.CartBillItemClickListener {
            override fun onBillItemClicked(title: String, billItemType: String, items: ArrayList<OrderItem>) {
                AlertDialog.Builder(cart.getFragmentContext())
                    .setTitle(title)
                    .setMessage(items.joinToString("\n") { "${it.quantity} x ${it.item_name}" })
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
        }
        val billItemRenderer = object : DataRenderer<CartClickableBillItemData, CartClickableBillItemViewHolder>(CartClickableBillItemData::class.java) {
            override fun createViewHolder(parent: ViewGroup) = CartClickableBillItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.cart_clickable_bill_item, parent, false),
                billItemListener
            )

            override fun bindView(item: CartClickableBillItemData, holder: CartClickableBillItemViewHolder?) {
                holder?.bind(item)
            }
        }
        // The answer's promo, credits and "ordering for" rows carry no popup or action, so those taps have nothing to
        // open; the credits box takes the credits off the bill, or puts them back. A tip amount tapped (or the tip
        // row's reset) sets the tip the bill adds; the row offers no custom tip, pill text or saved tip.
        val promoListener = object : PromoAppliedViewHolder.PromoAppliedClickListener {
            override fun onPromoAppliedClicked(popupObject: PopupObject?, state: String) {}
        }
        val personalDetailsListener = object : PersonalDetailsViewHolder.PersonalDetailsClickListener {
            override fun onActionClicked(data: ActionItemData?) = cart.cartViewModel?.handleActionItem(data, null) ?: Unit
            override fun onOrderForSomeoneElse() {}
            override fun onVerifyPrimaryNumber() {}
        }
        val creditsRenderer = object : DataRenderer<CartCreditsData, CartCreditsVH>(CartCreditsData::class.java) {
            override fun createViewHolder(parent: ViewGroup) = CartCreditsVH(
                LayoutInflater.from(parent.context).inflate(R.layout.cart_credits, parent, false),
                object : CartCreditsVH.CreditsClickListener {
                    override fun onPopupRequested(popupObject: PopupObject) {}
                    override fun onCreditsChecked(checkedState: Boolean) = cart.cartViewModel?.onCreditsChecked(checkedState) ?: Unit
                }
            )

            override fun bindView(item: CartCreditsData, holder: CartCreditsVH?) {
                holder?.bind(item)
            }
        }
        val tipListener = object : CartTipViewHolder.CartTipListener {
            override fun onTipSelected(isCustomTipSelected: Boolean, isIncrement: Boolean, pillText: String?, amount: Double?, isPillSelected: Boolean?, incrementAmount: Double?) {}
            override fun onTipApplied(amount: BigDecimal, tipPopup: TipPopup?, isCustomTip: Boolean, isIncrement: Boolean?, tipAmount: Double?, shouldShowPopup: Boolean?, animatorData: DuplicateViewAnimatorData?) =
                cart.cartViewModel?.onTipApplied(amount) ?: Unit
            override fun onCustomTipClicked() {}
            override fun onPillTapped(itemTag: String, position: Int, animatorData: DuplicateViewAnimatorData?) {}
            override fun onSaveTipToggled(shouldSave: Boolean) {}
        }
        val tipRenderer = object : DataRenderer<CartTipData, CartTipViewHolder>(CartTipData::class.java) {
            override fun createViewHolder(parent: ViewGroup) =
                CartTipViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cart_tip, parent, false), tipListener)

            override fun bindView(item: CartTipData, holder: CartTipViewHolder?) {
                holder?.bindTipData(item)
            }
        }
        val orderItemsListener = object : CartOrderItemsViewHolder.CartOrderItemsClickListener {
            override fun onExpandToggled(expanded: Boolean) = cart.cartViewModel?.onOrderItemsExpandToggled(expanded) ?: Unit
        }
        return arrayListOf<DataRenderer<*, *>>(
            CartOrderItemsRenderer(orderItemsListener), CartOrderItemRenderer(cartViewModel), billItemRenderer, CartPromoAppliedRenderer(promoListener),
            CartPersonalDetailsRenderer(personalDetailsListener), creditsRenderer, tipRenderer
        )
    }

    /** The renderers of the list, under the sheet's name and the full page's name. */
    fun getRendererList(): ArrayList<in DataRenderer<UniversalRvData, RecyclerView.ViewHolder>> = getCartViewRenderers()

    fun getRenderers(): ArrayList<in DataRenderer<UniversalRvData, RecyclerView.ViewHolder>> = getRendererList()

    /** The list shows the cart's rows one under another. */
    fun setupBaseRecyclerView() {
        @Suppress("UNCHECKED_CAST")
        adapter = UniversalAdapter(getRenderers() as List<DataRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
    }

    /** The cart's views and its list (the full page sets its list up on its own). */
    fun setupViews() {
        setupBaseViews()
        setupBaseRecyclerView()
    }
}

fun BaseCartFragment.getCartViewModel(): CartFragmentViewModel? = cartViewModel

fun BaseCartFragment.getHostActivity(): FragmentActivity? = hostActivity

fun BaseCartFragment.getAdapter(): UniversalAdapter = adapter

fun BaseCartFragment.getCartAdapter(): UniversalAdapter = cartAdapter

fun BaseCartFragment.getOverlayView(): NitroOverlay<NitroOverlayData> = overlayView

val BaseCartFragment.activity: FragmentActivity?
    get() = hostActivity
