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

/**
 * This is the contract between the menu and cart screen and its view model. It also extends
 * several listener and callback interfaces, so an implementation must supply all of their members
 * as well. Streams typed LiveData are read-only to callers, while those typed MutableLiveData can
 * be set by any holder of this interface.
 */
interface MenuCartView2 : MenuViewInteraction, GoldPlanInteraction, DishTypeTagViewHolder.DishTagClickListener,
    FilterV14Callback, FilterViewHolder.FilterChangeListener, PillView.PillInteraction,
    MenuFilterCallback {
    val customisationEvent: LiveData<CommonEventData<CustomizationHelperData>>

    val menuTabsLayoutEvent: LiveData<CommonEventData<MenuTabsLayoutUiData>>

    /**
     * This is exposed as MutableLiveData, so the bottom search bar state can be set from outside
     * the implementation.
     */
    val bottomSearchBarData: MutableLiveData<MenuOfflineSearchConfig.BottomSearchBarData>

    fun onCategorySelected(position: Int)

    val trackingHelper: FilterTrackingCallback?

    val isCartLocked: Boolean

    /**
     * The result is a nullable, star-projected Pair. Callers must handle null and cast both
     * elements themselves.
     */
    fun findPairForItem(catId: String?, existingItems: List<*>?): Pair<*, *>?

    val fabListLiveData: LiveData<Pair<MenuFab.FabListData, String>>

    fun onMenuLoaded()

    val emptyState: LiveData<Boolean>

    fun onItemUpdated(quantity: Int, id: String?)

    fun onTextChanged(text: String)

    val positionEvent: LiveData<Pair<Int, String>>

    /**
     * Void has no instances, so this event only ever carries null. Observers act on the emission,
     * not on its value.
     */
    val showSheetEvent: SingleLiveEvent<Void>

    val currentCategory: LiveData<ZMenuCategory>

    fun showCombos(combosData: MenuCombosData?)

    val customisationResult: LiveData<CommonEventData<CustomizationHelperData>>

    fun showRefreshPage(data: MenuRefreshPageData?)

    val headerText: LiveData<String>

    val dismissEvent: SingleLiveEvent<Void>

    fun canShowItem(item: UniversalRvData): Boolean

    fun updateItemInCart(cartItemId: String, data: MenuItemData?)

    fun setSearchState(searchItem: String?, searchOpened: Boolean, isItemSearch: Boolean)

    fun updateOrderItems(items: List<OrderItem>?)

    fun onSearchSubmitted(query: String)

    val stepperPayload: LiveData<StepperPayload>

    fun handleAction(action: ActionData?, source: String?)

    val isCheckoutEnabled: Boolean

    fun showBottomSheet(bottomSheetData: GenericBottomSheetData)

    val isAddOnsVisible: Boolean

    val offerSnackBarEvent: LiveData<Pair<ActionItemData, OfferSnackBarData?>>

    val offerSnackBar: LiveData<OfferSnackBarData>

    fun setSticky(sticky: Boolean)

    val buttonData: LiveData<ButtonData>

    val progressVisibility: LiveData<Boolean>

    val goldActionEvent: LiveData<CommonEventData<GoldActionWithTrackingData>>

    val alertPopupEvent: LiveData<CommonEventData<CustomAlertPopupData>>

    /**
     * The listener inside the pair stays referenced for as long as it is the latest value of this
     * LiveData.
     */
    val scheduleSelectorEvent: LiveData<Pair<OrderScheduleSelectorFragment.InitModel, OrderScheduleSelectorFragment.ScheduleSelectionListener>>

    fun onCartUpdated()

    /**
     * This is mutable from outside, unlike the other customisation streams, which are read-only
     * LiveData.
     */
    val customisationStateLive: MutableLiveData<CommonEventData<CustomizationHelperData>>

    val loadingStateFlow: kotlinx.coroutines.flow.StateFlow<Boolean>

    fun getRestaurantId(): String?

    val quantityEvent: LiveData<CommonEventData<Int>>

    fun onRestaurantSelected(response: Pair<String, Restaurant>)

    fun setSearchText(text: String?)

    val errorEvent: LiveData<CommonEventData<String>>

    fun showStories(storiesData: MenuStoriesData?)

    fun findTab(categoryId: String?): ZMenuTab?

    fun refreshMenu()

    fun removeCoupon(couponCode: String?)

    /**
     * This is nullable, so null is a third state distinct from false. Callers must not treat it as
     * a plain Boolean.
     */
    val bookmarkState: Boolean?

    fun hasFilters(): Boolean

    /**
     * Like every LiveData<Void> here, the value is always null; only the emission matters.
     */
    val navigationEvent: LiveData<Void>

    fun onSearchStarted()

    val similarResConfig: LiveData<ShowSimilarResMenuConfig>

    val clearEvent: LiveData<Void>

    fun scrollToSearchResult(scrollToAction: MenuSearchScrollToAction?)

    val selectedItem: LiveData<MenuItemData>

    fun isCartEmpty(): Boolean

    fun onStepperChanged(position: Int, event: String?)

    /**
     * Kotlin does not let overriding functions redeclare default values. The defaults here
     * (quantity 0, flags false, ids null) therefore apply to every implementation, and changing
     * one changes every caller that omits it. itemId has no default but follows the defaulted
     * orderItem, so a caller that skips orderItem must pass itemId by name.
     */
    fun addCustomisedItemWithOptions(menuItem: MenuItemData, orderItem: OrderItem? = null, itemId: String?, changesAllowed: Boolean, quantity: Int = 0, additionalData: String? = null, isEligibleForKliving: Boolean = false, isBxGy: Boolean = false, addOnId: String? = null, qtyInBxGy: Int? = null)

    /**
     * This carries an ArrayList, so observers receive a mutable list typed as UniversalRvData.
     */
    val itemsLiveData: LiveData<ArrayList<UniversalRvData>>

    val singleItemEvent: LiveData<UniversalRvData>

    val recommendationsUpdate: LiveData<RecommendationsUpdateData>

    val selectedFabListData: LiveData<Pair<MenuFab.FabListData, String>>

    val customisationBanner: LiveData<CommonEventData<CustomizationHelperData>>

    val showLoaderEvent: SingleLiveEvent<Boolean>

    val menuRepository: MenuCartView

    /**
     * A call with no arguments passes resetFilter = true and ztsRedExpInFiltering = false.
     * Overrides cannot change these defaults.
     */
    fun setFilterApplied(resetFilter: Boolean = true, ztsRedExpInFiltering: Boolean = false)

    fun onSearchCleared()

    val restaurantEvent: LiveData<CommonEventData<Restaurant>>

    /**
     * Both data and menuItem are nullable, so implementations must cope with either one missing.
     */
    fun updateItemQuantity(data: MenuItemData?, menuItem: ZMenuItem?, position: Int, quantity: Int, addNext: Boolean)

    val openCartEvent: LiveData<Void>

    fun onFilterApplied(filterItem: String?)

    fun isUserEligibleForKliving(): Boolean

    val checkoutButton: LiveData<MenuCheckoutButtonData>

    fun isPaymentPending(): Boolean

    val headerVisibility: LiveData<Boolean>

    fun onActionSelected(action: ActionItemData?)

    /**
     * Null is distinct from a count of zero here, so callers must handle it separately.
     */
    val cartCount: Int?

    fun setLoading(loading: Boolean)

    val headerItem: LiveData<UniversalRvData>

    val fabButton: LiveData<MenuFabButtonData>

    fun onRemoveRequested(itemId: String)

    /**
     * itemId is an Int here, while item ids elsewhere in this interface are Strings. Callers must
     * pass the matching form.
     */
    fun onVariantSelected(itemId: Int, categoryId: String, variantId: String)

    val customisationUpdates: LiveData<CommonEventData<CustomizationHelperData>>

    fun onTabSnippetClicked(data: BaseTabSnippet?, item: BaseTabSnippetItem?)

    val cartItemCount2: LiveData<Int>

    val searchQueryEvent: LiveData<CommonEventData<String>>

    fun onSnippetStateChanged(data: SnippetStateStatusData)

    fun onItemAction(item: MenuItemData, action: ActionItemData?)

    /**
     * This is exposed as a mutable ArrayList rather than a read-only List.
     */
    val currentItems: ArrayList<UniversalRvData>

    fun resetState()

    val promoEvent: LiveData<Pair<String, String>>

    val linkedDishInfo: LiveData<AddedLinkedDishInfoModel>

    val goldElement: LiveData<GoldElementData>

    fun onItemDeleted()

    fun onSectionSelected(id: String)

    fun isCheckoutPending(): Boolean

    /**
     * The Int comes first and the Boolean second; the pair has no named fields to enforce that
     * order.
     */
    fun onQuantityChanged(payload: Pair<Int, Boolean>)

    val scrollToTopEvent: SingleLiveEvent<Void>

    val refreshing: LiveData<Boolean>

    val visibilityEvent: LiveData<Pair<Boolean, String>>

    fun onMessageReceived(message: Any?)

    val similarCartEvent: LiveData<SimilarCartEventData>

    fun clearCache()

    val alertAction: LiveData<AlertActionData>

    val titleTextData: LiveData<TextData>

    fun showFabTabs(tabData: List<MenuFab.FabListData>, selectedTabId: String?, sticky: Boolean, bookmarkTab: TabSnippetType5Data?, tabSnippetType7Data: TabSnippetType7Data?)

    val promoDetailsEvent: LiveData<CommonEventData<PromoDetailsFragment.InitModel>>

    val customisationUpdate: LiveData<CommonEventData<CustomizationHelperData>>

    val menuLiveData: LiveData<ZMenu>

    fun getCurrentTabId(): String?

    fun onSnackBarActionClicked(action: ActionItemData?)

    val closeEvent: LiveData<Void>

    /**
     * This is nullable, so callers must handle a null position before using it as an index.
     */
    val selectedTabPosition: Int?

    val subtitleEvent: LiveData<Pair<String, String>>

    fun addItem(menuItem: MenuItemData, orderItem: OrderItem?, quantity: Int, source: String)

    val actionEvent: LiveData<ActionData>

    fun onTabSelected(tabId: String?)

    fun reloadCart()

    fun onItemTapped(actionItem: ActionItemData)

    val storiesLiveData: LiveData<MenuStoriesData>

    val cartLoadingState: LiveData<Boolean>

    /**
     * The return type is non-null Any, so an implementation must return a value for every item and
     * payload pair.
     */
    fun getPayloadFor(clientItem: UniversalRvData, payload: Any): Any

    fun onCategoryHeaderClicked(data: MenuCategoryHeaderData?)

    val filterHelper: MenuFilterParams

    /**
     * selectedFilterCount is passed as a String, not a number.
     */
    fun checkAndUpdateBookmarkState(toggleData: ToggleButtonData?, selectedFilterCount: String): Boolean

    fun checkForBxGyAutoAddition()

    val maxQuantityAllowedEvent: LiveData<MenuItemMaxQuantityAllowedPayload>

    val cartCurrency: String

    val goldUnlockEvent: LiveData<CommonEventData<GoldUnlockPopupData>>

    fun onAddOnsCollapsed(data: AddOnsCollapsibleData)

    fun hideTooltip()

    val refreshEvent: LiveData<Void>

    val resetScrollEvent: LiveData<Void>

    fun onCategoryChanged(category: ZMenuCategory?)

    val resourceStatusEvent: LiveData<CommonEventData<Resource.Status>>

    val subheaderText: LiveData<String>

    fun setVisible(visible: Boolean)

    fun onBackToMenu()

    val hideKeyboardEvent: LiveData<Void>

    /**
     * A call with no arguments passes resetAbTestFlag = true and enforceProgressBar = false.
     * Callers that need otherwise must name the argument.
     */
    fun reloadMenu(resetAbTestFlag: Boolean = true, enforceProgressBar: Boolean = false)

    fun getOfferSelectionModel(data: ActionData?): OfferItemSelectionSheetModel?

    fun onCheckoutClicked()

    fun onSearchQueryChanged(query: String?)

    val addOrRemoveItemFromFavCategory: LiveData<FavoriteCategoryData>

    val bottomButtonLD: LiveData<BottomButtons>

    val loadCachedCart: LiveData<CommonEventData<Void>>

    val openIndividualPhotoEvent: LiveData<CommonEventData<Bundle>>

    val overlayLD: LiveData<NitroOverlayData>

    val searchBarData: LiveData<SearchBarData>

    val toastEvent: LiveData<CommonEventData<String>>

    val updateItemEvent: LiveData<Any>

    val updateMenuCheckoutLD: LiveData<Boolean>

    fun hasCartItems(): Boolean

    fun getCategoryIndex(category: ZMenuCategory?): Int

    fun onPayload(payload: Any?)

    fun onPillSelected(pillId: String?, id: String?)

    fun onCollapsibleToggled(collapsibleItemData: MenuCollapsibleItemData)

    val retryEvent: LiveData<CommonEventData<Void>>

    fun toCartItemData(orderItem: OrderItem): CartOrderItemData

    val menuDataCurator: MenuDataCurator

    fun decrementOrderItem(item: OrderItem?)

    val orderType: String

    val animationEvent: SingleLiveEvent<AnimationData>

    val restaurantPairEvent: LiveData<CommonEventData<Pair<String, Restaurant>>>

    val searchBottomSheetColorConfig: LiveData<SearchBottomSheetColorConfig>

    val displayName: LiveData<String>

    val actionItemEvent: LiveData<CommonEventData<ActionItemData>>

    /**
     * This is typed Any and mutable from outside, so observers must check the runtime type of
     * every value they receive.
     */
    val rawLiveData: MutableLiveData<Any>

    val trackingHelperV2: FilterTrackingCallback?

    fun onSearchTextSubmitted(searchText: String)

    /**
     * A HashSet finds members through MenuItemData's equals and hashCode. An item whose hashed
     * fields change after insertion may no longer be found or removed.
     */
    val selectedItems: HashSet<MenuItemData>

    val fabData: LiveData<MenuFabData>

    fun onPairSelected(data: Pair<String, String>)

    fun resetCart()

    fun setSearchMode(enabled: Boolean)

    fun onRefresh()

    /**
     * This is exposed as MutableLiveData, so tooltip data can be posted by any holder of this
     * interface.
     */
    val toolTipData: MutableLiveData<ShowToolTipData>

    fun onSubcategoryRailClicked(data: MenuSubcategoryRailData)

    val showCartEvent: LiveData<Void>

    /**
     * This is typed Any and mutable from outside, so observers must check the runtime type of each
     * value.
     */
    val unfilteredLiveData: MutableLiveData<Any>

    fun onQuickNavItemClicked(stripData: V2QuickNavStripData?, orderItemData: QuickNavOrderItemData?)

    /**
     * This is non-null, so implementations must always provide both the id list and the header
     * item.
     */
    val categoryIdsWithHeader: Pair<List<String>, UniversalRvData>

    /**
     * Search mode can be set from outside through this MutableLiveData, as well as through
     * setSearchMode.
     */
    val searchModeLiveData: MutableLiveData<Boolean>

    fun showPromoDetails(initModel: PromoDetailsFragment.InitModel)

    fun onCartClosed()

    fun onARButtonClicked(menuItem: MenuItemData?)

    fun onAccordionClicked(position: Int, item: AccordionType2Data)

    fun onItemViewed(menuItem: MenuItemData)

    fun onMenuItemExitedFromViewPort(menuItem: MenuItemData)

    fun onOfferUnlockPopupShown(popupData: CustomAlertPopupData)

    fun onRetryClicked()

    fun onSearchBarClicked()

    val linkedDishAddedEvent: LiveData<AddedLinkedDishInfoModel>

    val combosLiveData: LiveData<MenuCombosData>

    val searchVisibility: LiveData<Boolean>

    val openCustomisationEvent: LiveData<CommonEventData<CustomizationHelperData>>

    val menuColors: LiveData<MenuColorConfig>

    val videoPlaybackEvent: LiveData<CommonEventData<Pair<BaseVideoData, PlaybackInfo>>>

    fun clearSelection()

    val actionFlow: kotlinx.coroutines.flow.SharedFlow<ActionItemData>

    fun isSearchOpen(): Boolean

    fun onFabClicked(fabItemData: MenuFab.FabListData, selectedPosition: Int, isBumpOnTop: Boolean)

    fun removeItem(menuItem: MenuItemData, quantity: Int, source: String)

    fun onAttachContext(context: Context)

    val ratingSnippetLiveData: LiveData<RatingSnippetType1State>

    fun showBlockers(blockerItems: List<BlockerItemData>?)

    /**
     * LiveData keeps its latest value, so a View posted here stays referenced until another value
     * replaces it.
     */
    val viewEvent: MutableLiveData<Pair<String, View>>

    fun isLoading(): Boolean

    val addOnRecommendation: OpenAddOnRecommendationModel

    val editCustomisationEvent: LiveData<CommonEventData<CustomizationHelperData>>

    fun onBannerActionClicked(action: ActionItemData?)

    val dynamicCartCategory: LiveData<DynamicCartCategoryData>

    fun onMenuScrolled()

    fun onScreenResumed()

    fun onScreenPaused()

    val bottomSheetVisibility: LiveData<Boolean>

    val goldPlanEvent: LiveData<CommonEventData<GoldPlanBottomSheetFragment.InitModel>>

    val subcategoryRailChannel: kotlinx.coroutines.channels.Channel<MenuSubcategoryRailData>

    fun onFilterSelected(filterItem: FilterObject.FilterItem?)

    fun onFabItemChanged(item: MenuFab.FabListData, index: Int)

    fun isScheduledOrder(): Boolean

    val restaurantName: String

    val snippetResponse: LiveData<SnippetResponseData>

    val quickNavStrip: LiveData<BaseQuickNavStripData>

    fun isDineIn(): Boolean

    /**
     * container is nullable, so an edited item may arrive without an OrderItem.
     */
    fun onItemEdited(data: MenuItemData, container: OrderItem?)
}
