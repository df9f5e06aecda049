/*
 * Drives a restaurant menu page. The constructor's init block observes the repository's menu info
 * for the life of the view model. Each successful load is stored in menuInfo, and onMenuLoaded
 * turns it into published colours, names, a default tab, curated rows and cart totals. Search
 * text, applied filters and the chosen tab live in filterHelper and currentTabId, and every change
 * to them calls curate again to rebuild the shown rows. Cart changes from steppers, sheets and
 * order items mostly go through setQuantity, which writes to the repository and then refreshes the
 * affected rows and the cart totals.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.BottomButtons
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.MenuColorConfig
import com.library.zomato.ordering.data.MenuCombosData
import com.library.zomato.ordering.data.MenuStoriesData
import com.library.zomato.ordering.data.OfferItemSelectionSheetModel
import com.library.zomato.ordering.data.OpenAddOnRecommendationModel
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.RecommendationsUpdateData
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.data.ShowSimilarResMenuConfig
import com.library.zomato.ordering.data.ShowToolTipData
import com.library.zomato.ordering.data.SimilarCartEventData
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.ZMenuTab
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.fab.MenuFabButtonData
import com.library.zomato.ordering.menucart.filter.MenuFilterCallback
import com.library.zomato.ordering.menucart.filter.MenuFilterParams
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.gold.data.GoldUnlockPopupData
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.gold.views.GoldPlanInteraction
import com.library.zomato.ordering.menucart.helpers.MenuDataCurator
import com.library.zomato.ordering.menucart.helpers.MenuOfflineSearchConfig
import com.library.zomato.ordering.menucart.helpers.OfflineSearchHelper
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel
import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData
import com.library.zomato.ordering.menucart.models.MenuSearchScrollToAction
import com.library.zomato.ordering.menucart.models.MenuTabsLayoutUiData
import com.library.zomato.ordering.menucart.repo.MenuCartView
import com.library.zomato.ordering.menucart.rv.MenuSubcategoryRailData
import com.library.zomato.ordering.menucart.rv.data.DynamicCartCategoryData
import com.library.zomato.ordering.menucart.rv.data.FavoriteCategoryData
import com.library.zomato.ordering.menucart.rv.data.MenuCategoryHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuFabData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.menucart.rv.data.StepperPayload
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.BaseQuickNavStripData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.QuickNavOrderItemData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.V2QuickNavStripData
import com.library.zomato.ordering.menucart.rv.viewholders.DishTypeTagViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.FilterViewHolder
import com.library.zomato.ordering.menucart.tracking.FilterTrackingCallback
import com.library.zomato.ordering.menucart.views.MenuViewInteraction
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Callback
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.commons.common.CommonEventData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.action.SnippetStateStatusData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionType2Data
import com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.RatingSnippetType1State
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.TabSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.snippets.SnippetResponseData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.menucart.helpers.MenuFilterController
import com.library.zomato.ordering.menucart.models.CuratorModel
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder
import com.zomato.android.zcommons.filters.data.FilterObject.FilterItem
import com.zomato.ui.lib.data.action.OfferItemSelectionSheetData
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import com.library.zomato.jumbo2.Jumbo
import org.json.JSONObject

/**
 * The menu page's view model: it loads the restaurant's menu through [menuRepository], curates it into rows
 * with [menuDataCurator], keeps the search, filter and tab state of the page, and hands what the user adds to
 * or removes from the cart to the repository, which holds the cart.
 */
