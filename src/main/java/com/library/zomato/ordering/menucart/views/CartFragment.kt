/*
 * Shows the cart inside a bottom-sheet dialog fragment and connects it to its host, its view model
 * and the payment stack. In onAttach it requires a CartCommunicator host, looks up the
 * CartDataRepository, builds a PaymentClient and creates the cart, audio-player and
 * audio-recording view models. onCreateView builds the views through getCartView, and
 * onActivityCreated wires the gold snack bar, the observers and the views before calling
 * onViewsReady. The payment client is shared state: the fragment, the view model, its repository
 * and the promo payment singleton all hold the same instance, so rebuilding it must update all
 * four. onDestroy tears down the global minute timer and any pending handler work.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.graphics.Outline
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSmoothScroller
import com.application.zomato.R
import com.application.zomato.brandreferral.view.CallbackDispatcher
import com.application.zomato.gold.newgold.history.DispatchingObserver
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.menucart.communicator.CartCommunicator
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.helpers.handleGoldAction
import com.library.zomato.ordering.menucart.gold.views.GoldSnackBarViewHolder
import com.library.zomato.ordering.menucart.repo.CartDataRepository
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.menucart.rv.viewholders.PaymentErrorViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.ResetClickListener
import com.library.zomato.ordering.menucart.rv.viewholders.SwitchClickListener
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartBillVH
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartHeaderVH as CartHeaderLocationVH
import com.library.zomato.ordering.menucart.views.FragmentEventObserver as CartEventObserver
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.library.zomato.ordering.newpromos.repo.CartPromoSingletonPaymentModel
import com.library.zomato.ordering.utils.GlobalMinuteTimer
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2
import com.zomato.android.zcommons.apiservice.ApiService
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetListener
import com.zomato.android.zcommons.genericsnippetslist.GenericDialogData
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogListener
import com.zomato.android.zcommons.location.CartLocationVH
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.popups.BaseAlertPopupUtils
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.android.zcommons.viewModels.AudioPlayerContract
import com.zomato.android.zcommons.viewModels.AudioPlayerViewModel
import com.zomato.android.zcommons.viewModels.AudioRecordingContract
import com.zomato.android.zcommons.viewModels.AudioRecordingViewModel
import com.zomato.commons.common.EventObserver
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.paymentskit.PaymentClient
import com.zomato.lifecycle.DataObserver
import com.zomato.lifecycle.observeLiveData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.DuplicateViewAnimatorImpl
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils.setPadding as applyPadding
import com.zomato.ui.atomiclib.utils.expandTouchArea
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer as ViewRenderer
import com.zomato.ui.atomiclib.utils.AtomicViewUtils.setIconColor as setIconFontColor
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2
import com.zomato.ui.lib.organisms.snippets.headers.ZAnimatedImageTextSnippetType1
import com.zomato.ui.lib.organisms.snippets.headers.ZHeaderSnippetType7
import com.zomato.zdatakit.utils.Utils
import java.lang.ref.WeakReference

/**
 * Most layout and behaviour comes from BaseCartFragment; this class supplies the lateinit views,
 * Android lifecycle hooks, dialog and bottom-sheet callbacks, and the payment-client wiring.
 */
