/*
 * Hosts the menu and the cart in one activity. It builds its init model from intent extras,
 * attaches a MenuFragment, and slides a cart fragment in and out over a container chosen by the
 * cart config mode. Most interface callbacks either forward to MenuCartNavigatorImpl for sheets
 * and flows, or to the MenuCartViewModel; that view model is never assigned in this file and may
 * be null, so nearly every call tolerates its absence. The cart config mode and the MRO flag
 * together choose the cart fragment tag, container, slide axis and duration, and these helpers
 * must agree for tag lookups to find the cart. onBackPressed unwinds open layers in a fixed order
 * before closing, and a static instance count lets the last destroyed instance shut down the
 * shared executor.
 */
package com.library.zomato.ordering.menucart.views

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Property
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.commonskit.NetworkKit as CommonsKit
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.library.zomato.ordering.action.OpenCartActionData
import com.library.zomato.ordering.data.AddAction
import com.library.zomato.ordering.data.BottomButtons
import com.library.zomato.ordering.data.CartOosRecommendationData
import com.library.zomato.ordering.data.CustomisationConfig
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.MenuCombosData
import com.library.zomato.ordering.data.MenuStoriesData
import com.library.zomato.ordering.data.OfferItemSelectionSheetModel
import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.gold.GoldFullPageFragment
import com.library.zomato.ordering.menucart.MenuCartExecutionHelper
import com.library.zomato.ordering.menucart.communicator.CartCommunicator
import com.library.zomato.ordering.menucart.communicator.MenuCartCommunicator
import com.library.zomato.ordering.menucart.communicator.MenuStoriesCommunicator
import com.library.zomato.ordering.menucart.communicator.MenuStoriesCommunicatorImpl
import com.library.zomato.ordering.menucart.communicator.SmartMenuCommunicator
import com.library.zomato.ordering.menucart.communicator.SmartMenuCommunicatorImpl
import com.library.zomato.ordering.menucart.filter.MenuCustomisationOpenedFrom
import com.library.zomato.ordering.menucart.gold.GoldPlanCommunicator
import com.library.zomato.ordering.menucart.gold.data.GoldPlanPageActionData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartNavigatorImpl
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.helpers.MenuItemHelper
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.models.DeliveryFlowType
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.MultiMenuCartInitModel
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.models.SpecialInstructionResult
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartRecommendationRepository
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.menucart.repo.MenuSearchRepository
import com.library.zomato.ordering.menucart.repo.SharedCartRepository
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderItem
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModel
import com.library.zomato.ordering.menucart.viewmodels.MenuItemsViewModel
import com.library.zomato.ordering.menucart.viewmodels.MenuViewModel
import com.library.zomato.ordering.newcart.communicators.O2CartCommunicator
import com.library.zomato.ordering.newcart.view.O2CartFragment
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.library.zomato.ordering.menucart.views.CartActionListener
import com.library.zomato.ordering.utils.CartForegroundEvent
import com.library.zomato.ordering.utils.GlobalStateHandler
import com.library.zomato.ordering.utils.InfiniteLoadingEvent
import com.library.zomato.ordering.utils.MenuCartActionHandler
import com.library.zomato.ordering.utils.ZUtil
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.library.zomato.ordering.views.ClearCartBottomSheetData
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.baseClasses.ActivityResultData
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.baseClasses.ComponentProvider
import com.zomato.android.zcommons.baseinterface.KeyboardVisibilityListener
import com.zomato.android.zcommons.baseinterface.LoginStateListener
import com.zomato.android.zcommons.baseinterface.UserLoggedInCallBackListener
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.loginless.UserLoggedInAction
import com.zomato.android.zcommons.utils.KeyboardStateProvider
import com.zomato.commons.common.ConsumableEvent
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.events.AppEvent
import com.zomato.commons.events.AppEventBus
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.HandlerUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.data.InstructionData
import com.zomato.crystal.data.InstructionsActionListener
import com.zomato.crystal.data.SpecialInstructionsV2Data
import com.zomato.library.locations.newuser.models.NewUserLocationInitConfig
import com.zomato.lifecycle.LiveDataMediator as LifecycleUtils
import com.zomato.ui.atomiclib.utils.ActivityUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.AtomicUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.OfferItemSelectionSheetData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import payments.zomato.paymentkit.basePaymentHelper.NextActionType
import payments.zomato.paymentkit.premiumcheckout.PremiumCheckoutFragment
import java.lang.ref.WeakReference
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Implements many callback and communicator interfaces so that every fragment hosted here can
 * reach the cart, menu, stories and sheet flows through the activity. Many of the overrides below
 * are empty or return null or false; subclasses may override the open ones to add behaviour.
 */