class MenuFragmentViewModelImpl(
    private val resId: String?,
    override val menuRepository: MenuCartView,
    override val menuDataCurator: MenuDataCurator,
    override val orderType: String = "delivery",
    override val pageSource: String? = null,
) : ViewModel(), MenuViewModel, MenuItemViewHolder.Interaction, MenuFilterCallback by MenuFilterController(menuDataCurator, menuRepository) {

    /** Extra information of an item update, as the update's dispatcher posts it. */
    val additionalInfoLiveData: MutableLiveData<Any?> = MutableLiveData()

    // The streams the screen observes
    override val customisationEvent: MutableLiveData<CommonEventData<CustomizationHelperData>> = MutableLiveData()
    override val menuTabsLayoutEvent: MutableLiveData<CommonEventData<MenuTabsLayoutUiData>> = MutableLiveData()
    override val bottomSearchBarData: MutableLiveData<MenuOfflineSearchConfig.BottomSearchBarData> = MutableLiveData()
    override val fabListLiveData: MutableLiveData<Pair<MenuFab.FabListData, String>> = MutableLiveData()
    override val emptyState: MutableLiveData<Boolean> = MutableLiveData()
    override val positionEvent: MutableLiveData<Pair<Int, String>> = MutableLiveData()
    /**
     * Streams typed as Void, such as this one, are posted with null, so observers react to the
     * post itself rather than to a value.
     */
    override val showSheetEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    override val currentCategory: MutableLiveData<ZMenuCategory> = MutableLiveData()
    override val customisationResult: MutableLiveData<CommonEventData<CustomizationHelperData>> = MutableLiveData()
    override val headerText: MutableLiveData<String> = MutableLiveData()
    override val dismissEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    /**
     * Set by onItemUpdated with the dish's id and whether its stepper may add one more.
     */
    override val stepperPayload: MutableLiveData<StepperPayload> = MutableLiveData()
    override val offerSnackBarEvent: MutableLiveData<Pair<ActionItemData, OfferSnackBarData?>> = MutableLiveData()
    override val offerSnackBar: MutableLiveData<OfferSnackBarData> = MutableLiveData()
    override val buttonData: MutableLiveData<ButtonData> = MutableLiveData()
    override val progressVisibility: MutableLiveData<Boolean> = MutableLiveData()
    override val goldActionEvent: MutableLiveData<CommonEventData<GoldActionWithTrackingData>> = MutableLiveData()
    override val alertPopupEvent: MutableLiveData<CommonEventData<CustomAlertPopupData>> = MutableLiveData()
    override val scheduleSelectorEvent: MutableLiveData<Pair<OrderScheduleSelectorFragment.InitModel, OrderScheduleSelectorFragment.ScheduleSelectionListener>> = MutableLiveData()
    override val customisationStateLive: MutableLiveData<CommonEventData<CustomizationHelperData>> = MutableLiveData()
    override val quantityEvent: MutableLiveData<CommonEventData<Int>> = MutableLiveData()
    override val errorEvent: MutableLiveData<CommonEventData<String>> = MutableLiveData()
    override val navigationEvent: MutableLiveData<Void> = MutableLiveData()
    override val similarResConfig: MutableLiveData<ShowSimilarResMenuConfig> = MutableLiveData()
    /**
     * Posted only by resetCart, after every cart entry has been removed and the totals refreshed.
     */
    override val clearEvent: MutableLiveData<Void> = MutableLiveData()
    override val selectedItem: MutableLiveData<MenuItemData> = MutableLiveData()
    /**
     * Receives the rows that pass canShowItem at the end of each curate call; it holds the same
     * elements as currentItems at that moment.
     */
    override val itemsLiveData: MutableLiveData<ArrayList<UniversalRvData>> = MutableLiveData()
    override val singleItemEvent: MutableLiveData<UniversalRvData> = MutableLiveData()
    override val recommendationsUpdate: MutableLiveData<RecommendationsUpdateData> = MutableLiveData()
    override val selectedFabListData: MutableLiveData<Pair<MenuFab.FabListData, String>> = MutableLiveData()
    override val customisationBanner: MutableLiveData<CommonEventData<CustomizationHelperData>> = MutableLiveData()
    override val showLoaderEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    override val restaurantEvent: MutableLiveData<CommonEventData<Restaurant>> = MutableLiveData()
    override val openCartEvent: MutableLiveData<Void> = MutableLiveData()
    override val checkoutButton: MutableLiveData<MenuCheckoutButtonData> = MutableLiveData()
    override val headerVisibility: MutableLiveData<Boolean> = MutableLiveData()
    override val headerItem: MutableLiveData<UniversalRvData> = MutableLiveData()
    override val fabButton: MutableLiveData<MenuFabButtonData> = MutableLiveData()

    private val showFabTourLD: MutableLiveData<Boolean> = MutableLiveData()

    override fun getShowFabTourLD(): MutableLiveData<Boolean> = showFabTourLD
    override val customisationUpdates: MutableLiveData<CommonEventData<CustomizationHelperData>> = MutableLiveData()
    /**
     * Holds the cart total computed from cartCount on each onCartUpdated call, alongside
     * quantityEvent.
     */
    override val cartItemCount2: MutableLiveData<Int> = MutableLiveData()
    override val searchQueryEvent: MutableLiveData<CommonEventData<String>> = MutableLiveData()
    override val promoEvent: MutableLiveData<Pair<String, String>> = MutableLiveData()

    /**
     * Only readable from outside through getSendItemIdForRecommendedDishes, which exposes it as a
     * read-only LiveData.
     */
    private val sendItemIdForRecommendedDishes: MutableLiveData<Pair<String, String>> = MutableLiveData()

    override fun getSendItemIdForRecommendedDishes(): LiveData<Pair<String, String>> = sendItemIdForRecommendedDishes
    override val linkedDishInfo: MutableLiveData<AddedLinkedDishInfoModel> = MutableLiveData()
    override val goldElement: MutableLiveData<GoldElementData> = MutableLiveData()
    override val scrollToTopEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    override val refreshing: MutableLiveData<Boolean> = MutableLiveData()
    override val visibilityEvent: MutableLiveData<Pair<Boolean, String>> = MutableLiveData()
    override val similarCartEvent: MutableLiveData<SimilarCartEventData> = MutableLiveData()
    override val alertAction: MutableLiveData<AlertActionData> = MutableLiveData()
    override val titleTextData: MutableLiveData<TextData> = MutableLiveData()
    override val promoDetailsEvent: MutableLiveData<CommonEventData<PromoDetailsFragment.InitModel>> = MutableLiveData()
    override val customisationUpdate: MutableLiveData<CommonEventData<CustomizationHelperData>> = MutableLiveData()
    override val menuLiveData: MutableLiveData<ZMenu> = MutableLiveData()
    override val closeEvent: MutableLiveData<Void> = MutableLiveData()
    override val subtitleEvent: MutableLiveData<Pair<String, String>> = MutableLiveData()
    override val actionEvent: MutableLiveData<ActionData> = MutableLiveData()
    override val storiesLiveData: MutableLiveData<MenuStoriesData> = MutableLiveData()
    override val cartLoadingState: MutableLiveData<Boolean> = MutableLiveData()
    override val maxQuantityAllowedEvent: MutableLiveData<MenuItemMaxQuantityAllowedPayload> = MutableLiveData()
    override val goldUnlockEvent: MutableLiveData<CommonEventData<GoldUnlockPopupData>> = MutableLiveData()
    override val refreshEvent: MutableLiveData<Void> = MutableLiveData()
    override val resetScrollEvent: MutableLiveData<Void> = MutableLiveData()
    override val resourceStatusEvent: MutableLiveData<CommonEventData<Resource.Status>> = MutableLiveData()
    override val subheaderText: MutableLiveData<String> = MutableLiveData()
    override val hideKeyboardEvent: MutableLiveData<Void> = MutableLiveData()
    override val addOrRemoveItemFromFavCategory: MutableLiveData<FavoriteCategoryData> = MutableLiveData()
    override val bottomButtonLD: MutableLiveData<BottomButtons> = MutableLiveData()
    override val loadCachedCart: MutableLiveData<CommonEventData<Void>> = MutableLiveData()
    override val openIndividualPhotoEvent: MutableLiveData<CommonEventData<Bundle>> = MutableLiveData()
    override val overlayLD: MutableLiveData<NitroOverlayData> = MutableLiveData()
    override val searchBarData: MutableLiveData<SearchBarData> = MutableLiveData()
    override val toastEvent: MutableLiveData<CommonEventData<String>> = MutableLiveData()
    override val updateItemEvent: MutableLiveData<Any> = MutableLiveData()
    override val updateMenuCheckoutLD: MutableLiveData<Boolean> = MutableLiveData()
    override val retryEvent: MutableLiveData<CommonEventData<Void>> = MutableLiveData()
    override val animationEvent: SingleLiveEvent<AnimationData> = SingleLiveEvent()
    override val restaurantPairEvent: MutableLiveData<CommonEventData<Pair<String, Restaurant>>> = MutableLiveData()
    override val searchBottomSheetColorConfig: MutableLiveData<SearchBottomSheetColorConfig> = MutableLiveData()
    override val displayName: MutableLiveData<String> = MutableLiveData()
    override val actionItemEvent: MutableLiveData<CommonEventData<ActionItemData>> = MutableLiveData()
    /**
     * Shared by bottom sheets, the first blocker and snippet states, so its observers tell them
     * apart by type.
     */
    override val rawLiveData: MutableLiveData<Any> = MutableLiveData()
    override val fabData: MutableLiveData<MenuFabData> = MutableLiveData()
    override val toolTipData: MutableLiveData<ShowToolTipData> = MutableLiveData()
    override val showCartEvent: MutableLiveData<Void> = MutableLiveData()
    /**
     * Receives every row the curator built, before tab and search filtering, as a list separate
     * from the filtered one.
     */
    override val unfilteredLiveData: MutableLiveData<Any> = MutableLiveData()
    override val searchModeLiveData: MutableLiveData<Boolean> = MutableLiveData()
    override val linkedDishAddedEvent: MutableLiveData<AddedLinkedDishInfoModel> = MutableLiveData()
    override val combosLiveData: MutableLiveData<MenuCombosData> = MutableLiveData()
    override val searchVisibility: MutableLiveData<Boolean> = MutableLiveData()
    override val openCustomisationEvent: MutableLiveData<CommonEventData<CustomizationHelperData>> = MutableLiveData()
    override val menuColors: MutableLiveData<MenuColorConfig> = MutableLiveData()
    override val videoPlaybackEvent: MutableLiveData<CommonEventData<Pair<BaseVideoData, PlaybackInfo>>> = MutableLiveData()
    override val ratingSnippetLiveData: MutableLiveData<RatingSnippetType1State> = MutableLiveData()
    override val viewEvent: MutableLiveData<Pair<String, View>> = MutableLiveData()
    override val editCustomisationEvent: MutableLiveData<CommonEventData<CustomizationHelperData>> = MutableLiveData()
    override val dynamicCartCategory: MutableLiveData<DynamicCartCategoryData> = MutableLiveData()
    override val bottomSheetVisibility: MutableLiveData<Boolean> = MutableLiveData()
    override val goldPlanEvent: MutableLiveData<CommonEventData<GoldPlanBottomSheetFragment.InitModel>> = MutableLiveData()
    override val snippetResponse: MutableLiveData<SnippetResponseData> = MutableLiveData()
    override val quickNavStrip: MutableLiveData<BaseQuickNavStripData> = MutableLiveData()

    /**
     * Set only by menuInfoObserver on success and null until then; while it is null, curate and
     * onMenuLoaded do nothing and canShowItem applies no tab limit.
     */
    private var menuInfo: ZMenuInfo? = null
    /**
     * Mirrors searchModeLiveData; setSearchMode writes both, so isSearchOpen answers without
     * reading the LiveData.
     */
    private var searchOpen = false
    private var isItemSearch = false
    /**
     * Written by setSticky; headerVisibility always gets the opposite value.
     */
    private var sticky = false
    /**
     * Set by setVisible and set back to true when the cart closes.
     */
    private var pageVisible = true
    /**
     * Null until onMenuLoaded picks the first tab. It limits rows in canShowItem and is sent with
     * visibility events.
     */
    private var currentTabId: String? = null
    /**
     * Read by isCartLocked, isCheckoutEnabled, isCheckoutPending and isPaymentPending; while it is
     * true, checkout stays disabled even with items in the cart.
     */
    private var paymentPending = false
    /**
     * Holds the application context taken in onAttachContext rather than the one passed in, so the
     * view model does not keep the caller's Activity reachable.
     */
    private var context: Context? = null
    /**
     * The flow mirror of the loading flag; setLoading writes it together with the two loader
     * LiveData, and isLoading reads it.
     */
    private val loadingState = MutableStateFlow(false)
    /**
     * With no replay, tryEmit drops a value when nobody is collecting. With collectors present, up
     * to 16 values wait for a slow collector; beyond that, tryEmit returns false and that action
     * is lost.
     */
    private val actions = MutableSharedFlow<ActionItemData>(extraBufferCapacity = 16)
    /**
     * Ids of dish rows now on screen: onItemViewed adds one and onMenuItemExitedFromViewPort
     * removes it. Being a set, a dish viewed twice is held once.
     */
    private val viewedItemIds = HashSet<String>()

    /**
     * Every status is reported through resourceStatusEvent first, before the branch that handles
     * it.
     */
    private val menuInfoObserver = Observer<Resource<ZMenuInfo>> { resource ->
        resourceStatusEvent.value = CommonEventData(resource.status)
        // A LOADING status shows the loader, ERROR hides it and posts the message, and SUCCESS
        // stores the data and builds the page.
        when (resource.status) {
            Resource.Status.LOADING -> setLoading(true)
            Resource.Status.ERROR -> {
                setLoading(false)
                // A null message is posted as an empty string, so observers always receive a
                // String.
                errorEvent.value = CommonEventData(resource.message.orEmpty())
            }
            Resource.Status.SUCCESS -> {
                // When a successful resource carries no data, menuInfo becomes null and
                // onMenuLoaded returns at once, leaving the loader as it was.
                menuInfo = resource.data
                onMenuLoaded()
            }
        }
    }

    /**
     * The observer was attached with observeForever, which has no lifecycle owner, so it has to be
     * removed here; otherwise the repository's LiveData would keep this view model reachable and
     * keep calling it after it is cleared.
     */
    override fun onCleared() {
        menuRepository.getMenuInfo().removeObserver(menuInfoObserver)
        super.onCleared()
    }

    /**
     * Holds the search string and the applied filter ids. It is replaced with modified copies
     * rather than changed in place, and the private setter lets only this class replace it.
     */
    override var filterHelper: MenuFilterParams = MenuFilterParams()
        private set

    /**
     * No tracking callback is supplied, and trackingHelperV2 returns this same null.
     */
    override val trackingHelper: FilterTrackingCallback? = null
    override val trackingHelperV2: FilterTrackingCallback? get() = trackingHelper
    override val isCartLocked: Boolean get() = paymentPending
    /**
     * Checkout needs at least one item in the repository's cart and no pending payment.
     */
    override val isCheckoutEnabled: Boolean get() = hasCartItems() && !paymentPending
    override val isAddOnsVisible: Boolean get() = menuRepository.getIsRecommendationVisible()
    override val loadingStateFlow: kotlinx.coroutines.flow.StateFlow<Boolean> get() = loadingState
    override var bookmarkState: Boolean? = null
        private set
    /**
     * Sums the quantity of every entry in every list of the repository's selected items; for
     * example, lists [2] and [1, 3] give 6. It never returns null, because sumOf over an empty map
     * gives 0.
     */
    override val cartCount: Int? get() = menuRepository.selectedItems.values.sumOf { items -> items.sumOf { it.quantity } }
    /**
     * The rows on screen, rebuilt by each curate call. The positions given to onStepperChanged and
     * onQuantityChanged index into this list, so they only match rows from the list last posted to
     * itemsLiveData.
     */
    override val currentItems: ArrayList<UniversalRvData> = ArrayList()
    /**
     * indexOfFirst gives -1 for an unknown tab and takeIf turns that into null; the value is also
     * null before the menu loads.
     */
    override val selectedTabPosition: Int?
        get() = menuInfo?.menuTabs?.indexOfFirst { it.id == currentTabId }?.takeIf { it >= 0 }
    /**
     * Uses the repository's currency code first, then the menu's, and an empty string when neither
     * is known.
     */
    override val cartCurrency: String get() = menuRepository.getCurrencyCode() ?: menuInfo?.currency.orEmpty()
    override val selectedItems: HashSet<MenuItemData> = HashSet()
    /**
     * Pairs the ids of all menu categories with the first header row on screen, or with a new
     * empty MenuHeaderData when no header is shown.
     */
    override val categoryIdsWithHeader: Pair<List<String>, UniversalRvData>
        get() = Pair(
            menuRepository.getMenu()?.categories?.map { it.id }.orEmpty(),
            currentItems.firstOrNull { it is MenuHeaderData } ?: MenuHeaderData()
        )
    /**
     * Exposes the action flow read-only, so outside code can collect actions but not emit them.
     */
    override val actionFlow: kotlinx.coroutines.flow.SharedFlow<ActionItemData> get() = actions
    /**
     * Built anew on each read; the item id is null when no dish has been selected.
     */
    override val addOnRecommendation: OpenAddOnRecommendationModel
        get() = OpenAddOnRecommendationModel(menuRepository.resId, selectedItem.value?.id)
    /**
     * A conflated channel keeps only the latest unreceived value, so trySend never fails for lack
     * of room and a newer rail click replaces one not yet received.
     */
    override val subcategoryRailChannel: Channel<MenuSubcategoryRailData> = Channel(Channel.CONFLATED)
    override val restaurantName: String get() = menuRepository.getRestaurantName().orEmpty()

    // Loading and curating the menu

    override fun reloadMenu(resetAbTestFlag: Boolean, enforceProgressBar: Boolean) {
        // The loader appears only when forced or when no rows are shown yet, so a background
        // reload keeps the current rows without a spinner.
        if (enforceProgressBar || currentItems.isEmpty()) setLoading(true)
        // The restaurant id is set again before every refresh. The result arrives through
        // menuInfoObserver, not as a return value.
        menuRepository.setRestaurantId(resId)
        menuRepository.refreshMenu(null)
    }

    /**
     * A plain refresh that shows the loader only when the page is still empty.
     */
    override fun refreshMenu() = reloadMenu(resetAbTestFlag = false)

    /**
     * A pull to refresh always shows the loader.
     */
    override fun onRefresh() = reloadMenu(resetAbTestFlag = false, enforceProgressBar = true)

    override fun onRetryClicked() {
        // No Void instance exists, so a null-carrying event is built as Void? and cast; the cast
        // is unchecked because generic types are erased at runtime.
        @Suppress("UNCHECKED_CAST")
        retryEvent.value = CommonEventData<Void?>(null) as CommonEventData<Void>
        reloadMenu(enforceProgressBar = true)
    }

    /**
     * Hands the page data straight to the repository, without showing the loader.
     */
    override fun showRefreshPage(data: MenuRefreshPageData?) {
        menuRepository.refreshMenu(data)
    }

    override fun onMenuLoaded() {
        // Nothing is built until a menu has been stored.
        val info = menuInfo ?: return
        menuRepository.getMenu()?.let { menuLiveData.value = it }
        info.menuColorConfig?.let { menuColors.value = it }
        displayName.value = restaurantName
        headerText.value = restaurantName
        // Only the first load picks the first tab; later reloads keep the tab the user chose.
        if (currentTabId == null) currentTabId = info.menuTabs?.firstOrNull()?.id
        // Rows are posted before the loader hides, so the page does not flash an empty state.
        curate()
        setLoading(false)
        // Cart totals are posted again so the counts match the repository's cart after a reload.
        onCartUpdated()
    }

    /** Builds the menu's rows and its floating button's sections again from the loaded menu, the search text and the applied filters. */
    private fun curate() {
        val info = menuInfo ?: return
        // The curator returns the rows and the sections for the floating button; the current
        // filterHelper is passed in, so applied filters shape what it builds.
        val (built, sections) = menuDataCurator.buildFabAndRvData(CuratorModel(info), null, null, null, false, "menu", filterHelper, true, null)
        fabData.value = MenuFabData(sections)
        // A copy of the built rows, so the retainAll below does not change the list posted as
        // unfiltered.
        val rows = ArrayList(built)
        unfilteredLiveData.value = ArrayList(built)
        // currentItems holds all built rows while filtering runs, because canShowItem looks up a
        // dish's category through categoryIdOf, which hands currentItems to the repository. The
        // lookup therefore sees the new rows rather than the previous screen's rows.
        currentItems.clear()
        currentItems.addAll(built)
        // Keeps headers and every dish that passes the tab and search checks.
        rows.retainAll { canShowItem(it) }
        // Only after filtering is currentItems narrowed to the rows actually shown.
        currentItems.clear()
        currentItems.addAll(rows)
        itemsLiveData.value = rows
        // Set to true when no row survives, for example when the search text matches no dish and
        // no other rows were built.
        emptyState.value = rows.isEmpty()
    }

    override fun canShowItem(item: UniversalRvData): Boolean {
        // Rows other than dishes, such as headers, are always kept.
        if (item !is MenuItemData) return true
        // No tab selected, or a tab without category ids, means no limit by tab.
        val tabCategories = menuInfo?.menuTabs?.firstOrNull { it.id == currentTabId }?.categoryIds
        // For example, when the current tab lists categories [c1], a dish whose category is c2 is
        // hidden.
        if (tabCategories != null && categoryIdOf(item.id) !in tabCategories) return false
        // Search text comes from filterHelper, so every curate call applies the latest text.
        val query = filterHelper.searchString
        // query!! is reached only when the curator reports the query as not empty; in that case
        // the curator's match test decides.
        return menuDataCurator.isSearchQueryEmpty(query) || menuDataCurator.isRvDataMatching(query!!, item)
    }

    /**
     * Writes the same flag to the flow and to both loader streams, so flow and LiveData observers
     * stay in step.
     */
    override fun setLoading(loading: Boolean) {
        loadingState.value = loading
        progressVisibility.value = loading
        showLoaderEvent.value = loading
    }

    override fun isLoading(): Boolean = loadingState.value

    /**
     * Clears the in-memory lists without posting anything, so the screen keeps its last rows until
     * the next curate call.
     */
    override fun clearCache() {
        currentItems.clear()
        selectedItems.clear()
        viewedItemIds.clear()
    }

    /**
     * Drops the selection, starts from fresh filter params with no search text or filters, closes
     * search, and then rebuilds the rows.
     */
    override fun resetState() {
        clearSelection()
        filterHelper = MenuFilterParams()
        searchOpen = false
        searchModeLiveData.value = false
        curate()
    }

    // The cart

    private fun categoryIdOf(itemId: String): String =
        menuRepository.getCategoryIdForItem(itemId, currentItems).orEmpty()

    /**
     * The common cart write path. A quantity of zero or less removes the dish; any other quantity
     * is stored under the dish's category.
     */
    private fun setQuantity(itemId: String, quantity: Int) {
        if (quantity <= 0) menuRepository.removeItemById(itemId)
        else menuRepository.updateItemQuantity(quantity, categoryIdOf(itemId), itemId)
        // The rows are told a quantity clamped at 0; for example, removing 3 from 1 gives -2,
        // which removes the dish and shows 0.
        onItemUpdated(quantity.coerceAtLeast(0), itemId)
        // Cart totals are refreshed after each change.
        onCartUpdated()
    }

    override fun addItem(menuItem: MenuItemData, orderItem: OrderItem?, quantity: Int, source: String) {
        // Adds at least one: a quantity of 0 or less counts as 1. For example, 2 in the cart with
        // quantity 3 gives 5.
        setQuantity(menuItem.id, menuRepository.getItemQuantity(menuItem.id) + quantity.coerceAtLeast(1))
    }

    override fun removeItem(menuItem: MenuItemData, quantity: Int, source: String) {
        // Subtracts at least one. For example, 2 in the cart minus 5 gives -3, which setQuantity
        // turns into a removal.
        setQuantity(menuItem.id, menuRepository.getItemQuantity(menuItem.id) - quantity.coerceAtLeast(1))
    }

    override fun addCustomisedItemWithOptions(menuItem: MenuItemData, orderItem: OrderItem?, itemId: String?, changesAllowed: Boolean, quantity: Int, additionalData: String?, isEligibleForKliving: Boolean, isBxGy: Boolean, addOnId: String?, qtyInBxGy: Int?) {
        // An explicit item id takes precedence over the dish's own id.
        val id = itemId ?: menuItem.id
        // A customisable dish with no existing order item opens its customisation sheet when
        // changes are allowed, instead of being added straight away.
        if (menuItem.customizable && orderItem == null && changesAllowed) {
            openCustomisationEvent.value = CommonEventData(CustomizationHelperData(id, categoryIdOf(id), menuItem.menuName, initData = additionalData))
        } else {
            // A quantity given for the BxGy case is added as it is; otherwise at least one is
            // added.
            setQuantity(id, menuRepository.getItemQuantity(id) + (qtyInBxGy ?: quantity.coerceAtLeast(1)))
        }
    }

    override fun updateItemQuantity(data: MenuItemData?, menuItem: ZMenuItem?, position: Int, quantity: Int, addNext: Boolean) {
        // Sets the absolute quantity rather than adding to it. The row's id is preferred, and the
        // call returns when both ids are null.
        val id = data?.id ?: menuItem?.id ?: return
        setQuantity(id, quantity)
    }

    override fun onStepperChanged(position: Int, event: String?) {
        // An out-of-range position or a row that is not a dish is ignored.
        val item = currentItems.getOrNull(position) as? MenuItemData ?: return
        // Only the add and remove events change the cart; any other event does nothing.
        when (event) {
            "add" -> addItem(item, null, 1, "stepper")
            "remove" -> removeItem(item, 1, "stepper")
        }
    }

    // A dish row's stepper: a customisable dish opens its customisation, any other is added at once.
    override fun onStepperIncreased(itemData: MenuItemData) =
        addCustomisedItemWithOptions(itemData, itemId = null, changesAllowed = true, quantity = 1)

    /**
     * Removes one from the cart.
     */
    override fun onStepperDecreased(itemData: MenuItemData) = removeItem(itemData, 1, "menu")

    /** A step the stepper refused (the dish's limit): the row shows the cart's count and limit again. */
    override fun onStepperIncrementFail(itemData: MenuItemData) = onItemUpdated(menuRepository.getItemQuantity(itemData.id), itemData.id)

    /**
     * The first value of the payload is a row position in currentItems; the second is true to add
     * one and false to remove one.
     */
    override fun onQuantityChanged(payload: Pair<Int, Boolean>) {
        val item = currentItems.getOrNull(payload.first) as? MenuItemData ?: return
        if (payload.second) addItem(item, null, 1, "stepper") else removeItem(item, 1, "stepper")
    }

    /**
     * Setting the quantity to zero removes the whole dish, whatever its count.
     */
    override fun onRemoveRequested(itemId: String) = setQuantity(itemId, 0)

    override fun decrementOrderItem(item: OrderItem?) {
        // An order item with no item is ignored.
        val id = item?.item_id ?: return
        // One less; at a quantity of 1 this removes the dish.
        setQuantity(id, menuRepository.getItemQuantity(id) - 1)
    }

    override fun updateItemInCart(cartItemId: String, data: MenuItemData?) {
        // Uses the row's count when given; otherwise it re-posts the cart's current quantity,
        // which only re-syncs the rows.
        setQuantity(cartItemId, data?.count ?: menuRepository.getItemQuantity(cartItemId))
    }

    /**
     * Opens the customisation sheet for editing, with the existing order item preselected.
     */
    override fun onItemEdited(data: MenuItemData, container: OrderItem?) {
        editCustomisationEvent.value = CommonEventData(CustomizationHelperData(data.id, categoryIdOf(data.id), data.menuName, preselectedOrderItem = container))
    }

    override fun updateOrderItems(items: List<OrderItem>?) {
        // Writes each order item straight to the repository without refreshing rows, so only the
        // cart totals below are posted; a null list changes nothing in the cart.
        items?.forEach { menuRepository.updateItemQuantity(it.quantity, categoryIdOf(it.item_id), it.item_id) }
        onCartUpdated()
    }

    override fun onItemUpdated(quantity: Int, id: String?) {
        // Every shown row with this id gets the new count and is posted on its own, so the list is
        // not rebuilt.
        currentItems.filterIsInstance<MenuItemData>().filter { it.id == id }.forEach {
            it.count = quantity
            singleItemEvent.value = it
        }
        // A dish's cart entry carries its limit (0: none); at the limit its stepper stops adding.
        val max = menuRepository.selectedItems[id]?.firstOrNull()?.maxQuantity ?: 0
        // For example, with a limit of 3, a quantity of 2 can still add and a quantity of 3
        // cannot; a limit of 0 never blocks.
        val canAdd = max <= 0 || quantity < max
        stepperPayload.value = StepperPayload(id, canAdd)
        // The limit event is posted only when the dish has reached its limit.
        if (!canAdd) maxQuantityAllowedEvent.value = MenuItemMaxQuantityAllowedPayload(id, max)
    }

    override fun onCartUpdated() {
        // A null count is treated as 0.
        val count = cartCount ?: 0
        cartItemCount2.value = count
        quantityEvent.value = CommonEventData(count)
        // The checkout bar and the bottom sheet show only while the cart has at least one item.
        updateMenuCheckoutLD.value = count > 0
        bottomSheetVisibility.value = count > 0
    }

    override fun isCartEmpty(): Boolean = menuRepository.isCartEmpty()

    override fun hasCartItems(): Boolean = menuRepository.hasItemsInCart()

    /**
     * Asks the repository to refresh the cart, then posts the totals it holds at once.
     */
    override fun reloadCart() {
        menuRepository.refreshCart()
        onCartUpdated()
    }

    override fun resetCart() {
        // The keys are copied into a list before any removal, so removing entries does not change
        // the collection being iterated.
        menuRepository.selectedItems.keys.toList().forEach { menuRepository.removeItemById(it) }
        onCartUpdated()
        // clearEvent is posted only after every entry has been removed and the totals are zero.
        clearEvent.value = null
    }

    override fun toCartItemData(orderItem: OrderItem): CartOrderItemData = CartOrderItemData(orderItem)

    /**
     * A tap while checkout is disabled does nothing.
     */
    override fun onCheckoutClicked() {
        if (isCheckoutEnabled) openCartEvent.value = null
    }

    /**
     * Marks the page as visible again and re-posts the totals, which the cart may have changed.
     */
    override fun onCartClosed() {
        pageVisible = true
        onCartUpdated()
    }

    override fun onItemDeleted() = onCartUpdated()

    /**
     * True only while a payment is pending and the cart still has items.
     */
    override fun isCheckoutPending(): Boolean = paymentPending && hasCartItems()

    override fun isPaymentPending(): Boolean = paymentPending

    override fun removeCoupon(couponCode: String?) {
        // A null coupon code is sent as an empty string, tagged "remove", before the cart is
        // reloaded.
        promoEvent.value = Pair(couponCode.orEmpty(), "remove")
        reloadCart()
    }

    /**
     * A BxGy check simply reloads the cart.
     */
    override fun checkForBxGyAutoAddition() = reloadCart()

    /**
     * Eligibility here is the same as being logged in.
     */
    override fun isUserEligibleForKliving(): Boolean = menuRepository.getIsLoggedIn()

    /**
     * Compares the order type exactly, so the default "delivery" is neither scheduled nor dine-in.
     */
    override fun isScheduledOrder(): Boolean = orderType == "scheduled"

    override fun isDineIn(): Boolean = orderType == "dine_in"

    // Search

    override fun setSearchState(searchItem: String?, searchOpened: Boolean, isItemSearch: Boolean) {
        // Stores the search kind, then sets the mode before the text, so mode observers hear the
        // change before curate posts the rows.
        this.isItemSearch = isItemSearch
        setSearchMode(searchOpened)
        setSearchText(searchItem)
    }

    override fun setSearchText(text: String?) {
        // A null text clears the search. Each call rebuilds the rows, so every keystroke that
        // reaches onTextChanged curates again.
        filterHelper = filterHelper.copy(searchString = text)
        // Observers receive an empty string in place of null.
        searchQueryEvent.value = CommonEventData(text.orEmpty())
        curate()
    }

    override fun onTextChanged(text: String) = setSearchText(text)

    override fun onSearchQueryChanged(query: String?) = setSearchText(query)

    /**
     * Submitting applies the text like typing does, and also asks the screen to hide the keyboard.
     */
    override fun onSearchSubmitted(query: String) {
        setSearchText(query)
        hideKeyboardEvent.value = null
    }

    override fun onSearchTextSubmitted(searchText: String) = onSearchSubmitted(searchText)

    override fun onSearchStarted() = setSearchMode(true)

    override fun onSearchBarClicked() = onSearchStarted()

    /**
     * Clearing sets the search text to null, so every row of the current tab shows again.
     */
    override fun onSearchCleared() = setSearchText(null)

    /**
     * Only toggles the mode; the rows are not rebuilt until the search text changes.
     */
    override fun setSearchMode(enabled: Boolean) {
        searchOpen = enabled
        searchModeLiveData.value = enabled
    }

    override fun isSearchOpen(): Boolean = searchOpen

    /**
     * Only posts visibility; search mode and text stay as they are.
     */
    override fun setSearchVisible(visible: Boolean) {
        searchVisibility.value = visible
    }

    /**
     * Leaving search closes it, clears the text, which rebuilds the rows, and then scrolls to the
     * top.
     */
    override fun onBackToMenu() {
        setSearchMode(false)
        onSearchCleared()
        scrollToTopEvent.value = null
    }

    /**
     * Closes search but keeps the search text, so the filtered rows stay, and resets the scroll.
     */
    override fun scrollToSearchResult(scrollToAction: MenuSearchScrollToAction?) {
        setSearchMode(false)
        resetScrollEvent.value = null
    }

    // Filters

    override fun hasFilters(): Boolean = filterHelper.appliedFilterIds.isNotEmpty()

    private fun toggleFilter(id: String?) {
        // A null filter id is ignored.
        id ?: return
        val ids = filterHelper.appliedFilterIds
        // Toggles membership; for example, applied [veg] with veg gives [], and with egg gives
        // [veg, egg].
        filterHelper = filterHelper.copy(appliedFilterIds = if (id in ids) ids - id else ids + id)
        setFilterApplied(resetFilter = false)
    }

    /**
     * resetFilter clears the applied ids and the repository's filters; otherwise the repository
     * keeps only the dishes that match.
     */
    override fun setFilterApplied(resetFilter: Boolean, ztsRedExpInFiltering: Boolean) {
        if (resetFilter) {
            filterHelper = filterHelper.copy(appliedFilterIds = emptyList())
            menuRepository.clearFilters()
        } else {
            val ids = filterHelper.appliedFilterIds
            // A dish passes when its tag slugs contain every applied id. For example, tags [veg,
            // spicy] pass [veg] but fail [veg, egg]; with no ids, all() is true, so every dish
            // passes.
            menuRepository.filterItems { item, _ -> ids.all { it in item.tagSlugs.orEmpty() } }
        }
        // Rows are rebuilt after either branch.
        curate()
    }

    override fun onFilterApplied(filterItem: String?) = toggleFilter(filterItem)

    override fun onFilterSelected(filterItem: FilterObject.FilterItem?) = toggleFilter(filterItem?.filterID)

    override fun onFilterV14Clicked(filterItem: FilterItem) = toggleFilter(filterItem.filterID)

    override fun onDishTagClicked(filterItem: FilterItem) = toggleFilter(filterItem.filterID)

    override fun onFilterChanged(item: FilterItem) = toggleFilter(item.filterID)

    override fun onFilterButtonClicked(state: FilterObject.FilterButtonState, clickAction: ActionItemData?) {
        clickAction?.let { handleActionItem(it) }
    }

    /**
     * The item id is preferred; the pill's id is used only when no item id is given.
     */
    override fun onPillSelected(pillId: String?, id: String?) = toggleFilter(id ?: pillId)

    override fun onPairSelected(data: Pair<String, String>) {
        subtitleEvent.value = data
    }

    /**
     * Derives the bookmark state from the selected filter count and reports whether it changed.
     */
    override fun checkAndUpdateBookmarkState(toggleData: ToggleButtonData?, selectedFilterCount: String): Boolean {
        // A count that does not parse counts as 0; for example, "2" gives true and "x" gives
        // false.
        val state = (selectedFilterCount.toIntOrNull() ?: 0) > 0
        // The first call always reports a change, because bookmarkState starts as null.
        val changed = bookmarkState != state
        bookmarkState = state
        return changed
    }

    // Tabs, categories and navigation

    override fun findTab(categoryId: String?): ZMenuTab? =
        menuInfo?.menuTabs?.firstOrNull { it.id == categoryId || it.categoryIds?.contains(categoryId) == true }

    /**
     * Null until the first menu load picks a tab.
     */
    override fun getCurrentTabId(): String? = currentTabId

    /**
     * Rows are rebuilt, limited to the new tab's categories; a null id removes the tab limit.
     */
    override fun onTabSelected(tabId: String?) {
        currentTabId = tabId
        curate()
    }

    /**
     * Only scrolls to the top; the tab itself is changed through onTabSelected.
     */
    override fun onTabSnippetClicked(data: BaseTabSnippet?, item: BaseTabSnippetItem?) {
        scrollToTopEvent.value = null
    }

    /**
     * A position beyond the repository menu's categories is ignored.
     */
    override fun onCategorySelected(position: Int) {
        menuRepository.getMenu()?.categories?.getOrNull(position)?.let { onCategoryChanged(it) }
    }

    /**
     * A null category is ignored.
     */
    override fun onCategoryChanged(category: ZMenuCategory?) {
        category ?: return
        currentCategory.value = category
        menuRepository.setCategoryId(category.id)
        // The index is -1 when the category is not in the repository's menu.
        positionEvent.value = Pair(getCategoryIndex(category), category.id)
    }

    /**
     * Returns -1 both when no menu is loaded and when the category is not found.
     */
    override fun getCategoryIndex(category: ZMenuCategory?): Int =
        menuRepository.getMenu()?.categories?.indexOfFirst { it.id == category?.id } ?: -1

    /**
     * An id matching no category does nothing.
     */
    override fun onSectionSelected(id: String) {
        menuRepository.getMenu()?.categories?.firstOrNull { it.id == id }?.let { onCategoryChanged(it) }
    }

    /**
     * A null header returns before the assignment, so the last header stays posted.
     */
    override fun onCategoryHeaderClicked(data: MenuCategoryHeaderData?) {
        headerItem.value = data ?: return
    }

    /**
     * The result of trySend is not checked; on a conflated channel it replaces any unreceived
     * rail.
     */
    override fun onSubcategoryRailClicked(data: MenuSubcategoryRailData) {
        subcategoryRailChannel.trySend(data)
    }

    /**
     * Only the strip is posted; the order item is not used here.
     */
    override fun onQuickNavItemClicked(stripData: V2QuickNavStripData?, orderItemData: QuickNavOrderItemData?) {
        stripData?.let { quickNavStrip.value = it }
    }

    override fun findPairForItem(catId: String?, existingItems: List<*>?): Pair<*, *>? {
        // Finds the first dish row whose category matches; a null list or no match gives -1.
        val index = existingItems?.indexOfFirst { it is MenuItemData && categoryIdOf(it.id) == catId } ?: -1
        // The index is non-negative only when the list was non-null, so the !! here is reached
        // only with a list.
        return if (index < 0) null else Pair(index, existingItems!![index])
    }

    override fun onCollapsibleToggled(collapsibleItemData: MenuCollapsibleItemData) {
        // The curator locates the collapsible row in the shown rows; a negative index posts
        // nothing.
        val index = menuDataCurator.getCollapsibleItemIndex(currentItems, collapsibleItemData)
        if (index >= 0) singleItemEvent.value = currentItems[index]
    }

    override fun onAddOnsCollapsed(data: AddOnsCollapsibleData) {
        singleItemEvent.value = data
    }

    override fun onAccordionClicked(position: Int, item: AccordionType2Data) {
        singleItemEvent.value = item
    }

    /**
     * Scrolling the menu hides any tooltip.
     */
    override fun onMenuScrolled() = hideTooltip()

    override fun hideTooltip() {
        toolTipData.value = null
    }

    /**
     * The header is hidden while the tab bar is sticky, and shown otherwise.
     */
    override fun setSticky(sticky: Boolean) {
        this.sticky = sticky
        headerVisibility.value = !sticky
    }

    /**
     * Posts the visibility with the current tab id, or an empty string when no tab is set.
     */
    override fun setVisible(visible: Boolean) {
        pageVisible = visible
        visibilityEvent.value = Pair(visible, currentTabId.orEmpty())
    }

    override fun onScreenResumed() = setVisible(true)

    override fun onScreenPaused() = setVisible(false)

    /**
     * Marks the page as hidden before the close event, so observers of visibility hear it first.
     */
    override fun onMenuExit() {
        setVisible(false)
        closeEvent.value = null
    }

    override fun onAttachContext(context: Context) {
        // Only the application context is kept.
        this.context = context.applicationContext
    }

    // Fabs, stories, combos and sheets

    override fun showFabTabs(tabData: List<MenuFab.FabListData>, selectedTabId: String?, sticky: Boolean, bookmarkTab: TabSnippetType5Data?, tabSnippetType7Data: TabSnippetType7Data?) {
        // Selects the tab whose id matches, else the first one; an empty list returns before the
        // sticky state is touched.
        val selected = tabData.firstOrNull { it.id == selectedTabId } ?: tabData.firstOrNull() ?: return
        setSticky(sticky)
        fabListLiveData.value = Pair(selected, selectedTabId.orEmpty())
    }

    /**
     * Posts the tapped entry with its position as text, then jumps to the category with the
     * entry's id.
     */
    override fun onFabClicked(fabItemData: MenuFab.FabListData, selectedPosition: Int, isBumpOnTop: Boolean) {
        selectedFabListData.value = Pair(fabItemData, selectedPosition.toString())
        onSectionSelected(fabItemData.id.orEmpty())
    }

    override fun onFabItemChanged(item: MenuFab.FabListData, index: Int) {
        selectedFabListData.value = Pair(item, index.toString())
    }

    override fun showStories(storiesData: MenuStoriesData?) {
        storiesData?.let { storiesLiveData.value = it }
    }

    override fun showCombos(combosData: MenuCombosData?) {
        combosData?.let { combosLiveData.value = it }
    }

    /**
     * Posts the show signal first and then the sheet data itself through rawLiveData.
     */
    override fun showBottomSheet(bottomSheetData: GenericBottomSheetData) {
        showSheetEvent.value = null
        rawLiveData.value = bottomSheetData
    }

    override fun showPromoDetails(initModel: PromoDetailsFragment.InitModel) {
        promoDetailsEvent.value = CommonEventData(initModel)
    }

    /**
     * Only the first blocker is posted; a null or empty list posts nothing.
     */
    override fun showBlockers(blockerItems: List<BlockerItemData>?) {
        blockerItems?.firstOrNull()?.let { rawLiveData.value = it }
    }

    /** Reports a popup of [alertPopupEvent] that the menu page showed. */
    override fun onOfferUnlockPopupShown(popupData: CustomAlertPopupData) {
        // JSONObject.put returns the same object, so the chain builds one payload with both keys.
        Jumbo.sendEvent("jevent", "O2MenuAlertPopupShown", JSONObject().put("res_id", resId).put("popup_id", popupData.showingPopupId))
    }

    /**
     * Gives a model only for offer selection sheet actions; any other action, or null, gives null.
     */
    override fun getOfferSelectionModel(data: ActionData?): OfferItemSelectionSheetModel? =
        (data as? OfferItemSelectionSheetData)?.let { OfferItemSelectionSheetModel(templateId = it.sheetTemplateId, source = it.source) }

    // Actions and item events

    /** Hands a tapped action to the screen, which resolves it. */
    fun handleActionItem(actionItemData: ActionItemData) {
        // Each action goes both to the LiveData and to the shared flow, so the screen and any flow
        // collectors both receive it.
        actionItemEvent.value = CommonEventData(actionItemData)
        actions.tryEmit(actionItemData)
    }

    override fun handleAction(action: ActionData?, source: String?) {
        action?.let { actionEvent.value = it }
    }

    /**
     * A null action is ignored.
     */
    override fun onActionSelected(action: ActionItemData?) {
        action?.let { handleActionItem(it) }
    }

    override fun onItemTapped(actionItem: ActionItemData) = handleActionItem(actionItem)

    override fun onSnackBarActionClicked(action: ActionItemData?) = onActionSelected(action)

    override fun onBannerActionClicked(action: ActionItemData?) = onActionSelected(action)

    override fun onItemAction(item: MenuItemData, action: ActionItemData?) {
        // The dish is selected before its action runs, so the screen can read which dish the
        // action came from.
        selectedItem.value = item
        onActionSelected(action)
    }

    override fun onARButtonClicked(menuItem: MenuItemData?) {
        menuItem?.let { selectedItem.value = it }
    }

    /**
     * The numeric item id is turned into text for the repository. Only the totals are refreshed
     * afterwards, not the dish rows.
     */
    override fun onVariantSelected(itemId: Int, categoryId: String, variantId: String) {
        menuRepository.addItemToCart(itemId.toString(), categoryId, variantId, false)
        onCartUpdated()
    }

    /**
     * Adding an id twice keeps one entry.
     */
    override fun onItemViewed(menuItem: MenuItemData) {
        viewedItemIds.add(menuItem.id)
    }

    /**
     * Removing an id that is not held does nothing.
     */
    override fun onMenuItemExitedFromViewPort(menuItem: MenuItemData) {
        viewedItemIds.remove(menuItem.id)
    }

    override fun onSnippetStateChanged(data: SnippetStateStatusData) {
        rawLiveData.value = data
    }

    /**
     * Only string messages become toasts; any other type is ignored.
     */
    override fun onMessageReceived(message: Any?) {
        (message as? String)?.let { toastEvent.value = CommonEventData(it) }
    }

    /**
     * A null payload posts nothing.
     */
    override fun onPayload(payload: Any?) {
        payload?.let { updateItemEvent.value = it }
    }

    /**
     * A dish row gets a fresh stepper payload from its own id and stepper state; any other row
     * keeps the payload it was given.
     */
    override fun getPayloadFor(clientItem: UniversalRvData, payload: Any): Any =
        if (clientItem is MenuItemData) StepperPayload(clientItem.id, clientItem.stepperEnabled) else payload

    /**
     * The pair event is posted before the restaurant-only event.
     */
    override fun onRestaurantSelected(response: Pair<String, Restaurant>) {
        restaurantPairEvent.value = CommonEventData(response)
        restaurantEvent.value = CommonEventData(response.second)
    }

    /**
     * Clears the local selection and the repository's selection together.
     */
    override fun clearSelection() {
        selectedItems.clear()
        menuRepository.clearSelections()
    }

    override fun getRestaurantId(): String? = resId

    /**
     * Built anew on each read with the current search string, so it never holds stale text.
     */
    override val offlineSearchHelper: OfflineSearchHelper
        get() = OfflineSearchHelper(menuDataCurator, filterHelper.searchString)

    /** Builds the menu page's view model on the host's repository and curator. */
    class Factory(
        private val resId: String?,
        private val menuRepository: MenuCartView,
        private val menuDataCurator: MenuDataCurator,
        private val orderType: String,
        private val pageSource: String? = null,
    ) : ViewModelProvider.NewInstanceFactory() {
        // create ignores modelClass and always builds this view model, so the cast is unchecked.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            MenuFragmentViewModelImpl(resId, menuRepository, menuDataCurator, orderType, pageSource) as T
    }

    // Last, once every property above is set: the menu may be answered at once.
    init {
        // Kotlin runs property initialisers and init blocks from top to bottom, so placed any
        // higher this could reach a null menuInfoObserver or stream. LiveData hands an existing
        // value to a new observer straight away, which can build the whole page during
        // construction.
        menuRepository.getMenuInfo().observeForever(menuInfoObserver)
        // currentItems is still empty here, so this first load always shows the loader.
        reloadMenu()
    }
}
