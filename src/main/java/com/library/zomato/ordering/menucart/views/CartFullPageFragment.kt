/*
 * Shows the cart as a full-page fragment. On attach it requires the host activity to be a cart
 * communicator, builds a payment client from the data provider's country id and service type, and
 * creates the cart, audio player and audio recording view models. onActivityCreated binds a header
 * that holds the restaurant name, then runs setup in a fixed order: gold snack bar, observers,
 * tracking, recycler view, views. Only after that does it tell the view model the view is ready.
 * Keyboard editing of a snippet goes either to an added cart action bottom sheet or to a footer
 * view on the cart root, and both paths share the view model's editing snippet id and
 * keyboard-action flag. Teardown clears the global minute timer, the handler queue and the
 * location snapping observer.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.menucart.communicator.CartCommunicator
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.helpers.GoldActionHelper
import com.library.zomato.ordering.menucart.gold.views.GoldSnackBarViewHolder
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.repo.CartData
import com.library.zomato.ordering.menucart.repo.CartDataRepository as CartDataProvider
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.rv.data.cart.SavingsDataItem
import com.library.zomato.ordering.menucart.rv.renderers.SavingSnippetAnimationStartPayload
import com.library.zomato.ordering.menucart.rv.viewholders.PaymentErrorViewHolder as PaymentFailureVH
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartBillVH
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartHeaderVH
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.library.zomato.ordering.newpromos.repo.CartPromoSingletonPaymentModel
import com.library.zomato.ordering.utils.GlobalMinuteTimer
import com.library.zomato.ordering.utils.OrderingConfigUtils
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.zcommons.apiservice.ApiService as CommonsApiService
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetInteraction
import com.zomato.android.zcommons.genericsnippetslist.GenericDialogData
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetInteraction
import com.zomato.android.zcommons.location.CartLocationVH
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.popups.BaseAlertPopupUtils
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.android.zcommons.viewModels.AudioPlayerContract
import com.zomato.android.zcommons.viewModels.AudioPlayerViewModel
import com.zomato.android.zcommons.viewModels.AudioRecordingContract
import com.zomato.android.zcommons.viewModels.AudioRecordingViewModel
import com.zomato.commons.common.LiveEventObserver
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.KeyboardHelper as KeyboardUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.helpers.CommonsHelper as StringUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.locations.bottomsheet.ConsumerGenericBottomSheet
import com.zomato.library.locations.observers.LocationSnappingDelegate
import com.zomato.library.paymentskit.PaymentsClient
import com.zomato.lifecycle.DataObserver as EventObserver
import com.zomato.lifecycle.observeSafe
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
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationDataProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.KeyboardFooterPayload
import com.zomato.ui.atomiclib.snippets.KeyboardFooterView
import com.zomato.ui.atomiclib.utils.bindIconData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer as ViewRenderer
import com.zomato.ui.atomiclib.utils.setLayoutGravity
import com.zomato.ui.atomiclib.utils.setViewMargins as setViewMargin
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2
import com.zomato.ui.lib.organisms.snippets.headers.ZAnimatedImageTextSnippetType1
import com.zomato.ui.lib.organisms.snippets.headers.ZHeaderSnippetType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.interactions.ActionItemInteraction
import com.zomato.ui.lib.snippets.ZIconWithTextView
import com.zomato.ui.lib.utils.rv.viewrenderer.TipsSnippetViewRendererType3
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import com.zomato.zdatakit.utils.Utils
import java.lang.ref.WeakReference

/**
 * Open class that implements the cart, dialog, bottom-sheet and action-item contracts. Most of its
 * lateinit view fields are read without checks, so each one must be assigned before first use.
 * Reading one too early throws UninitializedPropertyAccessException.
 */