open class MenuCartActivity :
    BottomSheetHelperActivity(),
    MenuFragment.Callback,
    MenuCartCommunicator,
    CartCommunicator,
    MenuCartHost,
    CartOosRecommendationFragment.Callback,
    CartActionListener,
    MenuCartProvider,
    InstructionsActionListener,
    BaseMenuCustomizationFragment.Callback,
    ChangeCustomizationFragment.Callback,
    LoginStateListener,
    KeyboardStateProvider,
    GoldPlanCommunicator,
    ComponentProvider,
    MenuCartActionHandler,
    DineSuborderCartFragment.Callback,
    OfferItemSelectionSheetFragment.Callback,
    MenuSearchFragment.Callback,
    ChooseSidesFragment.Callback,
    AddOnRecommendationFragment.Callback,
    MenuStoriesItemFragment.Callback,
    GoldFullPageFragment.Callback,
    O2CartCommunicator {

    companion object {
        /**
         * Counts instances between onCreate and onDestroy across the whole process. onDestroy
         * shuts the shared executor down only when this count reaches zero, so the increment and
         * decrement must stay paired.
         */
        private var liveInstanceCount = 0

        /**
         * Reads a fixed set of bundle keys into a MenuCartInitModel. Missing ints default to 0 and
         * missing booleans mostly to false, so an empty bundle yields res id 0, delivery order
         * type, the default flow type and no available order. The cart config mode is read from
         * preferences rather than from the bundle.
         */
        fun createInitModel(initMode: Int, bundle: Bundle): MenuCartInitModel {
            val resId = bundle.getInt("res_id", 0)
            val countryId = bundle.getInt("country_id", 0)
            val currency = bundle.getString("currency")
            val currencyCode = bundle.getString("currency_code")
            val currencySuffix = bundle.getBoolean("currency_suffix", true)
            val deliveryMode = bundle.getString("delivery_mode")
            // A delivery_mode string takes precedence: the first OrderType whose
            // deliveryModePickup equals it is used. If the string is absent or matches no value,
            // is_pickup decides, e.g. no delivery_mode and is_pickup true gives PICKUP, while
            // neither key gives DELIVERY.
            val orderType = deliveryMode?.let { mode ->
                OrderType.values().firstOrNull { it.deliveryModePickup == mode }
            } ?: if (bundle.getBoolean("is_pickup", false)) OrderType.PICKUP else OrderType.DELIVERY
            // Only an exact match with the SINGLE_SERVE flow string selects that flow; any other
            // value, including a missing key, gives DEFAULT.
            val deliveryFlowType = if (bundle.getString("delivery_flow_type") == DeliveryFlowType.SINGLE_SERVE.flow) {
                DeliveryFlowType.SINGLE_SERVE
            } else {
                DeliveryFlowType.DEFAULT
            }
            val isPreAddress = bundle.getBoolean("is_pre_address", false)
            val vendorId = bundle.getInt("vendor_id", 0)
            val eventId = bundle.getInt("event_id", 0)
            // The query string comes from KEY_QUERY, falling back to KEY_DEEPLINK_QUERY and then
            // to an empty string, so a missing key becomes "" and parseQueryParams never receives
            // null from a missing key.
            val queryParams = NetworkUtils.parseQueryParams(
                bundle.getString(ZUtil.KEY_QUERY, bundle.getString(ZUtil.KEY_DEEPLINK_QUERY, ""))
            )
            // Records whether the key was present at all, independent of whether the stored Order
            // deserialises; availableOrder below is null in both the absent and null cases.
            val hasNoAvailableOrder = !bundle.containsKey("availableOrder")
            val isPickup = bundle.getBoolean("is_pickup", false)
            val hasPickupKey = bundle.containsKey("is_pickup")
            val isBottomSheetMode = bundle.getBoolean("IS_BOTTOM_SHEET_MODE", false)
            // Bundle.getString with a default returns the default both when the key is missing and
            // when it maps to null, so the non-null assertion here does not throw.
            val interactionSource = bundle.getString("key_interaction_source", "init_source_deeplink")!!
            val isRestaurantContext = bundle.getBoolean("restaurant_context", false)
            val availableOrder = bundle.getSerializable("availableOrder") as Order?
            val goToCart = initMode == 1 || bundle.getBoolean("go_to_cart", false)
            val trackingId = bundle.getString(ZUtil.KEY_TRACKING_ID, "")
            val postbackParams = bundle.getString("postback_params", null)
            val scrollAndAnimateItemId = bundle.getString("scroll_and_animate_item_id", "")
            val queryParamsMap = bundle.getSerializable("query_params_map") as? Map<String, String>
            val interactionDeeplinkParams = bundle.getString("key_interaction_deeplink_params", null)
            val orderId = bundle.getString("order_id")
            // Falls back to "full_page" when the preference has never been written; this value
            // later decides between the half-sheet and full-page cart helpers.
            val cartConfigMode = BasePreferencesManager.getString("cart_config_mode", "full_page")
            val postBodyParams = bundle.getString("post_body_params", null)
            val sourceSnippetId = bundle.getString("source_snippet_id", null)
            val openCartActionData = bundle.getSerializable("open_cart_action") as? OpenCartActionData
            val interactiveSnippetsStates = bundle.getString("interactive_snippets_states")
            // goToCart above is true when initMode is 1 even if the go_to_cart key is missing. The
            // first arguments are positional, so their order must match the MenuCartInitModel
            // constructor exactly; the rest are named.
            return MenuCartInitModel(
                resId,
                orderType,
                isPreAddress,
                vendorId,
                eventId,
                interactionSource,
                isBottomSheetMode,
                isRestaurantContext,
                hasNoAvailableOrder,
                isPickup,
                hasPickupKey,
                availableOrder,
                trackingId,
                postbackParams,
                goToCart,
                currency,
                currencyCode,
                currencySuffix,
                deliveryFlowType,
                countryId,
                scrollAndAnimateItemId,
                queryParams,
                queryParamsMap,
                interactionDeeplinkParams = interactionDeeplinkParams,
                orderId = orderId,
                cartConfigModeKey = cartConfigMode,
                postBodyParams = postBodyParams,
                sourceSnippetId = sourceSnippetId,
                openCartActionData = openCartActionData,
                interactiveSnippetsStates = interactiveSnippetsStates
            )
        }
    }

    /**
     * Created on first access to value, with this activity as the host; hideCart reads it to close
     * an open smart menu after the cart slides away.
     */
    val smartMenuCommunicatorLazy: Lazy<SmartMenuCommunicator> = lazy {
        SmartMenuCommunicatorImpl(this)
    }

    /**
     * Created on first access through getMenuStoriesCommunicator; story paging, resume, close and
     * promo scrolling are all delegated to it.
     */
    val menuStoriesCommunicatorLazy: Lazy<MenuStoriesCommunicator> = lazy {
        MenuStoriesCommunicatorImpl(this)
    }
    /**
     * Bound to the main looper. onActivityResult clears all of its pending messages before posting
     * its own delayed runnable, which also drops any BackPressRunnable still waiting.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Starts as false in onCreate and is flipped by the keyboard listener installed in onStart.
     * Three different getters return this same instance.
     */
    val keyboardShown = MutableLiveData<Boolean>()

    /**
     * The navigator holds only a weak reference to this activity, and onDestroy clears it so later
     * navigator calls cannot reach a destroyed activity.
     */
    val navigator = MenuCartNavigatorImpl().apply {
        weakContext = WeakReference(this@MenuCartActivity)
    }

    /**
     * Four separate result channels keep instruction results from the cart, menu and customisation
     * screens apart. Each value is wrapped in ConsumableEvent so that one result is handled once;
     * in this file only this general channel is written to, by onSpecialInstructionsAdded.
     */
    private val specialInstructionResult = MutableLiveData<ConsumableEvent<SpecialInstructionResult>>()
    private val cartInstructionResult = MutableLiveData<ConsumableEvent<SpecialInstructionResult>>()
    private val menuInstructionResult = MutableLiveData<ConsumableEvent<SpecialInstructionResult>>()
    private val customisationInstructionResult = MutableLiveData<ConsumableEvent<SpecialInstructionResult>>()

    val clearCartEvent = SingleLiveEvent<Void>()

    /**
     * userHasLoggedIn sets this event's value to null, which is what notifies observers obtained
     * through getLoggedInEvent.
     */
    private val loggedInEvent = SingleLiveEvent<Void>()

    /**
     * Weak reference to the last generic bottom sheet created by showGenericBottomSheet;
     * dismissAllSheets dismisses it if it is still reachable.
     */
    var bottomSheetRef: WeakReference<BaseBottomSheetProviderFragment>? = null

    /**
     * Read when the cart's hide animation ends: when true the cart fragment is kept and switched
     * to BACKGROUND mode, otherwise it is removed.
     */
    var inBackground = false

    /**
     * Set by loginWithAction and run once, then cleared, in userHasLoggedIn, so a second login
     * callback does not repeat it.
     */
    var postLoginAction: ((Context) -> Unit)? = null

    var viewModel: MenuCartViewModel? = null

    /**
     * Taken from the "init_model" intent extra in onCreate. Readers cast it to MenuCartInitModel
     * or MultiMenuCartInitModel with safe casts, so other types are treated as missing.
     */
    var initModel: Any? = null

    /**
     * Lazily looked up by getCartContainer: this one serves the half-sheet cart, cartFullContainer
     * serves the full-page cart.
     */
    private var cartContainer: FrameLayout? = null
    var cartFullContainer: FrameLayout? = null
    var cartBgContainer: View? = null
    var menuContainer: FrameLayout? = null

    final override fun getMenuRefreshEvent(): LiveData<ConsumableEvent<Any>>? {
        return viewModel?.getMenuRefreshEvent()
    }

    /**
     * Each open*Customisation method first asks the navigator to open the sheet and then notifies
     * the menu fragment with the matching UiInteractionsForMenuFab value, so the menu's floating
     * controls can react. Without a menu fragment only the navigator step happens.
     */
    final override fun openCdMenuCustomisation(customizationHelperData: CustomizationHelperData) {
        navigator.openCdMenuCustomisation(customizationHelperData)
        findMenuFragment()?.onUiInteraction(UiInteractionsForMenuFab.OPEN_CDMENU_CUSTOMIZATION_FRAGMENT)
    }

    final override fun onStoryPageChanged(position: Int) {
        getMenuStoriesCommunicator().onStoryPageChanged(position)
    }

    /**
     * Empty in this class, so openMenuStoriesAt has no visible effect unless a subclass overrides
     * this.
     */
    override fun setMenuStoriesOpen(open: Boolean, targetIndex: Int?) {}

    override fun onMenuStoriesData(data: MenuStoriesData?) {}

    final override fun isBottomSheetFlow(): Boolean {
        return false
    }

    /**
     * Makes the cart container and its dimmed background visible, wires the background tap, then
     * animates the container from its hidden offset to 0. The optional listener is attached before
     * the animation starts so it receives the end event.
     */
    fun showCart(endAnimation: Animator.AnimatorListener?) {
        getCartContainer()?.visibility = View.VISIBLE

        // The background view is looked up once and cached; hideCart uses the same cached field.
        if (cartBgContainer == null) {
            cartBgContainer = findViewById(R.id.cart_bg_container)
        }
        cartBgContainer?.visibility = View.VISIBLE
        if (cartBgContainer == null) {
            cartBgContainer = findViewById(R.id.cart_bg_container)
        }
        cartBgContainer?.setOnClickListener(MenuCartClickListener(this, 2))

        getCartContainer()?.let {
            // Half-sheet carts slide along Y from the screen height, full-page carts along X from
            // the screen width; e.g. with a screen height of 2000 px the half sheet's translationY
            // animates from 2000 to 0.
            val anim = ObjectAnimator.ofFloat(it, getCartSlideProperty(), getCartHiddenTranslation(), 0f)
            anim.duration = getCartAnimationDuration()
            endAnimation?.let { anim.addListener(it) }
            anim.start()
        }
    }

    /** The cart bar at the bottom of the screen shows the cart's dish count and total while the cart has dishes. */
    fun updateCartBar() {
        // Returns without touching the bar when there is no view model or repository.
        val repository = viewModel?.getMenuCartRepository() ?: return
        // Count and subtotal are both computed over the repository's current selected items, so
        // the bar reflects unsaved local changes.
        val count = repository.getCartItemCount(repository.selectedItems)
        // A count of 0 hides the bar, but the summary text is still rewritten below.
        findViewById<View>(R.id.cartLayout)?.visibility = if (count > 0) View.VISIBLE else View.GONE
        val total = MenuCartUIHelper.getFormattedPrice(repository.getLocalSubtotal(repository.selectedItems), repository.currency, false, true)
        // The count chooses the plural form and is also the first format argument, with the
        // formatted subtotal second; e.g. 1 selects the singular form.
        findViewById<TextView>(R.id.cart_bar_summary)?.text = resources.getQuantityString(R.plurals.menu_cart_bar_summary, count, count, total)
    }

    override fun onSearchCleared() {}

    final override fun getMenuShadowView(): View? {
        // Returns null when no menu fragment is attached; the shadow view is then searched inside
        // the home bottom view obtained for the menu fragment's activity.
        val fragment: Fragment = findMenuFragment() ?: return null
        return androidx.compose.ui.util.AppHelpers.orderSdkCommunicator?.getHomeBottomView(fragment.activity)
            ?.findViewById<View>(R.id.bt_menu_shadow)
    }

    final override fun openRemoveCustomisation(customizationHelperData: CustomizationHelperData) {
        navigator.openRemoveCustomisation(customizationHelperData)
        findMenuFragment()?.onUiInteraction(UiInteractionsForMenuFab.OPEN_REMOVE_CUSTOMIZATION_FRAGMENT)
    }

    final override fun openMenuStoriesAt(targetIndex: Int?) {
        setMenuStoriesOpen(true, targetIndex)
    }

    override fun onSheetDismissed() {}

    /**
     * Replaces whatever is in the menu container with a fresh MenuFragment under the tag
     * "MenuFragment", the tag findMenuFragment relies on. Nothing is added if the container view
     * is missing from the layout.
     */
    open fun addMenuFragment() {
        val fragment = MenuFragment()
        if (menuContainer == null) {
            menuContainer = findViewById(R.id.menu_container)
        }
        menuContainer?.let {
            ActivityUtils.replaceFragment(fragment, it.id, supportFragmentManager, "MenuFragment")
        }
    }

    final override fun openNoCvvFlow() {
        navigator.openNoCvvFlow(viewModel?.getNoCvvBundle())
    }

    final override fun getSearchBar(): VSearchBar? {
        return findMenuFragment()?.getSearchBar()
    }

    final override fun getLoggedInEvent(): SingleLiveEvent<Void> = loggedInEvent

    override fun handleActionItem(data: ActionItemData?) {}

    /**
     * A null argument is ignored. The sheet reference is stored even when the activity is
     * finishing and the sheet is not shown.
     */
    final override fun showGenericBottomSheet(data: GenericBottomSheetData?) {
        data ?: return

        val fragment = GenericBottomSheetV2.newInstance(data)
        bottomSheetRef = WeakReference(fragment)

        // Showing a dialog fragment on a finishing or destroyed activity would fail its fragment
        // transaction, hence the guard.
        if (!isFinishing && !isDestroyed) {
            bottomSheetRef?.get()?.show(
                supportFragmentManager,
                "GenericBottomSheetV2"
            )
        }
    }

    final override fun openDetailCustomisation(customizationHelperData: CustomizationHelperData) {
        navigator.openDetailCustomisation(customizationHelperData)
        findMenuFragment()?.onUiInteraction(UiInteractionsForMenuFab.OPEN_DETAIL_CUSTOMIZATION_FRAGMENT)
    }

    final override fun getMenuCartUpdateLive(): LiveData<ConsumableEvent<Any>>? {
        return viewModel?.getMenuCartUpdateLive()
    }

    /**
     * Returns the navigator's answer; only when a flow was actually closed is the menu button
     * reset to the "next" message and the button state set.
     */
    final override fun closeCustomisationFlow(): Boolean {
        val closed = navigator.closeCustomisationFlow()
        if (closed) {
            findMenuFragment()?.let { fragment ->
                fragment.getMenuButton()?.setNextMessage(fragment.resources.getString(R.string.next))
                fragment.getMenuButton()?.setButtonState(4, 0)
            }
        }
        return closed
    }

    override fun onCartRefreshed() {}

    override fun onCombosData(data: MenuCombosData?) {}

    /**
     * Removes the fragment tagged "NoCvvFragment" and hides its container; returns true only when
     * such a fragment existed, which lets onBackPressed consume the back press.
     */
    final override fun removeNoCvvFragment(): Boolean {
        val fragment = supportFragmentManager.findFragmentByTag("NoCvvFragment")
        fragment?.let {
            findViewById<FrameLayout>(R.id.no_cvv_flow_container)?.visibility = View.GONE
            val ft = supportFragmentManager.beginTransaction()
            ft.remove(fragment)
            // commitAllowingStateLoss lets the removal run even after the state has been saved, at
            // the cost of the change not being restored.
            ft.commitAllowingStateLoss()
            return true
        }
        return false
    }

    final override fun getPreviousCartCardsContainer(): LinearLayout? {
        return findMenuFragment()?.getPreviousCartCardsContainer()
    }

    final override fun openCustomisation(customizationHelperData: CustomizationHelperData) {
        openMenuCustomisation(customizationHelperData)
    }

    final override fun updateInstructions(instructionsMap: HashMap<String, InstructionData>) {
        viewModel?.updateInstructions(instructionsMap)
    }

    final override fun getCartInstructionResult(): MutableLiveData<ConsumableEvent<SpecialInstructionResult>> {
        return cartInstructionResult
    }

    override fun onVelocityCtaClicked(velocityCtaData: ButtonData?) {}

    /**
     * Closes, in order, the customisation sheet, menu search, any customisation flow, the
     * clear-cart sheet, the out-of-stock recommendation sheet and the last generic sheet. Nothing
     * happens once the activity is finishing or destroyed.
     */
    final override fun dismissAllSheets() {
        if (!isFinishing && !isDestroyed) {
            navigator.closeCustomisation()
            navigator.closeMenuSearch()
            closeCustomisationFlow()

            supportFragmentManager.findFragmentByTag("ClearCartBottomSheet")?.let { fragment ->
                supportFragmentManager.beginTransaction().let {
                    it.remove(fragment)
                    it.commitAllowingStateLoss()
                }
            }

            if (!isFinishing && !isDestroyed) {
                val fragment = supportFragmentManager.findFragmentByTag("CartOosRecommendationFragment")
                fragment?.let {
                    val trx = supportFragmentManager.beginTransaction()
                    trx.remove(fragment)
                    trx.commitAllowingStateLoss()
                }
            }
            bottomSheetRef?.get()?.dismiss()
        }
    }

    /**
     * The sheet type is ignored; every selection list goes to the view model unchanged, including
     * null.
     */
    final override fun onBottomSheetItemsSelected(bottomSheetType: String, list: ArrayList<*>?) {
        viewModel?.updateSelectedItems(list)
    }

    override fun getBottomNavigationTabs(): ZTabsLayout? {
        return null
    }

    override fun setContentLayout() {
        setContentView(R.layout.activity_menu_cart)
    }

    final override fun openLocationSearch(locationSearchActivityStarterConfig: LocationSearchActivityStarterConfig) {
        navigator.openLocationSearch(locationSearchActivityStarterConfig)
    }

    final override fun getProMembershipEvent(): LiveData<ConsumableEvent<Any>>? = viewModel?.getProMembershipEvent()

    /**
     * The view model is always told about the status first. The unavailable-items check runs only
     * on SUCCESS and only while no cart is visible, so it does not appear on top of an open cart.
     */
    final override fun onCartStatusChanged(status: Resource.Status) {
        viewModel?.onCartStatusChanged(status)
        if (status == Resource.Status.SUCCESS && !isCartVisible()) {
            // Saved cart items that are missing, hidden or out of stock on the current menu
            val unavailableItems = ArrayList<OrderItem>()
            // Flattens the selected items into order items and looks each one up in the menu map
            // by item id.
            viewModel?.getMenuCartRepository()?.selectedItems?.let { MenuCartHelper.getAllOrderItems(it) }
                ?.forEach { orderItem ->
                    val menuItem = viewModel?.getMenuCartRepository()?.menuMap?.get(orderItem.item_id)
                    // A null visibility flag counts as hidden, while a null item state counts as
                    // in stock, since only the exact "out_of_stock" value fails; e.g. an item
                    // present, visible and with state null is kept out of the list.
                    val isItemVisible = menuItem?.isVisible ?: false
                    val isInStock = menuItem?.itemState != "out_of_stock"
                    if (menuItem == null || !isItemVisible || !isInStock) {
                        unavailableItems.add(orderItem)
                    }
                }
            // The sheet appears only if at least one item is unavailable and the repository
            // supplies sheet data; without that data nothing is shown.
            if (unavailableItems.isNotEmpty()) {
                viewModel?.getMenuCartRepository()?.unavailableItemsBottomSheetData?.let { bottomSheetData ->
                    val bottomSheetModel = ClearCartBottomSheetData(
                        bottomSheetData.headerTitle?.title?.text,
                        viewModel?.getMenuCartRepository()?.restaurant?.name,
                        null,
                        null,
                        unavailableItems,
                        null,
                        viewModel?.getMenuCartRepository()?.resId.toString(),
                        "menu_cart_abandonment",
                        null,
                        "saved_cart",
                        bottomSheetData.topButton,
                        bottomSheetData.bottomButton,
                        bottomSheetData.rightButton,
                        bottomSheetData.title,
                        false
                    )
                    if (!isFinishing && !isDestroyed) {
                        // Inside apply, this refers to the new sheet, so the listener receives
                        // both the activity and the sheet it belongs to.
                        ClearCartBottomSheet.newInstance(bottomSheetModel).apply {
                            setListener(
                                UnavailableItemsSheetListener(
                                    bottomSheetData,
                                    unavailableItems,
                                    this@MenuCartActivity,
                                    this
                                )
                            )
                        }.show(supportFragmentManager, "ClearCartBottomSheet")
                    }
                }
            }
        }
    }

    /**
     * Resets the smart menu's subtitle and state, collapses the menu button, closes customisation,
     * stories and search, informs the view model, and finally refreshes the smart menu, in that
     * order.
     */
    final override fun onSmartMenuClosed(
        showSwipeError: Boolean,
        showSubTitle: Boolean
    ) {
        findSmartMenuFragment()?.setSubtitleVisible(showSubTitle)
        findSmartMenuFragment()?.resetState()
        findMenuFragment()?.getMenuButton()?.collapse()
        navigator.closeCustomisation()
        findMenuStoriesFragment()?.dismissStories()
        navigator.closeMenuSearch()
        viewModel?.onSmartMenuClosed(showSwipeError)
        findSmartMenuFragment()?.refreshMenu()
    }

    /**
     * FOREGROUND mode first slides the cart in. If a cart fragment already exists under the
     * expected tag only its mode changes; otherwise a new one is created and added. The MRO flow
     * always uses an O2CartFragment under the "O2CartFragment" tag.
     */
    fun openCart(newMode: CartMode, expanded: Boolean) {
        if (newMode == CartMode.FOREGROUND) showCart(null)
        if (!isMroFlowEnabled()) {
            if (newMode == CartMode.FOREGROUND) {
                // Only the non-MRO path posts CartForegroundEvent on the app event bus; both paths
                // report the cart as not hidden.
                AppEventBus.post(AppEvent(CartForegroundEvent))
                onCartHiddenStateChanged(false)
            }
            val cartFragment = supportFragmentManager.findFragmentByTag(getCartFragmentTag())
            if (cartFragment == null) {
                // A missing extra falls back to "restaurant_context", and the final "" applies
                // only when there is no intent or no extras.
                val source = intent?.extras?.getString("key_interaction_source", "restaurant_context") ?: ""
                // The half-sheet config gets CartFragment through its factory; otherwise
                // CartFullPageFragment receives the mode, expanded flag and source as arguments
                // directly.
                val cartFragmentToAdd: Fragment =
                    if (MenuCartUIHelper.isHalfSheetCart((initModel as? MenuCartInitModel)?.getCartConfigMode())) {
                        CartFragment.newInstance(newMode, expanded, source)
                    } else {
                        CartFullPageFragment().apply {
                            arguments = Bundle().apply {
                                putSerializable("cart_mode", newMode)
                                putBoolean("expanded", expanded)
                                putString("source_tracking", source)
                            }
                        }
                    }
                getCartContainer()?.let {
                    ActivityUtils.addFragment(cartFragmentToAdd, it.id, supportFragmentManager, getCartFragmentTag())
                }
            } else {
                (cartFragment as? BaseCartFragment)?.updateMode(newMode)
            }
        } else {
            val cartFragment = supportFragmentManager.findFragmentByTag("O2CartFragment")

            if (newMode == CartMode.FOREGROUND) {
                onCartHiddenStateChanged(false)
            }

            if (cartFragment == null) {
                // The multi-cart model maps the current res id, or 0 without a repository, to this
                // activity's init model. The cast here is unchecked, so initModel must be a
                // MenuCartInitModel on this path.
                val fragmentToAdd = O2CartFragment.newInstance(
                    MultiMenuCartInitModel(
                        mapOf(
                            (viewModel?.getMenuCartRepository()?.resId ?: 0) to (initModel as MenuCartInitModel)
                        )
                    )
                )
                getCartContainer()?.let {
                    ActivityUtils.addFragment(fragmentToAdd, it.id, supportFragmentManager, "O2CartFragment")
                }
            } else {
                (cartFragment as? O2CartFragment)?.updateMode(newMode)
            }
        }
    }

    /**
     * Finishes the activity only when the view model reports it should; without a view model
     * nothing happens.
     */
    final override fun finishIfRequired() {
        viewModel?.run {
            if (shouldFinish()) finish()
        }
    }

    final override fun hideCartAndRefreshMenu() {
        // Menu refresh happens only when a hide animation actually started.
        if (!hideCart()) return

        findMenuFragment()?.get(MenuViewModel::class.java)?.onCartClosed()
    }

    /**
     * Returns true as soon as a hide animation starts; the container becomes GONE later, when the
     * animation ends. Returns false when no fragment exists under the current cart tag or its
     * container is not visible, so callers can fall through to other back handling.
     */
    fun hideCart(): Boolean {
        var result = false
        supportFragmentManager.findFragmentByTag(getCartFragmentTag())?.let { cartFragment ->
            if (getCartContainer()?.visibility == View.VISIBLE) {
                result = true
                // Reverse of showCart: from 0 to the same hidden offset along the same axis.
                val anim = ObjectAnimator.ofFloat(getCartContainer(), getCartSlideProperty(), 0f, getCartHiddenTranslation())
                anim.duration = getCartAnimationDuration()
                anim.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}

                    // All cleanup runs only after the slide finishes, so the cart stays on screen
                    // during the animation. A cancelled animation skips this block, because
                    // onAnimationCancel is empty.
                    override fun onAnimationEnd(animation: Animator) {
                        getCartContainer()?.visibility = View.GONE
                        if (cartBgContainer == null) {
                            cartBgContainer = findViewById(R.id.cart_bg_container)
                        }
                        cartBgContainer?.visibility = View.GONE

                        // Both casts are tried because the tagged fragment can be either cart
                        // type; the one that does not match is a no-op.
                        if (inBackground) {
                            (cartFragment as? BaseCartFragment)?.updateMode(CartMode.BACKGROUND)
                            (cartFragment as? O2CartFragment)?.updateMode(CartMode.BACKGROUND)
                        } else {
                            supportFragmentManager.beginTransaction().let {
                                it.remove(cartFragment)
                                it.commitAllowingStateLoss()
                            }
                        }

                        // A hidden half sheet is brought back to its collapsed state for the next opening
                        if (MenuCartUIHelper.isHalfSheetCart((initModel as? MenuCartInitModel)?.getCartConfigMode())) {
                            // BottomSheetBehavior.from throws if the view's layout params do not
                            // carry a BottomSheetBehavior, which is why this runs only for the
                            // half-sheet config.
                            getCartContainer()?.let {
                                val behavior = BottomSheetBehavior.from(it)
                                if (behavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                                    behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                                }
                            }
                        }

                        if (smartMenuCommunicatorLazy.value.isSmartMenuOpen()) {
                            smartMenuCommunicatorLazy.value.closeSmartMenu()
                        }
                        if (getCartFragmentTag() == "O2CartFragment") {
                            onCartHidden()
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {}
                })
                // This value replaces the duration set a few lines above and is what the animation
                // runs with.
                anim.duration = 250
                anim.start()
                // Reported when the hide starts, not when it ends, so listeners hear about it
                // while the cart is still sliding.
                onCartHiddenStateChanged(true)
            }
        }
        return result
    }

    final override fun openDiningMenuCustomisation(customizationHelperData: CustomizationHelperData) {
        navigator.openDiningMenuCustomisation(customizationHelperData)
        findMenuFragment()?.onUiInteraction(UiInteractionsForMenuFab.OPEN_DINING_MENU_CUSTOMIZATION_FRAGMENT)
    }

    override fun getHeaderView(): View? {
        return null
    }

    override fun onSmartMenuToggled(buttonTapped: Boolean) {}

    final override fun setSubtitle(textData: TextData) {}

    override fun updateInstructionIcon(
        instructionIconResId: Int,
        instructionIconTint: String?,
        instructionLabelIsBold: Boolean
    ) {
    }

    override fun isOverlayShown(): Boolean {
        return false
    }

    override fun getAnchorView(): View? {
        return null
    }

    override fun onStatusChanged(status: Boolean?) {}

    /**
     * Half-sheet cart slides take 300 ms, full-page ones 250 ms.
     */
    fun getCartAnimationDuration(): Long {
        return if (MenuCartUIHelper.isHalfSheetCart((initModel as? MenuCartInitModel)?.getCartConfigMode())) 300 else 250
    }

    override fun onCartSynced() {}

    override fun getBottomView(): View? {
        return null
    }

    /**
     * Finds the out-of-stock recommendation sheet by tag; findCartRecommendationRepository prefers
     * its repository when present.
     */
    fun findCartOosRecommendationFragment() =
        supportFragmentManager.findFragmentByTag("CartOosRecommendationFragment") as? CartOosRecommendationFragment

    final override fun openGenericFormBottomSheet(data: GenericFormBottomSheetData?) {
        navigator.openGenericFormBottomSheet(data)
    }

    final override fun openMenuCustomisation(customizationHelperData: CustomizationHelperData) {
        navigator.openMenuCustomisation(customizationHelperData)
        findMenuFragment()?.onUiInteraction(UiInteractionsForMenuFab.OPEN_MENU_CUSTOMIZATION_FRAGMENT)
    }

    final override fun scrollToPromoVerifyButton() {
        getMenuStoriesCommunicator().scrollToPromoVerifyButton()
    }

    /**
     * Open so subclasses can locate the menu fragment differently; many methods here return null
     * or skip work when this returns null.
     */
    open fun findMenuFragment(): MenuFragment? {
        return supportFragmentManager.findFragmentByTag("MenuFragment") as? MenuFragment
    }

    final override fun openEditCustomisations(customizationHelperData: CustomizationHelperData) {
        navigator.openEditCustomisations(customizationHelperData)
    }

    override fun onVisibilityChanged(visible: Boolean) {}

    final override fun getKeyboardStateLiveData(): MutableLiveData<Boolean> {
        return keyboardShown
    }

    fun findMenuStoriesFragment(): MenuStoriesFragment? {
        return supportFragmentManager.findFragmentByTag("MenuStoriesFragment") as? MenuStoriesFragment
    }

    final override fun getCartItemUpdateEvent(): LiveData<ConsumableEvent<Any>>? {
        return viewModel?.getCartItemUpdateEvent()
    }

    override fun onMenuRendered() {}

    /**
     * The smart menu fragment is looked up by the tag "ArFragment".
     */
    fun findSmartMenuFragment(): SmartMenuFragment? {
        return supportFragmentManager.findFragmentByTag("ArFragment") as? SmartMenuFragment
    }

    /**
     * Picks the container for the cart config mode and caches the lookup. The chosen view decides
     * every visibility check on the cart, so the cart fragment must be added to this same
     * container.
     */
    fun getCartContainer(): FrameLayout? {
        return if (MenuCartUIHelper.isHalfSheetCart((initModel as? MenuCartInitModel)?.getCartConfigMode())) {
            if (cartContainer == null)
                cartContainer = findViewById(R.id.cart_container)
            cartContainer
        } else {
            if (cartFullContainer == null)
                cartFullContainer = findViewById(R.id.cart_full_container)
            cartFullContainer
        }
    }

    final override fun openPromoDetails(initModel: PromoDetailsFragment.InitModel) {
        navigator.openPromoDetails(initModel)
    }

    final override fun onGoldPlanResult(result: GoldPlanResult) {
        viewModel?.onGoldPlanResult(result)
        dismissAllSheets()
    }

    final override fun getLocalLiveDataForKeyboardShownAndHidden(): MutableLiveData<Boolean> = keyboardShown

    final override fun loginWithAction(onPostLogin: (Context) -> Unit, shouldOpenRestaurantContext: Boolean?) {
        postLoginAction = onPostLogin
        navigator.openLogin(UserLoggedInAction.CUSTOM)
    }

    final override fun onCartEmptied() {
        finishIfRequired()
    }

    final override fun getRootLayout(): ConstraintLayout? {
        return findMenuFragment()?.getRootLayout()
    }

    final override fun refreshCart() {
        viewModel?.refreshCart()
    }

    final override fun openRestaurantGallery(position: Int) {
        navigator.openRestaurantGallery(viewModel?.getMenuCartRepository()?.restaurant, position)
    }

    /**
     * Order of precedence: isZomatoPayFlow first, then the half-sheet config, then the MRO flag.
     * For example a full-page config with MRO enabled gives "O2CartFragment", and without MRO
     * gives "CartFullPageFragment".
     */
    fun getCartFragmentTag(): String {
        return if ((initModel as? MenuCartInitModel)?.isZomatoPayFlow() == true) {
            "ZomatoPayV3CartFragment"
        } else {
            if (MenuCartUIHelper.isHalfSheetCart((initModel as? MenuCartInitModel)?.getCartConfigMode())) {
                "CartFragment"
            } else {
                if (isMroFlowEnabled()) "O2CartFragment" else "CartFullPageFragment"
            }
        }
    }

    final override fun getSpecialInstructionResult(): MutableLiveData<ConsumableEvent<SpecialInstructionResult>> {
        return specialInstructionResult
    }

    final override fun resetCart() {
        viewModel?.resetCart()
    }

    final override fun openNewUserLocationFlow(newUserLocationInitConfig: NewUserLocationInitConfig) {
        navigator.openNewUserLocationFlow(newUserLocationInitConfig)
    }

    final override fun onInstructionsAction(actionId: String, impressionTrackingUrl: String?, params: HashMap<*, *>) {
        InstructionsActionListener.trackAction(actionId, params)
    }

    override fun onLocationChanged(baseLocation: Boolean) {}

    final override fun getMenuStoriesFragment(): MenuStoriesFragment? {
        return findMenuStoriesFragment()
    }

    final override fun resumeStories() {
        getMenuStoriesCommunicator().resumeStories()
    }

    final override fun getInstructionsEvent(): LiveData<ConsumableEvent<List<InstructionData>>>? {
        return viewModel?.getInstructionsEvent()
    }

    override fun onCartVisibilityChanged(visible: Boolean?) {}

    /**
     * Maps one fragment tag to a page name for drop-off tracking; returns "" when there are no
     * fragments or the chosen fragment has no tag.
     */
    fun getDropOffPageName(): String {
        var result = ""

        supportFragmentManager.fragments
            .takeIf {
                it.isNotEmpty()
            }
            ?.run {
                // Reversing and then taking the last item selects the first fragment in the
                // manager's original order that is not the image loader's helper; e.g.
                // [MenuFragment, CartFullPageFragment] gives "MenuFragment" and so
                // "Delivery_Menu".
                reversed()
                    .filter {
                        it.tag != "com.bumptech.glide.manager"
                    }
                    .lastOrNull()
                    ?.tag
                    ?.let {
                        // Branches are tried in order, so "MenuFragment" is matched before the
                        // current cart tag; unknown tags are returned unchanged.
                        result = when (it) {
                            "MenuFragment" -> "Delivery_Menu"
                            getCartFragmentTag() -> "Delivery_Cart"
                            "MenuSearchFragment" -> "Delivery_Menu_Search"
                            "MenuCustomizationFragment" -> "Delivery_Item_Customization"
                            "ChangeCustomizationFragment" -> "Delivery_Item_Repeat_Customization"
                            else -> it
                        }
                    }
            }

        return result
    }

    override fun getSmartMenuFragment(): SmartMenuFragment? {
        return findSmartMenuFragment()
    }

    /**
     * Without a model key, repository lookups in the MRO flow fall back to the default repository.
     */
    override fun <T> get(clazz: Class<T>): T? = get(clazz, null)

    /**
     * Returns the cart's list items only when the fragment under the current cart tag is a
     * BaseCartFragment; any other case gives an empty list.
     */
    final override fun getData(): List<UniversalRvData> {
        return (supportFragmentManager.findFragmentByTag(getCartFragmentTag()) as? BaseCartFragment)?.getRvItems()
            ?: emptyList()
    }

    final override fun openMenuRepeatCustomisation(customizationHelperData: CustomizationHelperData) {
        navigator.openMenuRepeatCustomisation(customizationHelperData)
        findMenuFragment()?.onUiInteraction(UiInteractionsForMenuFab.OPEN_MENU_REPEAT_CUSTOMIZATION_FRAGMENT)
    }

    override fun onHeaderExpanded() {}

    final override fun getMenuInstructionResult(): MutableLiveData<ConsumableEvent<SpecialInstructionResult>> {
        return menuInstructionResult
    }

    override fun onFabToggled(expanded: Boolean) {}

    final override fun openSearchBottomSheet(
        colorConfig: SearchBottomSheetColorConfig?,
        headerText: String?,
        title: String?,
        bgColor: String?
    ) {
        navigator.openSearchBottomSheet(colorConfig, headerText, title, bgColor)
    }

    /**
     * In the MRO flow the res id picks a repository from the view model's map; a null res id or a
     * missing entry falls back to the single default repository. Outside MRO the res id is
     * ignored.
     */
    fun findMenuCartRepository(resId: Int?): MenuCartRepository? {
        if (isMroFlowEnabled()) {
            resId?.let { key ->
                val delegate =
                    viewModel?.getMenuCartRepositories()?.get(key)
                        ?: return viewModel?.getMenuCartRepository()
                return delegate
            } ?: return viewModel?.getMenuCartRepository()
        }
        return viewModel?.getMenuCartRepository()
    }

    final override fun openEdvCustomisation(customizationHelperData: CustomizationHelperData) {
        navigator.openEdvCustomisation(customizationHelperData)
        findMenuFragment()?.onUiInteraction(UiInteractionsForMenuFab.OPEN_EDV_CUSTOMIZATION_FRAGMENT)
    }

    /**
     * A finishing or destroyed activity yields no fragment manager, so nothing is dismissed.
     * Otherwise the sheet is dismissed only if it is added and is a BaseGenericBottomSheet.
     */
    final override fun dismissGenericBottomSheet() {
        val fragmentManager = if (isFinishing || isDestroyed) null else this
        (fragmentManager?.supportFragmentManager?.findFragmentByTag("GenericBottomSheetV2")
            ?.takeIf { it.isAdded } as? BaseGenericBottomSheet)
            ?.dismissSheet()
    }

    /**
     * Each call creates and shows a new sheet under the same tag; dismissAllSheets removes it by
     * that tag.
     */
    final override fun showCartOosRecommendation(cartOosRecommendationData: CartOosRecommendationData) {
        if (!isFinishing && !isDestroyed) {
            CartOosRecommendationFragment.newInstance(cartOosRecommendationData)
                .show(supportFragmentManager, "CartOosRecommendationFragment")
        }
    }

    /**
     * Starts an ACTION_VIEW intent for the given URI with no further filtering.
     */
    final override fun openUri(uri: Uri) {
        startActivity(Intent("android.intent.action.VIEW", uri))
    }

    override fun onCartHidden() {}

    override fun onMenuReady() {}

    /**
     * Shows the sheet only when the menu info holds a config with a non-null template id equal to
     * the requested one; the last matching config wins. If data is not
     * OfferItemSelectionSheetData, the requested id is null, no config matches, and nothing is
     * shown.
     */
    final override fun openOfferItemSelectionSheet(data: ActionData?) {
        if (!isFinishing && !isDestroyed) {
            val sheetData = data as? OfferItemSelectionSheetData
            val itemSelectionSheetConfig = viewModel?.getMenuCartRepository()?.menuInfo?.itemSelectSheetConfigs
                ?.lastOrNull { it.templateId != null && it.templateId == sheetData?.sheetTemplateId }
            if (itemSelectionSheetConfig != null) {
                OfferItemSelectionSheetFragment.newInstance(
                    OfferItemSelectionSheetModel(
                        templateId = itemSelectionSheetConfig.templateId,
                        itemCardType = itemSelectionSheetConfig.itemCardType,
                        states = itemSelectionSheetConfig.states,
                        source = sheetData?.source
                    )
                ).show(
                    supportFragmentManager,
                    "OfferItemSelectionSheetFragment"
                )
            }
        }
    }

    /**
     * Same fallback shape as findMenuCartRepository, except that every fallback prefers the
     * repository of an open out-of-stock recommendation sheet over the view model's default.
     */
    fun findCartRecommendationRepository(resId: Int?): CartRecommendationRepository? {
        if (isMroFlowEnabled()) {
            resId?.let { key ->
                val delegate =
                    viewModel?.getCartRecommendationRepositories()?.get(key)
                        ?: return findCartOosRecommendationFragment()?.getRecommendationRepository()
                            ?: viewModel?.getCartRecommendationRepository()
                return delegate
            } ?: return findCartOosRecommendationFragment()?.getRecommendationRepository()
                ?: viewModel?.getCartRecommendationRepository()
        }

        return findCartOosRecommendationFragment()?.getRecommendationRepository()
            ?: viewModel?.getCartRecommendationRepository()
    }

    final override fun closeStories() {
        getMenuStoriesCommunicator().closeStories()
    }

    override fun onSnippetAction(data: ActionItemData?) {}

    override fun getRecyclerView(): RecyclerView? = null

    /**
     * A fragment that is found by tag but not yet or no longer added counts as closed.
     */
    final override fun isMenuSearchOpen(): Boolean {
        val fragment = supportFragmentManager.findFragmentByTag("MenuSearchFragment")
        return fragment != null && fragment.isAdded
    }

    override fun onSearchStateChanged(active: Boolean) {}

    fun getMenuStoriesCommunicator(): MenuStoriesCommunicator {
        return menuStoriesCommunicatorLazy.value
    }

    final override fun getActivityResultEvent(): MutableLiveData<ConsumableEvent<ActivityResultData>>? {
        return viewModel?.getActivityResultEvent()
    }

    override fun openMenuSearchFragment(
        initialQuery: String?,
        resId: String?,
        openMode: String,
        isFromSearchTextArea: Boolean
    ) {
    }

    /**
     * The hidden offset equals the full screen extent along the slide axis, so the cart starts
     * completely off screen: height for the half sheet, width for the full page.
     */
    fun getCartHiddenTranslation(): Float =
        if (MenuCartUIHelper.isHalfSheetCart((initModel as? MenuCartInitModel)?.getCartConfigMode())) ViewUtils.getScreenHeight().toFloat() else ViewUtils.getScreenWidth().toFloat()

    /**
     * Starts the phone flow with request code 300; its result comes back through onActivityResult.
     */
    final override fun openAddPhone(bundle: Bundle?) {
        navigator.startFlowForResult(300, bundle)
    }

    /**
     * Dispatches each cart next-action type to one navigator call or local helper; types not
     * listed fall into the empty else branch and do nothing.
     */
    final override fun handleCartNextAction(cartNextActionData: CartNextActionData) {
        when (cartNextActionData.nextActionType) {
            NextActionType.OPEN_LOGIN -> navigator.openLogin(UserLoggedInAction.REFRESH)
            // Request code 102 identifies the new-user flow result in onActivityResult.
            NextActionType.OPEN_NEW_USER_FLOW -> navigator.startFlowForResult(102, cartNextActionData.bundle)
            NextActionType.ADD_PHONE -> openAddPhone(cartNextActionData.bundle)
            NextActionType.CHANGE_PHONE -> navigator.openChangePhone(cartNextActionData.bundle)
            NextActionType.LINK_WALLET -> navigator.openLinkWallet(cartNextActionData.bundle)
            NextActionType.OPEN_DIRECTIONS -> navigator.openDirections(cartNextActionData.bundle)
            NextActionType.OPEN_SPECIAL_INSTRUCTIONS -> navigator.openSpecialInstructions(cartNextActionData.bundle)
            NextActionType.OPEN_PROMOS -> navigator.openPromos(false, cartNextActionData.bundle)
            NextActionType.OPEN_PROMOS_V2 -> navigator.openPromos(true, cartNextActionData.bundle)
            NextActionType.OPEN_MULTI_OFFER_WALL -> navigator.openMultiOfferWall(cartNextActionData.bundle)
            NextActionType.OPEN_ITEM_INSTRUCTIONS -> navigator.openItemInstructions(cartNextActionData.bundle)
            NextActionType.ADD_INSTRUCTION -> navigator.openAddInstruction(cartNextActionData.bundle)
            // Needs a bundle; missing kyc_type or post_back_params become empty strings, and
            // nothing opens when the bundle itself is null.
            NextActionType.KYC_VERIFICATION_FLOW -> {
                val bundle = cartNextActionData.bundle
                if (bundle != null) {
                    androidx.compose.ui.util.AppHelpers.orderSdkCommunicator?.openKycFlow(
                        this,
                        bundle.getString("kyc_type") ?: "",
                        bundle.getString("post_back_params") ?: ""
                    )
                }
            }
            NextActionType.EDIT_CUSTOMISATIONS ->
                openEditCustomisations(cartNextActionData.bundle, MenuCustomisationOpenedFrom.CART)
            NextActionType.MENU_REPEAT ->
                openRepeatItem(cartNextActionData.bundle, MenuCustomisationOpenedFrom.CART)
            // Opens customisation with ADD_NEW for the item in the bundle; without an item_id
            // nothing opens. Missing boolean and position values default to false and 0.
            NextActionType.MENU_ADD_NEW -> {
                val bundle = cartNextActionData.bundle
                val itemId = bundle?.getString("item_id")
                val position = bundle?.getInt("position")
                val uuid = bundle?.getString("uuid")
                val categoryId = bundle?.getString("category_id")
                val source = bundle?.getString("source")
                val menuName = bundle?.getString("menu_name")
                val entryFromStepper = bundle?.getBoolean("entry_from_stepper", false)
                val config = bundle?.getSerializable("customisation_config") as? CustomisationConfig
                val previousOrderItem = bundle?.getSerializable("selected_customisation_selection") as? PreviousOrderItem
                val preselectedOrderItem = bundle?.getSerializable("customisation_preselection") as? OrderItem
                if (itemId != null) {
                    val data = CustomizationHelperData(
                        itemId = itemId,
                        categoryId = categoryId,
                        menuName = menuName,
                        position = position ?: 0,
                        addAction = AddAction.ADD_NEW,
                        uuid = uuid,
                        customisationConfig = config,
                        openedFrom = MenuCustomisationOpenedFrom.CART,
                        preselectedOrderItem = preselectedOrderItem,
                        source = source,
                        entryFromStepper = entryFromStepper ?: false,
                        previousOrderItem = previousOrderItem
                    )
                    openMenuCustomisation(data)
                }
            }
            else -> {}
        }
    }

    final override fun openGoldMembershipPage(bundle: Bundle) {
        navigator.openGoldMembershipPage(bundle)
    }

    /**
     * Must match the axis used by getCartHiddenTranslation: Y for the half sheet, X for the full
     * page.
     */
    fun getCartSlideProperty(): Property<View, Float> =
        if (MenuCartUIHelper.isHalfSheetCart((initModel as? MenuCartInitModel)?.getCartConfigMode())) View.TRANSLATION_Y else View.TRANSLATION_X

    /**
     * While the view model does not exist yet, the result cannot be delivered, so it is stored in
     * GlobalStateHandler, an infinite-loading event is logged and posted, and the method returns.
     * A finishing activity with no view model drops the result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (viewModel == null && !isFinishing) {
            CustomEventMetrics.EventRecord().let {
                it.eventName = "jumbo_infinite_loading_appeared"
                Jumbo.logEvent(it.build())
            }
            AppEventBus.post(AppEvent(InfiniteLoadingEvent, true))
            GlobalStateHandler.hasPendingActivityResult = true
            GlobalStateHandler.pendingActivityResult = ActivityResultData(requestCode, resultCode, data)
            return
        }
        // With a view model the result is forwarded immediately, then every pending message on the
        // main handler is cleared and a single delayed runnable is posted to run after 1000 ms.
        viewModel?.onActivityResult(ActivityResultData(requestCode, resultCode, data))
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(MenuCartDelayedRunnable(this, 0), 1000L)
    }

    /**
     * Offers the back press to each layer in a fixed order and stops at the first one that
     * consumes it: cart fragment, no-CVV flow, cart hide, smart menu, menu controls, premium
     * checkout, navigator, search, customisation and customisation flow. Only if none consumes it
     * is drop-off tracked and the activity closed.
     */
    override fun onBackPressed() {
        // The cart fragment is found by the current cart tag; a cart of another type under that
        // tag is skipped here.
        val cartFragment = supportFragmentManager.findFragmentByTag(getCartFragmentTag()) as? BaseCartFragment
        if (cartFragment != null && cartFragment.handleBackPress()) {
            return
        }
        if (removeNoCvvFragment()) {
            return
        }
        // Posted before any of the later checks, so this runnable is scheduled whichever layer
        // ends up consuming the back press, unless onActivityResult clears the handler first.
        handler.postDelayed(BackPressRunnable(), 200L)
        // A hidden cart consumes the press, restores the smart menu subtitle, lets the smart menu
        // handle back, and tells the menu view model the cart closed.
        if (hideCart()) {
            findSmartMenuFragment()?.setSubtitleVisible(true)
            findSmartMenuFragment()?.handleBackPress()
            findMenuFragment()?.get(MenuViewModel::class.java)?.onCartClosed()
            return
        }
        // Stories are dismissed whether or not the smart menu handles the press afterwards.
        findMenuStoriesFragment()?.dismissStories()
        if (findSmartMenuFragment()?.handleBackPress() == true) {
            return
        }

        val menuFragment = findMenuFragment()
        // Expanded menu button, fab or fab overlay consume the back press first
        val handledByMenu = if (menuFragment != null && menuFragment.isMenuLoaded()) {
            val menuButton = menuFragment.getMenuButton()
            if (menuButton != null && menuButton.isExpanded) {
                if (menuFragment.isArMenuShown()) {
                    menuFragment.getMenuButton()?.collapse(source = "ar_menu")
                } else {
                    menuFragment.getMenuButton()?.collapse()
                }
                true
            } else if (menuFragment.getMenuFab()?.isExpanded() == true ||
                menuFragment.getFabOverlayHelper()?.overlay?.rootView?.visibility == View.VISIBLE
            ) {
                menuFragment.getMenuFab()?.collapse()
                menuFragment.getFabOverlayHelper()?.let { overlayHelper ->
                    overlayHelper.overlay?.dismiss(null)
                    overlayHelper.handler.removeCallbacksAndMessages(null)
                }
                true
            } else {
                false
            }
        } else {
            false
        }
        if (handledByMenu) {
            return
        }

        // While the premium checkout fragment is present, back presses reaching this point are
        // consumed without any action.
        if (supportFragmentManager.findFragmentByTag("PremiumCheckoutFragment") is PremiumCheckoutFragment) {
            return
        }
        if (navigator.handleBackPressed()) {
            return
        }
        if (navigator.closeMenuSearch()) {
            return
        }
        if (navigator.closeCustomisation()) {
            return
        }
        if (closeCustomisationFlow()) {
            return
        }
        // Reaching this point means the user is leaving the screen: the drop-off page is tracked,
        // the stored drop-off data from onPause is cleared, and the menu view model is told about
        // the exit before closing.
        viewModel?.trackMenuDropOff(getDropOffPageName())
        BasePreferencesManager.putString("menu_drop_off_data", null)
        BasePreferencesManager.putBoolean("false", false)
        findMenuFragment()?.get(MenuViewModel::class.java)?.onMenuExit()
        // Closing goes through AtomicUtils.closeActivity rather than super.onBackPressed.
        AtomicUtils.closeActivity(this)
    }

    override fun onBottomButtonClicked(buttons: BottomButtons?) {}

    /**
     * Reads the init model, ensures the shared executor exists, and queues setup work. The queued
     * runnables run after onCreate returns, so the view model may still be null while the rest of
     * onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent: Intent? = intent
        // Stored as an untyped extra; its type decides the cast results used throughout the class.
        initModel = intent?.extras?.get("init_model")

        // Null when there are no extras; it is handed to the first queued runnable unchanged.
        val initMode = intent?.extras?.getInt("init_mode")

        // Incremented before the executor check so onDestroy's decrement can detect the last
        // instance.
        liveInstanceCount++
        val executionHelper = MenuCartExecutionHelper.getInstance()
        // The executor is a process-wide singleton that is created only when absent. The onDestroy
        // of the last live instance shuts it down and clears it, so the next instance builds a
        // fresh pool. With a fixed pool
        // and a bounded queue, a task submitted while all threads are busy and QUEUE_SIZE tasks
        // are already waiting is rejected with RejectedExecutionException under the default abort
        // policy.
        if (executionHelper.executor == null) {
            executionHelper.executor = ThreadPoolExecutor(
                MenuCartExecutionHelper.POOL_SIZE,
                MenuCartExecutionHelper.POOL_SIZE,
                0L,
                TimeUnit.MILLISECONDS,
                LinkedBlockingQueue<Runnable>(MenuCartExecutionHelper.QUEUE_SIZE)
            )
        }

        Looper.myLooper()?.let {
            // A handler on the current looper; messages posted to one handler run in the order
            // they were posted, so these three runnables execute in sequence.
            val handler = HandlerUtils.createAsync(it)
            handler.post(MenuCartInitRunnable(1, this, initMode))
            handler.post(MenuCartTaskRunnable(this, 3))
            handler.post(MenuCartSetupRunnable(this, 1))
        }

        // Registered here and unregistered first thing in onDestroy, so login callbacks reach this
        // activity only while it exists.
        UserLoggedInCallBackListener.register(this)
        // A tap on the cart bar (layout_menu_bottom_container) opens the cart.
        findViewById<View>(R.id.viewCartButton)?.setOnClickListener { viewModel?.openCart(true) }

        // Sets the initial keyboard state before onStart installs the listener that changes it.
        keyboardShown.value = false
    }

    /**
     * The navigator's context is cleared so it cannot reach this activity after destruction. When
     * the last live instance is destroyed, the shared executor is shut down with shutdownNow,
     * which interrupts running tasks and drops queued ones.
     */
    override fun onDestroy() {
        // Unregistered before the shared executor may be shut down, so no login callback arrives
        // during teardown.
        UserLoggedInCallBackListener.unregister(this)
        navigator.weakContext?.clear()
        navigator.weakContext = null
        // Decremented before the zero check, so only the last live instance sees zero and shuts
        // down the executor.
        liveInstanceCount--
        val executionHelper = MenuCartExecutionHelper.getInstance()
        if (liveInstanceCount == 0) {
            executionHelper.executor?.shutdownNow()
            executionHelper.executor = null
        }
        super.onDestroy()
    }

    /**
     * Logs a funnel event, asks the view model to save the cart, and, unless the activity is
     * finishing, stores the current drop-off data as JSON in preferences; onBackPressed clears
     * that data when the user leaves normally.
     */
    override fun onPause() {
        super.onPause()

        run {
            val eventRecord = CustomEventMetrics.EventRecord()
            eventRecord.eventName = "order_placement_funnel"
            eventRecord.primaryValue = "MenuCartActivity onPause called"
            Jumbo.logEvent(eventRecord.build())
        }

        viewModel?.saveCart()

        if (!isFinishing) {
            BasePreferencesManager.putBoolean("false", true)
            // Values are stored as strings; without a repository each becomes "null", e.g. three
            // items give itemCount "3".
            val dropOffPage = getDropOffPageName()
            val menuDropOffData = MenuDropOffData().also {
                it.resId = viewModel?.getMenuCartRepository()?.resId.toString()
                it.dropOffPage = dropOffPage
                it.dropOffMethod = "app_in_background"
                it.itemCount =
                    viewModel?.getMenuCartRepository()?.let { repository ->
                        repository.getCartItemCount(repository.selectedItems)
                    }.toString()
                it.subtotalPreDiscount =
                    viewModel?.getMenuCartRepository()?.let { repository ->
                        repository.getLocalSubtotal(repository.selectedItems)
                    }.toString()
                it.subtotalPostDiscount =
                    viewModel?.getMenuCartRepository()?.let { repository ->
                        repository.getDiscountedSubtotal(repository.selectedItems)
                    }.toString()
            }
            // Serialised with the shared Gson instance under "menu_drop_off_data", which
            // onBackPressed resets to null.
            BasePreferencesManager.putString("menu_drop_off_data", CommonsKit.getGson().toJson(menuDropOffData))
        }
    }

    final override fun onStart() {
        super.onStart()

        // The listener only mirrors the keyboard state into keyboardShown; all three keyboard
        // getters expose that same LiveData.
        setKeyboardVisibilityListener(object : KeyboardVisibilityListener {
            override fun onKeyboardShown() {
                keyboardShown.value = true
            }

            override fun onKeyboardHidden() {
                keyboardShown.value = false
            }
        }, null)
    }

    final override fun onStop() {
        super.onStop()
        // Logs a close event only when the activity is actually finishing and an init model was
        // provided; stopping for other reasons logs nothing.
        if (isFinishing && initModel != null) {
            // PICKUP maps to "RES_TAKEAWAY"; delivery, other types, and init models of another
            // class all map to "RES_ORDER".
            val cartType = if ((initModel as? MenuCartInitModel)?.orderType == OrderType.PICKUP) {
                "RES_TAKEAWAY"
            } else {
                "RES_ORDER"
            }
            // Becomes the string "null" when initModel is not a MenuCartInitModel.
            val resId = (initModel as? MenuCartInitModel)?.resId.toString()
            val bundleContext = intent?.extras?.getString("bundleContext") ?: ""
            val jumboRecord = CustomEventMetrics.newEventRecord()
            jumboRecord.eventName = "ResFeaturesClosed"
            jumboRecord.primaryValue = resId
            jumboRecord.secondaryValue = cartType
            jumboRecord.tertiaryValue = bundleContext
            Jumbo.logEvent(jumboRecord.build())
        }
    }

    /**
     * Rebuilds the gold plan action data with the postback params extended by the saved amount and
     * the membership flag, then shows the gold plan sheet with the rebuilt data.
     */
    final override fun openGoldPlanPage(model: GoldPlanBottomSheetFragment.InitModel) {
        // Without a view model the saved amount is 0.0 and the membership flag below becomes "0".
        val proSaveAmount = viewModel?.getProSaveAmount() ?: 0.0
        val queryParams = HashMap<String, String>()
        val postbackParams = model.data.params?.get("postback_params") ?: ""
        queryParams["saved_amount"] = MenuCartUIHelper.formatAmount(proSaveAmount)
        queryParams["is_membership_added"] = if (viewModel?.isProMembershipAdded() == true) "1" else "0"
        // The two query params are appended to the existing postback string; a null result becomes
        // an empty string.
        val updatedPostbackParams = AtomicUtils.addQueryParams(postbackParams, queryParams) ?: ""
        // Copied into a new map, so the original params object is left unchanged; if params are
        // null, the page gets null params.
        val updatedParams = model.data.params?.toMutableMap()
        updatedParams?.put("postback_params", updatedPostbackParams)
        // toMutableMap returns a LinkedHashMap, which is a HashMap, so the safe cast in the
        // arguments keeps the copied params.
        val pageActionData = GoldPlanPageActionData(
            model.data.title,
            model.data.subtitle,
            model.data.image,
            model.data.button,
            updatedParams as? HashMap<String, String>,
            model.data.pageType
        )
        val goldPlanInitModel = GoldPlanBottomSheetFragment.InitModel(pageActionData, model.resultRequired, model.source)
        GoldPlanBottomSheetFragment.newInstance(goldPlanInitModel).show(
            supportFragmentManager,
            "GoldPlanBottomSheetFragment"
        )
    }

    final override fun getBottomContainer(): View? = findMenuFragment()?.getBottomContainer()

    final override fun retryCart() {
        viewModel?.retryCart()
    }

    /**
     * Visible means both that a fragment exists under the current cart tag and that the chosen
     * container is VISIBLE.
     */
    fun isCartShown(): Boolean {
        return supportFragmentManager.findFragmentByTag(getCartFragmentTag()) != null &&
            getCartContainer()?.visibility == View.VISIBLE
    }

    override fun onArButtonClicked(buttonTapped: Boolean) {}

    /**
     * Both the global preference flag and the init model's own MRO flag must be true; either model
     * type can supply the flag.
     */
    fun isMroFlowEnabled(): Boolean {
        if (BasePreferencesManager.getBoolean("MRO_FLOW_ENABLED", false)) {
            return (initModel as? MenuCartInitModel)?.isMroFlow() == true ||
                (initModel as? MultiMenuCartInitModel)?.isMroFlow() == true
        }
        return false
    }

    override fun hasSmartMenu(): Boolean {
        return findSmartMenuFragment() != null
    }

    final override fun resolveAction(data: ActionItemData?) {
        data?.let { viewModel?.resolveAction(it) }
    }

    final override fun openOrderScheduleSelector(
        orderScheduleSelectorFragmentInitModel: OrderScheduleSelectorFragment.InitModel,
        orderScheduleChangeCallback: OrderScheduleSelectorFragment.Callback?
    ) {
        navigator.openOrderScheduleSelector(
            orderScheduleSelectorFragmentInitModel,
            orderScheduleChangeCallback
        )
    }

    final override fun openLocationSearch() {
        navigator.openLocationSearch(viewModel?.getLocationSearchConfig())
    }

    final override fun openSpecialInstructionsV2(initData: SpecialInstructionsV2Data?) {
        navigator.openSpecialInstructionsV2(initData)
    }

    final override fun getCustomisationInstructionResult(): MutableLiveData<ConsumableEvent<SpecialInstructionResult>> {
        return customisationInstructionResult
    }

    /**
     * Looks only for the cart kit's BaseCartFragment type, scanning all fragments instead of using
     * a tag.
     */
    fun isCartKitCartVisible(): Boolean {
        val cartFragment = supportFragmentManager.fragments.firstOrNull {
            it is com.zomato.cartkit.basecart.BaseCartFragment
        }
        return cartFragment != null && getCartContainer()?.visibility == View.VISIBLE
    }

    final override fun getRestaurantContextView(): View? = findMenuFragment()?.getRestaurantContextView()

    final override fun openSidesCustomisation(customizationHelperData: CustomizationHelperData) {
        navigator.openSidesCustomisation(customizationHelperData)
    }

    final override fun isChooseSidesOpen(): Boolean {
        val fragment = supportFragmentManager.findFragmentByTag("ChooseSidesFragment")
        return fragment != null && fragment.isAdded
    }

    final override fun getKeyboardVisibilityLiveData(): MutableLiveData<Boolean> {
        return keyboardShown
    }

    /**
     * Accepts either cart base type, whichever comes first in the fragment list, and also requires
     * the chosen container to be visible.
     */
    final override fun isCartVisible(): Boolean {
        val cartFragment = supportFragmentManager.fragments.firstOrNull {
            it is BaseCartFragment || it is com.zomato.cartkit.basecart.BaseCartFragment
        }
        return cartFragment != null && getCartContainer()?.visibility == View.VISIBLE
    }

    open fun onActionItemClicked(data: ActionItemData?) {
        handleActionItem(data)
    }

    /**
     * The stored action runs at most once and is cleared before the logged-in event fires and the
     * cart refreshes.
     */
    final override fun userHasLoggedIn() {
        postLoginAction?.let {
            it.invoke(this)
            postLoginAction = null
        }
        loggedInEvent.value = null
        viewModel?.refreshCart()
    }

    final override fun getCartStatusEvent(): LiveData<ConsumableEvent<Resource.Status>>? = viewModel?.getCartStatusEvent()

    override fun onStoriesDismissed() {}

    final override fun addFreebieItem() {
        // Takes the first freebie remaining after filters; the repository is told about it even
        // when it is null, and the add count is reset.
        val freebieItem = viewModel?.getMenuCartRepository()?.freebieItemsPostFilters?.firstOrNull()
        viewModel?.getMenuCartRepository()?.setShouldAddFreebieItem(freebieItem)
        viewModel?.getMenuCartRepository()?.resetFreebieAddCount()
        // The freebie is added to the selection only when one exists.
        freebieItem?.let {
            viewModel?.getMenuCartRepository()?.addFreebieSelectedItem(it)
        }
    }

    /**
     * Unlike openMenuCustomisation, this shows the customisation sheet directly instead of going
     * through the navigator.
     */
    final override fun showMenuCustomisationSheet(customizationHelperData: CustomizationHelperData) {
        MenuCustomizationFragment.newInstance(customizationHelperData).show(
            supportFragmentManager,
            "MenuCustomizationFragment"
        )
        findMenuFragment()?.onUiInteraction(UiInteractionsForMenuFab.OPEN_MENU_CUSTOMIZATION_FRAGMENT)
    }

    override fun getMenuFragment(): MenuFragment? {
        return findMenuFragment()
    }

    /**
     * The loyalty page gets a MenuCartCallback bound to this activity for its result.
     */
    final override fun openLoyaltyPage(trackerId: Int) {
        navigator.openLoyaltyPage(trackerId, MenuCartCallback(this, 2))
    }

    /**
     * Builds cart-type customisation data from bundle keys for editing an existing cart line;
     * without an item_id nothing opens. edit_partially defaults to false.
     */
    fun openEditCustomisations(bundle: Bundle?, openedFrom: MenuCustomisationOpenedFrom) {
        val itemId = bundle?.getString("item_id")
        val position = bundle?.getInt("position")
        val uuid = bundle?.getString("uuid")
        val editPartially = bundle?.getBoolean("edit_partially") ?: false
        val source = bundle?.getString("source")
        val menuName = bundle?.getString("menu_name")
        val config = bundle?.getSerializable("customisation_config") as? CustomisationConfig
        val previousOrderItem = bundle?.getSerializable("selected_customisation_selection") as? PreviousOrderItem
        if (itemId != null) {
            val data = CustomizationHelperData(
                itemId = itemId,
                menuName = menuName,
                position = position ?: 0,
                isEditPartially = editPartially,
                uuid = uuid,
                customizationType = CustomizationType.Cart,
                customisationConfig = config,
                openedFrom = openedFrom,
                source = source,
                previousOrderItem = previousOrderItem
            )
            navigator.openEditCustomisations(data)
        }
    }

    override fun refreshMenu() {
        findMenuFragment()?.get(MenuViewModel::class.java)?.refreshMenu()
    }

    /**
     * postValue can be called from any thread; the value is delivered later on the main thread
     * and, when several posts happen before delivery, only the last one is kept.
     */
    final override fun onSpecialInstructionsAdded(specialInstructions: String) {
        specialInstructionResult.postValue(
            ConsumableEvent(
                SpecialInstructionResult(specialInstructions)
            )
        )
    }

    /**
     * Builds ADD_NEW customisation data from bundle keys and opens the repeat flow through the
     * navigator; without an item_id nothing opens.
     */
    fun openRepeatItem(bundle: Bundle?, openedFrom: MenuCustomisationOpenedFrom) {
        val itemId = bundle?.getString("item_id")
        val position = bundle?.getInt("position")
        val uuid = bundle?.getString("uuid")
        val categoryId = bundle?.getString("category_id")
        val source = bundle?.getString("source")
        val menuName = bundle?.getString("menu_name")
        val config = bundle?.getSerializable("customisation_config") as? CustomisationConfig
        if (itemId != null) {
            val data = CustomizationHelperData(
                itemId = itemId,
                categoryId = categoryId,
                menuName = menuName,
                position = position ?: 0,
                addAction = AddAction.ADD_NEW,
                uuid = uuid,
                customisationConfig = config,
                openedFrom = openedFrom,
                source = source
            )
            navigator.openRepeatItem(data)
        }
    }

    final override fun getInstructionsMapEvent(): LiveData<ConsumableEvent<HashMap<String, InstructionData>>>? {
        return viewModel?.getInstructionsMapEvent()
    }

    /**
     * Hides the same no_cvv_flow_container that removeNoCvvFragment uses, then removes the premium
     * checkout fragment; returns false when that fragment is absent.
     */
    final override fun removePremiumCheckoutFragment(): Boolean {
        val fragment = supportFragmentManager.findFragmentByTag("PremiumCheckoutFragment")
        fragment?.let {
            findViewById<FrameLayout>(R.id.no_cvv_flow_container)?.visibility = View.GONE
            val ft = supportFragmentManager.beginTransaction()
            ft.remove(fragment)
            ft.commitAllowingStateLoss()
            return true
        }
        return false
    }

    override fun onCustomisationHeaderChanged(headerData: MenuCustomisationHeaderData?) {}

    override fun onCartButtonClicked() {}

    open fun onCartHiddenStateChanged(hidden: Boolean) {}

    override fun isCartExpanded(): Boolean? {
        return false
    }

    final override fun getActionItemEvent(): LiveData<ConsumableEvent<ActionItemData>>? {
        return viewModel?.getActionItemEvent()
    }

    final override fun openVideoPlayer(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        navigator.openVideoPlayer(data, playbackInfo, viewModel?.getMenuCartRepository()?.resId)
    }

    override fun onCartLoaded() {}

    /**
     * Each observer is attached only if its LiveData exists at call time; called before the view
     * model is set, nothing is observed. The repository's LiveData is observed only when a
     * repository exists at this moment.
     */
    open fun observeViewModel() {
        viewModel?.getOpenCartEvent()?.let {
            LifecycleUtils.observe(it, this, MenuCartResultObserver(this, 1))
        }
        viewModel?.getCloseMenuEvent()?.let {
            LifecycleUtils.observe(it, this, MenuCartActionObserver(this, 1))
        }
        viewModel?.getShowMessageEvent()?.let {
            LifecycleUtils.observe(it, this, MenuCartEventObserver(this, 3))
        }
        viewModel?.getRefreshEvent()?.let {
            LifecycleUtils.observe(it, this, MenuCartStateObserver(this, 1))
        }
        viewModel?.getPromoEvent()?.let {
            LifecycleUtils.observe(it, this, MenuCartStateObserver(this, 0))
        }
        viewModel?.getCartStateLiveData()?.let {
            LifecycleUtils.observe(it, this, MenuCartResultObserver(this, 0))
        }
        viewModel?.getMenuCartRepository()?.menuCartLiveData?.let {
            LifecycleUtils.observe(it, this, MenuCartResultObserver(this, 2))
        }
    }

    /**
     * Resolves shared objects for fragments by class. isAssignableFrom matches the class itself or
     * any supertype, so branches are tried in order; e.g. asking for Any returns the view model
     * from the first branch. The model key is used only as an Int res id for repository lookups.
     */
    override fun <T> get(clazz: Class<T>, modelKey: Any?): T? {
        return (when {
            clazz.isAssignableFrom(MenuCartViewModel::class.java) -> viewModel
            // Always returns null for the action handler type, even though this activity
            // implements that interface.
            clazz.isAssignableFrom(MenuCartActionHandler::class.java) -> null
            clazz.isAssignableFrom(kotlinx.coroutines.CoroutineScope::class.java) -> viewModel?.getScope()
            clazz.isAssignableFrom(MenuCartRepository::class.java) -> findMenuCartRepository(modelKey as? Int)
            clazz.isAssignableFrom(CartRecommendationRepository::class.java) -> findCartRecommendationRepository(modelKey as? Int)
            clazz.isAssignableFrom(MenuItemsViewModel::class.java) -> findMenuFragment()?.get(clazz)
            clazz.isAssignableFrom(MenuViewModel::class.java) -> findMenuFragment()?.get(clazz)
            clazz.isAssignableFrom(MenuItemHelper::class.java) -> findMenuFragment()?.get(clazz)
            clazz.isAssignableFrom(SharedCartRepository::class.java) -> SharedCartRepository.getInstance()
            clazz.isAssignableFrom(MenuSearchRepository::class.java) -> findMenuFragment()?.get(clazz)
            // Returns the raw init model, whatever its actual class, then the unchecked cast hands
            // it back as the requested type.
            clazz.isAssignableFrom(MenuCartInitModel::class.java) -> initModel
            else -> null
        }) as T?
    }
}