class CartFragment : BaseBottomSheetProviderFragment(), BaseCartFragment, GenericSnippetDialogListener,
    GenericBottomSheetListener {

    val duplicateViewAnimator = DuplicateViewAnimatorImpl()

    override lateinit var cartResButtonContainer: View
    override lateinit var cartResHeaderLeftButton: ZIconFontTextView
    override lateinit var cartResHeaderRightButtonContainer: LinearLayout
    override lateinit var cartResHeaderRightIconsContainer: LinearLayout
    override lateinit var cartResToggleButtonContainer: LinearLayout
    lateinit var cartFloatingViewContainer: FrameLayout
    override lateinit var cartResHeaderBgImage: ZRoundedImageView
    override lateinit var cartResHeaderSeparator: ZSeparator
    override lateinit var stickyHeadContainer: StickyHeadContainer
    override lateinit var cartConstraintLayout: ConstraintLayout
    override lateinit var closeButtonContainer: FrameLayout
    override lateinit var closeZButton: ZIconFontTextView
    override lateinit var snackbarContainer: FrameLayout
    override lateinit var communicator: CartCommunicator
    override lateinit var cartLocation: CartLocationVH
    override lateinit var bottomStickySnippetVH: CartLocationVH
    override lateinit var smoothScroller: LinearSmoothScroller
    override lateinit var stickyHeaderVH1: CartLocationVH
    private var genericSnippetDialog: GenericSnippetDialogFragment? = null
    override lateinit var stickyHeaderVH2: CartLocationVH
    override lateinit var lottieSuccessConfettiView: ZLottieAnimationView
    override var goldSnackBarHelper: GoldSnackBarViewHolder? = null
    override var closeCartActions: CloseCartFragmentActions? = null
    override lateinit var stickyCartBillItemVH: CartBillVH
    override lateinit var audioPlayerViewModel: AudioPlayerContract
    override lateinit var cartHeaderLocation: CartHeaderLocationVH
    override lateinit var audioRecordingViewModel: AudioRecordingContract
    override lateinit var cartScheduling: CartHeaderLocationVH
    override lateinit var overlayView: NitroOverlay<NitroOverlayData>
    override var paymentClient: PaymentClient? = null
    override var stickyHeadListener: StickyHeadContainer.Listener? = null
    override var bottomSheetState = 0
    override var handler: Handler? = null
    override var cartTypeId = 0
    override var pageHeader: ZHeaderSnippetType7? = null
    override var pageName: String? = null
    override var viewModel: CartFragmentViewModel? = null
    override var timestamp: Long = 0
    override lateinit var adapter: UniversalAdapter
    override lateinit var recyclerView: RecyclerView
    override lateinit var cartButton: NewCartButton
    override lateinit var cartButtonContainer: LinearLayout
    override lateinit var schedulingHeader: View
    override lateinit var locationHeaderView: View
    override lateinit var paymentFailureView: PaymentErrorViewHolder
    override lateinit var locationView: View
    override lateinit var bottomStickySnippetView: View
    override lateinit var bottomStickySnippetContainer: View
    override lateinit var stickyHeaderView1: View
    override lateinit var stickyHeaderView2: View
    override lateinit var stickyCartBillItemView: View
    override lateinit var stickyCartBillItemSeparator: View
    override lateinit var stickyHeaderSnippetType7: ZHeaderSnippetType7
    override lateinit var stickyAnimatedHeader: ZAnimatedImageTextSnippetType1
    override lateinit var stickyHeaderTooltip: TooltipSnippetType2
    override lateinit var cartResHeaderLayout: ConstraintLayout
    override lateinit var cartResHeaderTitle: ZTextView
    override lateinit var cartResHeaderSubTitle: ZTextView
    override lateinit var cartResHeaderButton: ZButton
    override lateinit var cartResHeaderButtonSuffix: ZIconFontTextView

    // A non-positive value falls back to the default peek height.
    override var peekHeight: Int = 150
        set(value) {
            // Zero and negative values are replaced, so 0 or -20 stores 150, while 300 stores 300.
            field = if (value <= 0) 150 else value
        }

    override val communicatorEvents: DataObserver<Event> = CartObserver(this, 0)

    override val eventStream: DataObserver<Event> = CartEventObserver(this, 3)

    /**
     * Used as a fraction of the screen height in getMaxHeight, not of the width.
     */
    private val widthFraction = 0.9

    override val cartAdapter: UniversalAdapter
        get() = adapter

    override val headListener: StickyHeadContainer.Listener?
        get() = stickyHeadListener

    override val cartViewModel: CartFragmentViewModel?
        get() = viewModel

    /**
     * Yields null when the view model was never created, for example when onAttach found no
     * repository.
     */
    override val cartMode: CartMode?
        get() = viewModel?.cartRepo?.cartMode

    /**
     * These base-contract callbacks do nothing in this fragment.
     */
    override fun onCartVisibilityChanged(visible: Boolean) {}

    override fun setLoadingState(isLoading: Boolean) {}

    override fun onItemStateChanged(position: Int, isSelected: Boolean) {}

    override fun onBottomSheetAction(success: Boolean, data: GenericBottomSheetData?) {}

    override fun onCartResHeaderUpdated(data: CartResHeader) {}

    override fun onStickyCartResHeaderUpdated(data: CartResHeader) {}

    override fun onTrackingPayloadUpdated(hashMap: LinkedHashMap<*, *>) {}

    /**
     * requireContext and requireActivity throw IllegalStateException when the fragment is not
     * attached, so call these only between onAttach and onDetach.
     */
    override fun getFragmentContext(): Context = requireContext()

    override fun getFragmentActivity(): FragmentActivity = requireActivity()

    /**
     * viewLifecycleOwner throws when no view exists, so this is valid only between onCreateView
     * and onDestroyView.
     */
    override fun getLifecycleOwner(): LifecycleOwner = viewLifecycleOwner

    /**
     * Caps the sheet at 90% of the screen height; with a 2000 px screen, 2000 × 0.9 = 1800.0,
     * truncated to 1800.
     */
    override fun getMaxHeight(): Int = (ViewUtils.getScreenHeight() * widthFraction).toInt()

    override fun getRendererList(): ArrayList<in ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>> =
        getCartViewRenderers()

    override fun showToast(message: String?) {
        // Null, empty and whitespace-only messages show no toast.
        if (!message.isNullOrBlank()) {
            Toast.makeText(getFragmentContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A "place_order" action replays the current cart button's own next action. If the button data
     * is not loaded yet, nothing happens. Any other non-null action goes to the view model; a null
     * action is ignored.
     */
    override fun handleBottomSheetAction(data: ActionItemData?) {
        if (data?.actionType == "place_order") {
            val value = viewModel?.cartButtonData?.value
            if (value != null) {
                viewModel?.handleCartButtonAction(value.nextActionType, value)
            }
        } else if (data != null) {
            viewModel?.handleActionItem(data, null)
        }
    }

    /**
     * A null action or an unmatched type skips the when block. Any non-null action that no branch
     * handled falls through to handleActionItem at the end.
     */
    override fun onGenericDialogActionClicked(data: ActionItemData?) {
        when (data?.actionType) {
            "dismiss" -> {
                genericSnippetDialog?.dismiss()
                return
            }
            "remove_pro" -> {
                genericSnippetDialog?.dismiss()
                viewModel?.updateGoldPlan(null)
                return
            }
            "dismiss_page" -> {
                genericSnippetDialog?.dismiss()
                // Unwraps the nested action and handles it the same way. If actionData is not an
                // ActionItemData, the recursive call gets null and only repeats the dismiss.
                onGenericDialogActionClicked(data?.actionData as? ActionItemData)
                return
            }
        }
        if (data != null) {
            viewModel?.handleActionItem(data, null)
        }
    }

    /**
     * Unlike the other handlers, this forwards null actions too; handleActionItem receives them as
     * they are.
     */
    override fun resolveAction(data: ActionItemData?) {
        viewModel?.handleActionItem(data, null)
    }

    /**
     * Repeats the payment setup from onAttach with a fresh client. The fragment, the view model
     * and its repository get the same instance, and the promo singleton also receives the
     * repository's current payment instrument. The singleton's paymentMethodData is cleared, so
     * any method chosen earlier must be picked again. If no repository is found, nothing changes.
     */
    override fun refreshPaymentClient() {
        val repo = get(CartDataRepository::class.java)
        if (repo != null) {
            val client = getPaymentClient(requireContext(), repo.countryId.toString(), repo.serviceType)
            paymentClient = client
            viewModel?.let {
                it.paymentClient = client
                it.cartRepo.paymentClient = client
            }
            val model = CartPromoSingletonPaymentModel.getInstance()
            if (model != null) {
                model.paymentClient = paymentClient
                model.paymentInstrument = repo.paymentDataProvider.paymentInstrument
                model.paymentMethodData = null
            }
        }
    }

    fun setupGoldSnackBar(view: View?) {
        // Returns silently when there is no view or the layout has no gold snack bar container,
        // leaving goldSnackBarHelper null.
        val container = view?.findViewById<View>(R.id.goldSnackBarContainer) ?: return
        // The view model is passed as it is now, so this must run after onAttach has created it.
        goldSnackBarHelper = GoldSnackBarViewHolder(container, viewModel, 9)
    }

    override fun setupObservers() {
        // The base observers are registered first. Each source below is optional and observed only
        // when present, and every observer is bound to the view lifecycle so it stops when the
        // view is destroyed.
        super<BaseCartFragment>.setupObservers()
        val refreshEvent = communicator.getCartRefreshEvent()
        if (refreshEvent != null) {
            observeLiveData(refreshEvent, viewLifecycleOwner, CallbackDispatcher(this, 22))
        }
        viewModel?.showToastEvent?.let {
            observeLiveData(it, viewLifecycleOwner, EventObserver<String> { message -> showToast(message) })
        }
        viewModel?.goldLiveData?.let {
            observeLiveData(it, viewLifecycleOwner, DispatchingObserver(this, 26))
        }
        viewModel?.cartEventsMediator?.let {
            observeLiveData(it, viewLifecycleOwner, CartObserver(this, 1))
        }
        viewModel?.openBottomSheetEvent?.let {
            observeLiveData(it, viewLifecycleOwner) { data: GenericBottomSheetData -> openGenericBottomSheet(data) }
        }
        viewModel?.customAlertPopupEvent?.let {
            observeLiveData(it, viewLifecycleOwner) { data: CustomAlertPopupData -> showCustomAlertPopup(data) }
        }
        // The placed order, once its payment has ended: the order's page opens and the cart is done.
        viewModel?.cartRepo?.makeOrderResponseLD?.let {
            val onOrderPlaced = CartSetupObserversLambda2(this)
            // Only a SUCCESS result with non-null data reaches the handler; loading and error
            // states are ignored here.
            observeLiveData(it, viewLifecycleOwner) { result: NetworkResource<MakeOnlineOrderResponse> ->
                if (result.status == NetworkResource.Status.SUCCESS) result.data?.let(onOrderPlaced)
            }
        }
    }

    override fun openDeeplink(actionData: DeeplinkActionData) {
        // Only the URL is passed on; any other fields of the deeplink action are not used here.
        Utils.openDeeplink(getFragmentContext(), actionData.url, null)
    }

    override fun fixDialogHeight(view: View) {
        // view.post defers the height adjustment until the view's message queue runs on the UI
        // thread, rather than doing it during this call.
        view.post(com.facebook.appevents.codeless.DispatchRunnable(19, this, view))
    }

    override fun elevateOverlay() {
        // A positive translationZ draws the overlay above its siblings with lower elevation.
        overlayView.translationZ = ResourceUtils.getDimension(R.dimen.sushi_spacing_loose)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Order matters: the snack bar helper captures the view model created in onAttach,
        // observers are attached before the views are set up, and onViewsReady runs last, once
        // everything it may update exists.
        setupGoldSnackBar(view)
        setupObservers()
        setupCartDataObservers()
        setupAudioObservers()
        setupViews()
        viewModel?.onViewsReady()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement CartCommunicator; otherwise attaching fails with an exception.
        // The close-cart callback is optional and is set only when the activity implements it.
        if (context !is CartCommunicator) {
            throw Exception("CoreFeaturesInteractionListener not attached")
        }
        communicator = context
        if (activity is CloseCartFragmentActions) {
            closeCartActions = activity as CloseCartFragmentActions
        }
        val repo = get(CartDataRepository::class.java)
        if (repo != null) {
            // A missing or wrongly typed argument falls back to CartMode.FOREGROUND.
            val cartMode: CartMode = arguments?.getSerializable(ARGS_CART_MODE) as? CartMode ?: CartMode.FOREGROUND
            paymentClient = getPaymentClient(context, repo.countryId.toString(), repo.serviceType)
            val viewModelFactory = CartFragmentViewModel.Factory(cartMode, paymentClient!!, repo)
            // ViewModelProvider scoped to this fragment returns the same instance across
            // configuration changes, so the factory arguments only matter on first creation.
            viewModel = ViewModelProvider(this, viewModelFactory).get(CartFragmentViewModel::class.java)
            audioPlayerViewModel = ViewModelProvider(this).get(AudioPlayerViewModel::class.java)
            // getExternalCacheDir returns null when external storage is unavailable, and the
            // recording view model then receives a null path.
            val cachePath = context.externalCacheDir?.absolutePath
            val apiService = RetrofitHelper.createService(ApiService::class.java, "Zomato")
            audioRecordingViewModel = ViewModelProvider(
                this,
                AudioRecordingViewModel.Factory(cachePath, apiService)
            ).get(AudioRecordingViewModel::class.java)
            if (viewModel != null) {
                arguments?.getBoolean(ARG_EXTRA_EXPANDED, true)
            }
            // Pushes the same client and the repository's payment instrument into the promo
            // singleton, and clears any earlier method data, as refreshPaymentClient does.
            val model = CartPromoSingletonPaymentModel.getInstance()
            if (model != null) {
                model.paymentClient = paymentClient
                model.paymentInstrument = repo.paymentDataProvider.paymentInstrument
                model.paymentMethodData = null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the transparent bottom-sheet theme before the dialog is created, which setStyle
        // requires.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBackgroundBottomSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // getCartView must assign the lateinit views used below, such as closeButtonContainer,
        // closeZButton and cartConstraintLayout, or accessing them throws.
        val view = getCartView(container)
        closeButtonContainer.visibility = View.VISIBLE
        closeButtonContainer.setOnClickListener(SwitchClickListener(this, 10))
        setIconFontColor(closeZButton, ResourceUtils.getColor(R.color.sushi_black), null, null)
        closeZButton.setOnClickListener(ResetClickListener(this, 5))
        // Enlarges the close icon's tap target beyond its drawn bounds.
        expandTouchArea(closeZButton)
        cartConstraintLayout.outlineProvider = CartOutlineProvider()
        // Clipping to the outline is what makes CartOutlineProvider's rounded rectangle visible.
        cartConstraintLayout.clipToOutline = true
        cartFloatingViewContainer = view.findViewById(R.id.cart_floating_view_container)
        // Replaces the window background with the cart sheet colour.
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(ResourceUtils.getColor(R.color.cart_bottom_sheet_background))
        )
        applyPadding(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base), 0, view)
        return view
    }

    override fun onDestroy() {
        // The host is notified first, while the fragment still holds its state.
        communicator.onCartDestroyed()
        val timer = GlobalMinuteTimer.instance
        // The minute timer is a process-wide singleton. Its listeners and queued callbacks are
        // cleared and the instance is dropped, so no tick reaches this destroyed cart.
        if (timer != null) {
            timer.listeners?.clear()
            GlobalMinuteTimer.instance?.handler?.removeCallbacksAndMessages(null)
            GlobalMinuteTimer.instance = null
        }
        // Removing every pending message and callback stops queued runnables from touching the
        // fragment after destruction.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // View-specific teardown runs after the platform has destroyed the view.
        onCartViewDestroyed()
    }

    override fun onGoldActionClicked(action: GoldActionWithTrackingData) {
        val actionData = action.data?.actionItemData?.actionData
        // Dialog-type gold actions open a snippet dialog; every other action goes to the shared
        // gold handler with the current context and view model.
        if (actionData is GenericDialogData) {
            // activity is read only while the fragment is added; otherwise it is null and no
            // dialog is shown.
            val activity = (if (isAdded) this else null)?.activity
            // Show the dialog only while the host is alive and it isn't showing yet.
            if (activity != null && !activity.isFinishing && !activity.isDestroyed &&
                childFragmentManager.findFragmentByTag("CartFragment") == null
            ) {
                val dialogFragment = GenericSnippetDialogFragment.newInstance(actionData, "Zomato")
                // Kept so onGenericDialogActionClicked can dismiss this dialog later.
                genericSnippetDialog = dialogFragment
                // The "CartFragment" tag is what the duplicate check above looks up.
                dialogFragment.show(childFragmentManager, "CartFragment")
            }
        } else {
            handleGoldAction(context, viewModel, action)
        }
    }

    /**
     * The match ignores case, so "CART_CHECKOUT_BUTTON_PAYMENT_VIEW" also returns the view. A null
     * id or any other id returns null.
     */
    override fun getCartButtonView(id: String?): View? =
        if (id.equals("cart_checkout_button_payment_view", true)) {
            cartButton.findViewById(R.id.container_data)
        } else {
            null
        }

    override fun openGenericBottomSheet(data: GenericBottomSheetData) {
        val activity = (if (isAdded) this else null)?.activity
        // Skips the sheet when the host is finishing or destroyed, or when one with the same tag
        // is already in the child fragment manager, so repeated events open only one sheet.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed &&
            childFragmentManager.findFragmentByTag("GenericBottomSheetV2") == null
        ) {
            val sheet: BaseGenericBottomSheet = GenericBottomSheetV2.newInstance(data)
            sheet.show(childFragmentManager, "GenericBottomSheetV2")
        }
    }

    override fun showCustomAlertPopup(customAlertPopupData: CustomAlertPopupData) {
        // Returns without showing anything when detached, when the activity is finishing or when
        // the fragment is not visible. In those cases the repository is not told the popup was
        // shown.
        if (context == null) return
        val activity = activity
        if (activity == null || activity.isFinishing || !isVisible) return
        BaseAlertPopupUtils.showPopup(
            "Zomato",
            WeakReference(getActivity()),
            customAlertPopupData,
            if (viewModel?.cartRepo?.shouldShowSubscriptionContent() == true) lottieSuccessConfettiView else null,
            null
        )
        // Runs after showPopup returns, to record that this offer popup was displayed.
        viewModel?.cartRepo?.onOfferUnlockPopupShown(customAlertPopupData)
    }

    // Rounds the corners of the cart container.
    private class CartOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            val radius = ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
            // The rectangle extends one radius below the view, so its bottom corners fall outside
            // the clip and only the top corners look rounded. For example, with height 800 and
            // radius 16, the rectangle spans 0 to 816.
            outline.setRoundRect(0, 0, view.width, (view.height + radius).toInt(), radius)
        }
    }

    companion object {
        /**
         * Argument keys read back in onAttach.
         */
        const val ARGS_CART_MODE = "cart_mode"
        const val ARG_EXTRA_EXPANDED = "expanded"

        /**
         * Builds a fragment whose mode and expanded flag travel in its arguments, so they survive
         * re-creation; onAttach reads the mode back.
         */
        fun newInstance(cartMode: CartMode, expanded: Boolean, addTracker: String): CartFragment {
            val myCartFragment = CartFragment()
            val args = Bundle()
            args.putSerializable(ARGS_CART_MODE, cartMode)
            args.putBoolean(ARG_EXTRA_EXPANDED, expanded)
            args.putString("source_tracking", addTracker)
            myCartFragment.arguments = args
            return myCartFragment
        }
    }
}