open class CartFullPageFragment :
    BaseFragment(),
    BaseCartFragment,
    GenericSnippetInteraction,
    GenericBottomSheetInteraction,
    ActionItemInteraction {

    companion object

    val duplicateViewAnimator = DuplicateViewAnimatorImpl()

    override var selectedPosition = 0
    override var cartPosition = 0

    /**
     * A zero or negative value is replaced by the default 150. Setting 0 or -5 stores 150, and
     * setting 300 stores 300, so the duration never falls below 1.
     */
    override var animationDuration: Int = 150
        set(value) {
            field = if (value <= 0) 150 else value
        }

    /**
     * Stays null when onAttach finds no CartDataProvider. In that case every cartViewModel?. call
     * in this class does nothing and returns null.
     */
    override var cartViewModel: CartFragmentViewModel? = null
    /**
     * The cartAdapter getter returns this field directly, so reading cartAdapter before the
     * adapter is assigned throws the same way this field does.
     */
    override lateinit var adapter: UniversalAdapter
    override lateinit var recyclerView: RecyclerView
    override lateinit var smoothScroller: LinearSmoothScroller
    override lateinit var communicator: CartCommunicator
    override var closeCartActions: CloseCartFragmentActions? = null
    /**
     * Assigned in onAttach and replaced in refreshPaymentClient. The refresh also pushes the new
     * client into the view model, its repository and the promo singleton, so all of them point to
     * the same instance.
     */
    override var paymentClient: PaymentsClient? = null
    /**
     * onDestroy removes every pending callback and message from this handler and then sets it to
     * null.
     */
    override var handler: Handler? = null
    override var pageId: String? = null
    override var lastUpdateTime: Long = 0
    override var pageHeader: ZHeaderSnippetType7? = null
    override var stickyHeaderCallback: StickyHeadContainer.Callback? = null
    override var goldSnackBarHelper: GoldSnackBarViewHolder? = null
    override lateinit var audioPlayerViewModel: AudioPlayerContract
    override lateinit var audioRecordingViewModel: AudioRecordingContract

    /**
     * Holds the last gold dialog shown by onGoldActionClicked, so that handleAction can dismiss it
     * for the "dismiss", "remove_pro" and "dismiss_page" action types.
     */
    private var genericDialogFragment: GenericSnippetDialogFragment? = null
    /**
     * Created in setupObservers. If it is set, onDestroy removes it from the fragment lifecycle.
     */
    private var locationSnappingDelegate: LocationSnappingDelegate? = null

    override val viewEvents: EventObserver<Event> = FragmentEventObserver(this, 0)
    override val dialogEvents: EventObserver<Event> = FragmentEventObserver(this, 1)

    override lateinit var cartConstraintLayout: ConstraintLayout
    override lateinit var cartRoot: FrameLayout
    override lateinit var closeButtonContainer: FrameLayout
    /**
     * Not part of the overridden contract. onViewCreated looks it up by id on every new view.
     */
    lateinit var cartFloatingViewContainer: FrameLayout
    override lateinit var cartButton: NewCartButton
    override lateinit var cartButtonContainer: LinearLayout
    override lateinit var schedulingHeader: View
    override lateinit var locationView: View
    override lateinit var locationHeaderView: View
    override lateinit var bottomStickySnippetView: View
    override lateinit var bottomStickySnippetContainer: View
    override lateinit var stickyHeaderView1: View
    override lateinit var stickyHeaderView2: View
    override lateinit var stickyCartBillItemView: View
    override lateinit var stickyCartBillItemSeparator: View
    override lateinit var stickyHeaderSnippetType7: ZHeaderSnippetType7
    override lateinit var stickyAnimatedHeader: ZAnimatedImageTextSnippetType1
    override lateinit var stickyHeaderTooltip: TooltipSnippetType2
    override lateinit var stickyHeadContainer: StickyHeadContainer
    override lateinit var stickyCartBillItemVH: CartBillVH
    override lateinit var paymentFailureView: PaymentFailureVH
    override lateinit var overlayView: NitroOverlay<NitroOverlayData>
    override lateinit var lottieSuccessConfettiView: ZLottieAnimationView

    override lateinit var cartLocation: CartLocationVH
    override lateinit var bottomStickySnippetVH: CartLocationVH
    override lateinit var stickyHeaderVH1: CartLocationVH
    override lateinit var stickyHeaderVH2: CartLocationVH
    override lateinit var cartHeaderLocation: CartHeaderVH
    override lateinit var cartScheduling: CartHeaderVH

    override lateinit var cartResHeaderLayout: ConstraintLayout
    override lateinit var cartResHeaderTitle: ZTextView
    override lateinit var cartResHeaderSubTitle: ZTextView
    override lateinit var cartResHeaderButton: ZButton
    override lateinit var cartResButtonContainer: View
    override lateinit var cartResHeaderSeparator: ZSeparator
    override lateinit var cartResHeaderBgImage: ZRoundedImageView
    override lateinit var cartResHeaderRightIconsContainer: LinearLayout
    override lateinit var cartResToggleButtonContainer: LinearLayout
    override lateinit var cartResHeaderRightButtonContainer: LinearLayout
    override lateinit var cartResHeaderLeftButton: ZIconFontTextView
    override lateinit var cartResHeaderRightButton: ZIconFontTextView
    override lateinit var cartResHeaderButtonSuffix: ZIconFontTextView

    /**
     * Built on first access with requireContext(), so the first read must happen while the
     * fragment is attached. Its fixed id is what setKeyboardFooterVisible searches the cart root
     * for, so the footer is added only once.
     */
    val keyboardFooterView: KeyboardFooterView by lazy {
        KeyboardFooterView(requireContext()).apply { id = R.id.footer_container }
    }

    /**
     * Both buttons set keyboardActionTaken to true before doing anything else.
     * setKeyboardFooterVisible reads that flag when the keyboard hides, and without it a save or
     * cancel tap would be followed by an extra CANCEL update to the edited snippet.
     */
    private val keyboardViewInteraction = object : KeyboardFooterView.KeyboardViewInteraction {
        override fun onCancelClicked(data: ButtonData?) {
            cartViewModel?.keyboardActionTaken = true
            KeyboardUtils.hideKeyboard(activity)
            // A click action carried by the button takes priority and goes through handleAction.
            // Only when the button has no click action does the edited snippet get the CANCEL text
            // payload and the cancel icon update.
            data?.clickAction?.let {
                handleAction(it)
            } ?: run {
                updateKeyboardHeaderText(KeyboardFooterPayload(KeyboardFooterPayload.Action.CANCEL))
                updateKeyboardHeaderIcon()
            }
        }

        // Mirrors onCancelClicked, but its fallback sends the SAVE text payload and the saveEdit
        // icon update instead.
        override fun onSaveClicked(data: ButtonData?) {
            cartViewModel?.keyboardActionTaken = true
            KeyboardUtils.hideKeyboard(activity)
            data?.clickAction?.let {
                handleAction(it)
            } ?: run {
                updateKeyboardHeaderText(KeyboardFooterPayload(KeyboardFooterPayload.Action.SAVE))
                updateKeyboardHeaderIcon(isSavingEdit = true)
            }
        }
    }

    override val cartAdapter: UniversalAdapter
        get() = adapter

    override val stickyHeadContainerCallback: StickyHeadContainer.Callback?
        get() = stickyHeaderCallback

    /**
     * Returns null when either the view model or its repository is missing.
     */
    override val cartMode: CartMode?
        get() = cartViewModel?.cartRepo?.cartMode

    /**
     * Returns the same reference as cartViewModel, so both are null together.
     */
    override val viewModel: CartFragmentViewModel? get() = cartViewModel

    override fun getRenderers(): ArrayList<in ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>> =
        getRendererList()

    override fun getScreenHeight(): Int = ViewUtils.getScreenHeight()

    override fun getLifecycleOwner(): LifecycleOwner = viewLifecycleOwner

    /**
     * Attaching to any activity that is not a CartCommunicator throws at once, while
     * CloseCartFragmentActions is optional and stays null when the activity does not implement it.
     * The payment client, view models and promo singleton are set up only when a CartDataProvider
     * is found. When the "cart_mode" argument is missing or not a CartMode, the mode falls back to
     * FOREGROUND.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is CartCommunicator) {
            throw Exception("CoreFeaturesInteractionListener not attached")
        }
        communicator = context
        if (activity is CloseCartFragmentActions) {
            closeCartActions = activity as CloseCartFragmentActions
        }
        get(CartDataProvider::class.java)?.let { provider ->
            val mode = arguments?.getSerializable("cart_mode") as? CartMode ?: CartMode.FOREGROUND
            // A missing or zero country id falls back to the city's country
            val countryId = provider.countryId?.takeIf { it != 0 }
                ?: LocationKitUtils.getCurrentCity()?.countryId
            // Worked example: if the provider's countryId is 0 and the current city's countryId is
            // 1, the client is created with the string "1" and the provider's service type.
            paymentClient = createPaymentClient(context, countryId.toString(), provider.serviceType)
            val client = paymentClient!!
            // The view model is scoped to this fragment. If the store already holds a
            // CartFragmentViewModel, ViewModelProvider returns that instance and the factory, with
            // its mode, client and provider, is not used again.
            cartViewModel = ViewModelProvider(this, CartFragmentViewModel.Factory(mode, client, provider))[CartFragmentViewModel::class.java]
            audioPlayerViewModel = ViewModelProvider(this)[AudioPlayerViewModel::class.java]
            // externalCacheDir is null when external storage is unavailable. The null path is
            // passed to the recording factory as is.
            val cachePath = context.externalCacheDir?.absolutePath
            val apiService = RetrofitHelper.createService(CommonsApiService::class.java, "Zomato")
            audioRecordingViewModel = ViewModelProvider(
                this,
                AudioRecordingViewModel.Factory(cachePath, apiService)
            )[AudioRecordingViewModel::class.java]
            if (cartViewModel != null) {
                arguments?.getBoolean("expanded", true)
            }
            // The singleton gets the new client and the provider's payment instrument, and its
            // paymentData is reset to null so earlier payment data is not carried forward.
            // refreshPaymentClient repeats the same three assignments.
            CartPromoSingletonPaymentModel.getInstance()?.let { model ->
                model.paymentClient = paymentClient
                model.paymentInstrument = provider.paymentDataProvider.paymentInstrument
                model.paymentData = null
            }
        }
    }

    /**
     * inflateCartView must assign closeButtonContainer, because it is read right after inflation.
     * The container is hidden on every new view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflateCartView(container)
        closeButtonContainer.visibility = View.GONE
        return view
    }

    /**
     * The root LinearLayout gets top gravity only if it is present, and window insets for the
     * whole view go to CartWindowInsetsListener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cartFloatingViewContainer = view.findViewById(R.id.cart_floating_view_container)
        cartRoot.findViewById<LinearLayout>(R.id.cart_root_ll)?.gravity = Gravity.TOP
        ViewCompat.setOnApplyWindowInsetsListener(view, CartWindowInsetsListener(this))
    }

    /**
     * The header title is the restaurant name made null-safe by getSafeString. When there is no
     * view model, bindCartResHeader receives null. Observers are registered before onViewReady, so
     * whatever the view model posts in response already has listeners.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val header = cartViewModel?.let { viewModel ->
            val restaurant = viewModel.dataProvider.restaurant
            val name = StringUtils.getSafeString(restaurant?.name)
            val title = TextData(name, ColorData("grey", "900"), TextSizeData("semibold", "400"))
            // Only the title and the background colour are filled. Every other header field is
            // passed as null.
            CartResHeader(title, null, null, null, null, null, ColorData("white", "100"))
        }
        bindCartResHeader(header)
        // view is the fragment's root view, and setupGoldSnackBar handles it being null.
        setupGoldSnackBar(view)
        setupObservers()
        setupCartTracking()
        setupRecyclerView()
        setupViews()
        cartViewModel?.onViewReady()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onCartViewDestroyed()
    }

    override fun onDetach() {
        super.onDetach()
        communicator.onCartDetached()
    }

    /**
     * The communicator is told about destruction before any cleanup runs. The minute timer is a
     * global instance, so clearing its listeners and setting it to null affects every listener
     * registered on it, not only this fragment's. removeCallbacksAndMessages(null) drops all
     * pending posts of each handler.
     */
    override fun onDestroy() {
        communicator.onCartDestroyed()
        GlobalMinuteTimer.instance?.let { timer ->
            timer.listeners?.clear()
            GlobalMinuteTimer.instance?.handler?.removeCallbacksAndMessages(null)
            GlobalMinuteTimer.instance = null
        }
        handler?.removeCallbacksAndMessages(null)
        handler = null
        locationSnappingDelegate?.let {
            lifecycle.removeObserver(it)
        }
        super.onDestroy()
    }

    override fun setupViews() {
        setupBaseViews()
    }

    fun setupCartTracking() {
        setupBaseCartTracking()
    }

    /**
     * recyclerView is lateinit, so setupBaseRecyclerView must assign it before the scroll listener
     * is added.
     */
    fun setupRecyclerView() {
        setupBaseRecyclerView()
        recyclerView.addOnScrollListener(CartRecyclerListener(this))
    }

    /**
     * Every LiveData is observed with viewLifecycleOwner, so these observers are removed when the
     * view is destroyed and added again when a new view is created. Several LiveData get empty
     * observers, which keep them active without reacting to the values they emit.
     */
    override fun setupObservers() {
        setupBaseObservers()
        communicator.getCartEvent()?.observeSafe(viewLifecycleOwner, CommunicatorEventObserver(this, 0))
        cartViewModel?.cartEventLD?.observeSafe(viewLifecycleOwner, LiveEventObserver { })
        cartViewModel?.singleEventLD?.observeSafe(viewLifecycleOwner, CartSingleEventObserver(this, 2))
        cartViewModel?.fragmentEventLD?.observeSafe(viewLifecycleOwner, FragmentEventObserver(this, 2))
        cartViewModel?.mediatorLD?.observeSafe(viewLifecycleOwner, CartMediatorObserver(this, 0))
        cartViewModel?.updateEventLD?.observeSafe(viewLifecycleOwner, Observer { })
        cartViewModel?.actionEventLD?.observeSafe(viewLifecycleOwner, Observer { })
        val activity = requireActivity()
        // The delegate is built for the cart source using the cart part of the GPS snapping
        // config, and that config may be null.
        locationSnappingDelegate = LocationSnappingDelegate.create(
            activity,
            LocationSnappingDelegate.LocationSnappingSource.CART,
            OrderingConfigUtils.gpsSnappingConfig?.cartConfig
        )
        cartViewModel?.locationSnappingLD?.observeSafe(viewLifecycleOwner, Observer { })
    }

    /**
     * The snack bar helper is created only when the view contains the gold snack bar container.
     * Otherwise goldSnackBarHelper keeps its previous value.
     */
    fun setupGoldSnackBar(view: View?) {
        view?.findViewById<View>(R.id.goldSnackBarContainer)?.let {
            goldSnackBarHelper = GoldSnackBarViewHolder(it, cartViewModel, 9)
        }
    }

    /**
     * Searches the activity's support fragment manager, not this fragment's child manager. It
     * returns null when the tag is missing, when the fragment is not added, or when the fragment
     * is not a CartActionBottomSheet.
     */
    private fun getCartActionBottomSheet(): CartActionBottomSheet? {
        return activity?.supportFragmentManager?.findFragmentByTag("CartActionBottomSheet")
            ?.takeIf { it.isAdded } as? CartActionBottomSheet
    }

    /**
     * Sends the payload to the adapter item whose id matches the view model's editing snippet id.
     * When there is no view model, that id is null.
     */
    private fun updateKeyboardHeaderText(footerPayload: KeyboardFooterPayload) {
        MenuCartUIHelper.notifyItemWithId(adapter, cartViewModel?.editingSnippetId, footerPayload)
    }

    /**
     * A single UpdatePayload carries either saveEdit or cancelEdit, never both. The default false
     * value selects cancelEdit.
     */
    private fun updateKeyboardHeaderIcon(isSavingEdit: Boolean = false) {
        val payload = if (isSavingEdit) {
            TipsSnippetViewRendererType3.UpdatePayload(saveEdit = true)
        } else {
            TipsSnippetViewRendererType3.UpdatePayload(cancelEdit = true)
        }
        MenuCartUIHelper.notifyItemWithId(adapter, cartViewModel?.editingSnippetId, payload)
    }

    /**
     * Does nothing when the fragment is detached or the activity is finishing or destroyed. An
     * added action bottom sheet takes the call; otherwise the footer's second button is toggled,
     * and that first access creates the footer lazily.
     */
    override fun setKeyboardButtonDisabled(isDisabled: Boolean) {
        if (!isAdded) return
        val activity = activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        val sheet = getCartActionBottomSheet()
        if (sheet != null) {
            sheet.setKeyboardButtonDisabled(isDisabled)
        } else {
            keyboardFooterView.button2.isEnabled = !isDisabled
        }
    }

    /**
     * When an action bottom sheet is present it handles the whole call. Otherwise this does the
     * same work as a footer button tap without a click action: it sets the flag, hides the
     * keyboard, and updates the edited snippet with the SAVE or CANCEL payload.
     */
    override fun setSaveCancelState(isSaveState: Boolean) {
        if (!isAdded) return
        val activity = activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        val sheet = getCartActionBottomSheet()
        if (sheet != null) {
            sheet.setSaveCancelState(isSaveState)
            return
        }
        cartViewModel?.keyboardActionTaken = true
        KeyboardUtils.hideKeyboard(activity)
        if (isSaveState) {
            updateKeyboardHeaderText(KeyboardFooterPayload(KeyboardFooterPayload.Action.SAVE))
            updateKeyboardHeaderIcon(isSavingEdit = true)
        } else {
            updateKeyboardHeaderText(KeyboardFooterPayload(KeyboardFooterPayload.Action.CANCEL))
            updateKeyboardHeaderIcon()
        }
    }

    /**
     * Uses the same guards and bottom-sheet delegation as setKeyboardButtonDisabled. Showing the
     * footer sets the interaction, margin and data, then scrolls to the edited snippet. Hiding it
     * without a prior save or cancel tap is treated as a cancel.
     */
    fun setKeyboardFooterVisible(bottomMargin: Int, isKeyboardVisible: Boolean) {
        if (!isAdded) return
        val activity = activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        val sheet = getCartActionBottomSheet()
        if (sheet != null) {
            sheet.setKeyboardFooterVisible(bottomMargin, isKeyboardVisible)
            return
        }
        if (isKeyboardVisible) {
            keyboardFooterView.setKeyboardViewInteraction(keyboardViewInteraction)
            // The footer is attached to the cart root only once
            if (cartRoot.findViewById<View>(keyboardFooterView.id) == null) {
                cartRoot.addView(keyboardFooterView)
                keyboardFooterView.setLayoutGravity(Gravity.BOTTOM)
            }
            keyboardFooterView.setViewMargin(bottom = bottomMargin)
            keyboardFooterView.visibility = View.VISIBLE
            keyboardFooterView.setData(MenuCartUIHelper.getKeyboardFooterData())
            // The edited snippet is found by comparing its identification id with
            // editingSnippetId. Worked example: a match at position 5 scrolls to 5. A match at
            // position 0 or no match at all (-1) skips scrolling, because the check is index > 0.
            val index = adapter.items.indexOfFirst {
                it is IdentificationDataProvider && it.identificationData?.id == cartViewModel?.editingSnippetId
            }
            if (index > 0) {
                smoothScroller.targetPosition = index
                recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
            }
            // Cleared each time the footer is shown, so a later hide counts as a cancel unless a
            // button or setSaveCancelState sets the flag again.
            cartViewModel?.keyboardActionTaken = false
            return
        }
        keyboardFooterView.visibility = View.GONE
        // Only an explicit true skips the CANCEL update. A missing view model gives null, which is
        // not true, so the update is sent anyway.
        if (cartViewModel?.keyboardActionTaken != true) {
            updateKeyboardHeaderText(KeyboardFooterPayload(KeyboardFooterPayload.Action.CANCEL))
            updateKeyboardHeaderIcon()
        }
    }

    /**
     * Derives the country id the same way onAttach does, but uses requireContext(), so calling it
     * while detached throws. The new client replaces the one held by the fragment, the view model
     * and the cart repository.
     */
    override fun refreshPaymentClient() {
        get(CartDataProvider::class.java)?.let { provider ->
            val countryId = provider.countryId?.takeIf { it != 0 }
                ?: LocationKitUtils.getCurrentCity()?.countryId
            val client = createPaymentClient(requireContext(), countryId.toString(), provider.serviceType)
            paymentClient = client
            cartViewModel?.let { viewModel ->
                viewModel.paymentClient = client
                viewModel.cartRepo.paymentClient = client
            }
            CartPromoSingletonPaymentModel.getInstance()?.let { model ->
                model.paymentClient = paymentClient
                model.paymentInstrument = provider.paymentDataProvider.paymentInstrument
                model.paymentData = null
            }
        }
    }

    /**
     * Null, empty and whitespace-only messages show nothing.
     */
    override fun showToast(message: String?) {
        if (!message.isNullOrBlank()) {
            Toast.makeText(getSafeContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * For "place_order", the current cart button data is used with its own nextActionType, and
     * nothing happens when that LiveData has no value. Any other non-null action goes to the view
     * model, and a null action is ignored.
     */
    override fun handleClickAction(data: ActionItemData?) {
        if (data?.actionType == "place_order") {
            val buttonData: NewCartButton.CartButtonData? = cartViewModel?.cartButtonData?.value
            if (buttonData != null) {
                cartViewModel?.handleCartButtonClick(buttonData.nextActionType, buttonData)
            }
        } else if (data != null) {
            cartViewModel?.handleActionItem(data, null)
        }
    }

    /**
     * The three dismiss types return early and never reach the view model. "dismiss_page" calls
     * itself with the nested actionData when that data is an ActionItemData. If it is not, the
     * nested call gets null, matches no branch, and does nothing. Every other non-null action goes
     * to the view model.
     */
    override fun handleAction(data: ActionItemData?) {
        when (data?.actionType) {
            "dismiss" -> {
                genericDialogFragment?.dismiss()
                return
            }
            "remove_pro" -> {
                genericDialogFragment?.dismiss()
                cartViewModel?.updateGoldPlan(null)
                return
            }
            "dismiss_page" -> {
                genericDialogFragment?.dismiss()
                handleAction(data?.actionData as? ActionItemData)
                return
            }
        }
        if (data != null) {
            cartViewModel?.handleActionItem(data, null)
        }
    }

    /**
     * Unlike handleAction, a null action is passed on to the view model unchanged.
     */
    override fun resolveAction(data: ActionItemData?) {
        cartViewModel?.handleActionItem(data, null)
    }

    /**
     * The deeplink opens only when a context is available.
     */
    override fun handleDeeplink(actionData: DeeplinkActionData) {
        getSafeContext()?.let { context ->
            Utils.openDeeplink(context, actionData.url, null)
        }
    }

    /**
     * Worked example: with isExpanded false and scrollY 40, the title, both header buttons and the
     * icon container are hidden, the header elevation is 6f and the overlay elevation is 2f. With
     * scrollY 1 instead, the overlay elevation becomes 6f.
     */
    override fun updateHeaderVisibility(scrollY: Int, isExpanded: Boolean) {
        val visibility = if (isExpanded) View.VISIBLE else View.GONE
        cartResHeaderTitle.visibility = visibility

        if (!isExpanded) {
            cartResHeaderButton.visibility = View.GONE
            cartResHeaderButtonSuffix.visibility = View.GONE
        } else {
            // When expanding, a button with empty text keeps whatever visibility it already had.
            // It is shown only if it has text and is never hidden here.
            if (!TextUtils.isEmpty(cartResHeaderButton.text)) {
                cartResHeaderButton.visibility = View.VISIBLE
            }
            if (!TextUtils.isEmpty(cartResHeaderButtonSuffix.text)) {
                cartResHeaderButtonSuffix.visibility = View.VISIBLE
            }
        }

        cartResHeaderRightButtonContainer.visibility = visibility

        // The icon container follows the expanded state only when it holds at least one icon. With
        // no children it stays GONE.
        cartResHeaderRightIconsContainer.visibility =
            if (cartResHeaderRightIconsContainer.childCount > 0) visibility else View.GONE

        cartResHeaderLayout.elevation = if (isExpanded) 0f else 6f

        overlayView.elevation = when {
            isExpanded -> 0f
            scrollY != 1 -> 2f
            else -> 6f
        }
    }

    override fun setCartRootTopMargin(margin: Int) {
        cartRoot.setViewMargin(top = margin)
    }

    override fun resetOverlayTranslationZ() {
        overlayView.translationZ = 0f
    }

    /**
     * The comparison ignores case. Any other tag, including null, gives null.
     */
    override fun getViewForTag(tag: String?): View? {
        return if (tag.equals("cart_checkout_button_payment_view", ignoreCase = true)) {
            cartButton.findViewById(R.id.container_data)
        } else {
            null
        }
    }

    /**
     * The runnable is queued on the view's message queue, so it runs after the current layout work
     * rather than right away.
     */
    override fun fixDialogHeight(view: View) {
        view.post(CartFragmentRunnable(this, 2))
    }

    override fun onBottomSheetShown(isDialogShown: Boolean, data: GenericBottomSheetData?) {}

    /**
     * Icons are appended to whatever the container already holds, and the visibility check counts
     * every child, old or new. Each icon gets its text size in raw pixels from dimen_16 and the
     * same macro padding on all four sides.
     */
    override fun setupCartResHeaderRightIcons(data: CartResHeader) {
        val dimensionPixelOffset = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
        data.rightIcons?.forEach { iconData ->
            val view = ZIconFontTextView(cartResHeaderRightIconsContainer.context)
            view.bindIconData(iconData)
            view.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                view.resources.getDimensionPixelSize(R.dimen.dimen_16).toFloat()
            )
            view.setPadding(dimensionPixelOffset, dimensionPixelOffset, dimensionPixelOffset, dimensionPixelOffset)
            view.setOnClickListener(CartIconClickListener(1, this, iconData))
            cartResHeaderRightIconsContainer.addView(view)
        }
        cartResHeaderRightIconsContainer.visibility =
            if (cartResHeaderRightIconsContainer.childCount <= 0) View.GONE else View.VISIBLE
    }

    /**
     * Each button is paired with the first promo offer item whose offerCategory equals the
     * button's type, read from the cart data's current value. The offer is null when nothing
     * matches, when no cart data is present, or when there is no view model. The offer goes to the
     * click listener.
     */
    override fun setupCartResHeaderRightButtons(data: CartResHeader) {
        data.rightButtons?.forEach { buttonData ->
            var offerData: V2ImageTextSnippetDataType15? = null
            cartViewModel?.let { viewModel ->
                val buttonType = buttonData.buttonType
                val cartData: CartData? = viewModel.cartRepo.cartDataLD.value
                offerData = cartData?.promoCodeOfferSnippetData?.items?.firstOrNull {
                    it.offerCategory == buttonType
                }
            }
            val view = ZIconWithTextView(cartResHeaderRightButtonContainer.context)
            view.setTextData(
                ZTextData.create(
                    34,
                    TextData(buttonData.text, buttonData.color),
                    textColorRes = R.color.sushi_blue_500
                )
            )
            // A prefix icon without its own colour uses the button's text colour.
            val prefixIconColor = buttonData.prefixIcon?.color ?: buttonData.color
            view.setIcon(buttonData.prefixIcon, prefixIconColor, ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_15))
            // A button with neither a background nor a border colour gets no padding. If either
            // one is set, it gets macro padding on all sides.
            if (buttonData.bgColor == null && buttonData.borderColor == null) {
                view.setPadding(0, 0, 0, 0)
            } else {
                val padding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                view.setPadding(padding, padding, padding, padding)
            }
            // When there is no context or a colour cannot be resolved, the background and border
            // fall back to transparent, so the rounded background is still applied.
            val bgColor = context?.getColorFromData(buttonData.bgColor)
                ?: ResourceUtils.getColor(R.color.color_transparent)
            val cornerRadius = ResourceUtils.getDimension(R.dimen.sushi_corner_radius)
            val borderColor = context?.getColorFromData(buttonData.borderColor)
                ?: ResourceUtils.getColor(R.color.color_transparent)
            ViewUtils.setRoundedBackground(view, bgColor, cornerRadius, borderColor)
            view.setOnClickListener(CartButtonClickListener(offerData, 0, this, buttonData))
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            cartResHeaderRightButtonContainer.addView(view)
        }
    }

    /**
     * Does nothing when the fragment is detached or the activity is finishing or destroyed. The
     * sheet is added to this fragment's child manager, and interaction callbacks come back to this
     * fragment.
     */
    override fun showGenericBottomSheet(data: GenericBottomSheetData) {
        if (!isAdded) return
        val activity = activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        // A bottom sheet already registered under the tag is dismissed, and a new one is built
        // from data.
        val existing =
            childFragmentManager.findFragmentByTag("GenericBottomSheetV2") as? BaseBottomSheetProviderFragment
        existing?.dismissAllowingStateLoss()
        val fragment: DialogFragment = GenericBottomSheetV2.newInstance(data)
        fragment.show(childFragmentManager, "GenericBottomSheetV2")
        val sheet: ConsumerGenericBottomSheet? = fragment as? GenericBottomSheetV2
        sheet?.setInteraction(this)
    }

    /**
     * A GenericDialogData action opens a dialog only if no fragment is already registered under
     * this class's tag. The dialog is kept so handleAction can dismiss it later. If the fragment
     * is not added, the call returns without falling back to GoldActionHelper. Every other action
     * goes to GoldActionHelper.
     */
    override fun onGoldActionClicked(action: GoldActionWithTrackingData) {
        val goldActionData: GoldActionData? = action.data
        val actionData = goldActionData?.actionItemData?.actionData
        if (actionData is GenericDialogData) {
            if (!isAdded) return
            val activity = activity ?: return
            if (!activity.isFinishing && !activity.isDestroyed &&
                childFragmentManager.findFragmentByTag("CartFullPageFragment") == null
            ) {
                val dialog = GenericSnippetDialogFragment.newInstance(actionData, "Zomato")
                genericDialogFragment = dialog
                dialog.show(childFragmentManager, "CartFullPageFragment")
            }
        } else {
            GoldActionHelper.handleGoldAction(context, cartViewModel, action)
        }
    }

    /**
     * Returns without showing anything when there is no context or activity, the activity is
     * finishing, or the fragment is not visible. The confetti view is passed only when the
     * repository asks for it. The repository is told the popup was shown right after
     * showAlertPopup returns, whatever the listener later reports.
     */
    override fun showOfferUnlockPopup(customAlertPopupData: CustomAlertPopupData) {
        if (context == null) return
        val activity = activity
        if (activity == null || activity.isFinishing || !isVisible) return
        val confettiView = if (cartViewModel?.cartRepo?.shouldShowConfetti() == true) lottieSuccessConfettiView else null
        BaseAlertPopupUtils.showAlertPopup(
            "Zomato",
            WeakReference(getActivity()),
            customAlertPopupData,
            confettiView,
            object : BaseAlertPopupUtils.PopupListener {
                override fun onPopupShown() {
                    // Start the savings animation on the first item that asks for it
                    val index = adapter.items.indexOfFirst {
                        // Unlike the keyboard scroll, position 0 qualifies here. Worked example: a
                        // savings item at position 3 with shouldAnimate true gets
                        // notifyItemChanged(3, payload), a partial rebind that starts its
                        // animation.
                        it is SavingsDataItem && it.shouldAnimate == true
                    }
                    if (index >= 0) {
                        adapter.notifyItemChanged(index, SavingSnippetAnimationStartPayload())
                    }
                }

                // The popup's positive and negative actions need nothing from this fragment.
                override fun onPositiveAction() {}

                override fun onNegativeAction() {}
            }
        )
        cartViewModel?.cartRepo?.onOfferUnlockPopupShown(customAlertPopupData)
    }
}
