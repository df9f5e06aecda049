package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.commonskit.NetworkKit
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.MenuConfig
import com.library.zomato.ordering.data.groupTemplateTypes.TemplateConfig
import com.library.zomato.ordering.menucart.filter.MenuCustomisationOpenedFrom
import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.RecommendedItemsResponse
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.SimilarCartEventData
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.db.SavedCartEntity
import com.library.zomato.ordering.menucart.MenuApiService
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuDataCuratorImpl
import com.library.zomato.ordering.menucart.linkeddish.LinkedDishHelper
import com.library.zomato.ordering.menucart.models.CuratorModel
import com.library.zomato.ordering.menucart.models.MenuFilter
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemDepthData
import com.library.zomato.ordering.menucart.tracking.RecommendCartAddOnTrackHelper
import com.library.zomato.ordering.utils.ZUtil
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.android.zcommons.aerobar.AeroBarFeatureFlags
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * The menu and cart of one restaurant, shared by the menu page, the cart and the customisation sheets: it loads
 * the restaurant's ordering menu from the server (order/menu.json), keeps its dishes by id and category, and holds
 * the dishes the user picked (the cart), one entry per cart line of a dish.
 */
class MenuCartRepository(
    resId: Int = 0,
    private val menuApiService: MenuApiService = RetrofitHelper.createService(MenuApiService::class.java, "Zomato"),
) : MenuCartView, CustomisationRepo {

    override var resId: Int = resId
        private set

    override val menuMap: HashMap<String, ZMenuItem> = HashMap()

    /** The restaurant delivers once its ordering menu came; a failed load takes no orders. */
    override val isRestaurantDelivering: Boolean
        get() = menuInfo != null

    override var orderId: String? = null

    /** One id per menu visit (this repository's life), sent with the menu's tracking events. */
    override val menuTrackingSessionId: String = UUID.randomUUID().toString()

    override val selectedItems: HashMap<String, ArrayList<OrderItem>> = HashMap()

    override val linkedDishHelper: LinkedDishHelper by lazy { LinkedDishHelper(MenuDataCuratorImpl(this)) }

    /** Set from the launch's "country_id" when the screen starts. */
    override var countryId: Int? = null

    /** The menu's orders are food orders, paid as the "DELIVERY" service (as the order-status poller asks for them). */
    override val serviceType: String
        get() = "DELIVERY"

    override val paymentDataProvider: CartPaymentDataProvider = CartPaymentDataProvider()

    override val curatorModel: CuratorModel?
        get() = menuInfo?.let { CuratorModel(it) }

    override fun getTotalItemCountInCart(itemId: String?, selectedItems: HashMap<String, ArrayList<OrderItem>>): Int =
        selectedItems[itemId].orEmpty().sumOf { it.quantity }

    /** The loaded menu, or null while it loads or after it failed. */
    var menuInfo: ZMenuInfo? = null
        private set

    /** The loaded menu's currency symbol. */
    val currency: String?
        get() = menuInfo?.currency

    /** The loaded menu's AR and 3D settings. */
    val menuConfig: MenuConfig?
        get() = menuInfo?.menuConfig

    /** Whether the loaded menu lets its dishes be shown in 3D (the fallback where AR can't use the camera). */
    fun shouldEnableThreeDSupport(): Boolean = menuConfig?.arConfig?.enableThreeDSupport == true

    /** The restaurant of the loaded menu. */
    override val restaurant: Restaurant?
        get() = menuInfo?.restaurant

    /** What the repository loads (the restaurant); dishes made into order items record its restaurant. */
    val itemConfig: MenuRepoConfig
        get() = MenuRepoConfig(resId)

    /** The favourite and error state the menu and cart screens share. */
    val sharedModel: MenuCartSharedModelImpl = MenuCartSharedModelImpl()

    /** The recommendations fetched for the menu, which feed [setItemCategoryHashMap]. */
    val menuRepo: MenuRepoImpl = MenuRepoImpl(this)

    /** The cart as it changes: the selected dishes, posted after each change. */
    val menuCartLiveData: MutableLiveData<HashMap<String, ArrayList<OrderItem>>> = MutableLiveData()

    /** Whether the cart is shown over the menu. */
    var isCartVisible: Boolean = false
        private set

    /** Whether the order is picked up at the restaurant (the screen's order type), set by the screen that opens the menu. */
    override var isPickup: Boolean = false

    /** The category the user is browsing. */
    var categoryId: String? = null
        private set

    private val menuInfoLiveData = MutableLiveData<Resource<ZMenuInfo>>()
    private val itemCategoryMap = HashMap<String, String>()
    private val exclusionIndices = LinkedHashMap<String, MutableList<String?>?>()
    private val progressLiveData = MutableLiveData<Triple<Boolean, Int, Boolean>>()
    private val snackbarEvent = SingleLiveEvent<List<UniversalRvData>>()
    private val similarCartEvent = SingleLiveEvent<SimilarCartEventData>()
    private val bottomButtonLiveData = MutableLiveData<ButtonData>()
    private val snippetUpdateLD = MutableLiveData<UniversalRvData>()
    private var addOnTrackHelper = RecommendCartAddOnTrackHelper()
    private var itemFilter: ((ZMenuItem, ZMenu) -> Boolean)? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var menuJob: Job? = null

    override var menuFilter: MenuFilter? = null
        private set

    // The menu

    override fun setRestaurantId(resId: String?) {
        resId?.toIntOrNull()?.let { this.resId = it }
    }

    /** Loads the restaurant's menu again, with the postback params of a refresh page when one asked for it. */
    override fun refreshMenu(menuRefreshPageData: MenuRefreshPageData?) {
        val params = menuRefreshPageData?.deeplinkPostbackParams?.let { mapOf("postback_params" to it) }.orEmpty()
        menuJob?.cancel()
        menuInfoLiveData.value = Resource.loading(menuInfo)
        menuJob = scope.launch {
            menuInfoLiveData.value = try {
                val info = menuApiService.getMenu(resId, params)
                onMenuLoaded(info)
                Resource.success(info)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Resource.error(null, e.message)
            }
        }
    }

    /** Resolves the menus' containers into their categories and dishes and indexes the dishes. */
    private fun onMenuLoaded(info: ZMenuInfo) {
        menuMap.clear()
        itemCategoryMap.clear()
        info.menus.orEmpty().forEach { menu ->
            menu.categories = ArrayList(menu.categoryContainers.orEmpty().mapNotNull { it.menuCategory })
            menu.categories.forEach { category ->
                category.items = ArrayList(category.itemContainers.orEmpty().mapNotNull { it.menuItem })
                category.items.forEach { item ->
                    menuMap[item.id] = item
                    itemCategoryMap.putIfAbsent(item.id, category.id)
                }
            }
        }
        menuInfo = info
        restoreSavedCart()
        menuFilter = MenuFilter(info.foodTags.orEmpty().map { FilterObject.FilterItem(filterID = it.id, textData = TextData(it.name)) }, null, false)
    }

    override fun getMenuInfo(): LiveData<Resource<ZMenuInfo>> = menuInfoLiveData

    override fun getMenu(): ZMenu? = menuInfo?.menus?.firstOrNull()

    /** Whether the dish passes the filter applied to the menu (every dish passes when none is). */
    fun isItemShown(item: ZMenuItem, menu: ZMenu): Boolean = itemFilter?.invoke(item, menu) ?: true

    override fun filterItems(predicate: (ZMenuItem, ZMenu) -> Boolean) {
        itemFilter = predicate
    }

    override fun clearFilters() {
        itemFilter = null
    }

    override fun shouldFilterCustomisationItem(): Boolean = menuMap.values.any { !it.groups.isNullOrEmpty() }

    private fun categories(): List<ZMenuCategory> = getMenu()?.categories.orEmpty()

    /** The dish row of [item] in [categoryId], with its count in the cart. */
    fun buildItemRow(item: ZMenuItem): MenuItemData = MenuItemData(item.id, getMenu()?.name).apply {
        categoryId = categories().firstOrNull { category -> category.items.orEmpty().any { it.id == item.id } }?.id
        name = item.name
        desc = item.subText
        price = item.price
        currency = menuInfo?.currency ?: item.currency
        imageUrl = item.imageUrl
        count = getItemQuantity(item.id)
        // Groups are resolved from the containers the server sent once a sheet opens the dish.
        customizable = item.groupContainers.isNotEmpty() || !item.groups.isNullOrEmpty()
        stepperEnabled = item.isVisible && item.itemState != "out_of_stock"
        outOfStock = item.itemState == "out_of_stock"
    }

    override fun getRvDataList(): List<UniversalRvData>? {
        val menu = getMenu() ?: return null
        return categories().flatMap { category -> category.items.orEmpty().filter { isItemShown(it, menu) }.map { buildItemRow(it) } }
    }

    override fun getMenuCartV2Items(): ArrayList<*> = ArrayList(getRvDataList().orEmpty())

    override fun getItemPosition(itemId: String): Int =
        getRvDataList().orEmpty().indexOfFirst { it is MenuItemData && it.id == itemId }

    override fun setCategoryId(id: String?) {
        categoryId = id
    }

    override fun getCategoryIdForItem(itemId: String?, listOfData: ArrayList<UniversalRvData>?): String? =
        itemId?.let { itemCategoryMap[it] }

    override fun getItemCategoryHashMap(): HashMap<*, *> = itemCategoryMap

    override fun getCategoryName(itemId: String, categoryId: String): String? =
        categories().firstOrNull { it.id == categoryId }?.name

    override fun getItemName(itemCatId: String, itemId: String): String? = menuMap[itemId]?.name

    override fun getItemTitle(itemId: String, itemName: String, includeQuantity: Boolean): String? {
        val quantity = getItemQuantity(itemId)
        return if (includeQuantity && quantity > 0) "$quantity x $itemName" else itemName
    }

    override fun getDepthState(itemId: String, categoryId: String): MenuItemDepthData {
        val categoryPosition = categories().indexOfFirst { it.id == categoryId }
        val itemPosition = categories().getOrNull(categoryPosition)?.items.orEmpty().indexOfFirst { it.id == itemId }
        return MenuItemDepthData(categoryPosition, itemPosition)
    }

    override fun getCurrencyCode(): String? = menuInfo?.currency

    override fun getRestaurantName(): String? = restaurant?.name

    /** A restaurant is veg only when every dish of its menu carries the "veg" tag. */
    override fun isVegOnly(): Boolean = menuMap.isNotEmpty() && menuMap.values.all { it.tagSlugs.orEmpty().contains("veg") }

    override fun getTagList(): List<String>? = menuInfo?.foodTags?.mapNotNull { it.id }

    override fun getIsLoggedIn(): Boolean = ZUtil.isUserLoggedIn()

    // Customisation: the sheets read the dishes of this menu

    override val headerText: TextData? = null
    override val isCustomisationVisible: Boolean = false
    override var openedFrom: MenuCustomisationOpenedFrom? = null
    override var foodTags: List<FoodTag>? = null

    override fun getTemplateConfigs(): ArrayList<TemplateConfig>? = null

    override fun isCustomisationEnabled(): Boolean = true

    override fun getMenuItemById(resId: Int, itemId: String): ZMenuItem = menuMap.getValue(itemId)

    override fun getItemByCategory(itemId: String, categoryId: String?): ZMenuItem =
        categories().firstOrNull { it.id == categoryId }?.items?.firstOrNull { it.id == itemId } ?: getMenuItemById(resId, itemId)

    // The menu's view model opens the sheets (its openCustomisationEvent); nothing opens one through the repository.
    override fun openCustomisation(item: ZMenuItem, quantity: Int, selectedSize: Int, categoryId: String?, config: CustomizationHelperData, miscData: Any?, recommendationId: List<String>) = Unit

    override fun openCustomisationDialog(item: ZMenuItem, quantity: Int, selectedSize: Int, customizationHelperData: CustomizationHelperData, categoryId: String?) = Unit

    // The cart

    override fun isCartEmpty(): Boolean = selectedItems.values.all { items -> items.all { it.quantity <= 0 } }

    override fun hasItemsInCart(): Boolean = !isCartEmpty()

    override fun getSelectedItemsMap(): HashMap<*, *> = selectedItems

    override fun getItemQuantity(id: String): Int = selectedItems[id]?.sumOf { it.quantity } ?: 0

    /** Sets how many of the dish are in the cart: the dish's first cart line takes the change; none removes it. */
    override fun updateItemQuantity(quantity: Int, categoryId: String, itemId: String) {
        if (quantity <= 0) {
            removeItemById(itemId)
            return
        }
        val menuItem = menuMap[itemId]
        val line = selectedItems[itemId]?.firstOrNull() ?: OrderItem().apply {
            item_id = itemId
            item_name = menuItem?.name
            unit_cost = menuItem?.price ?: 0.0
            imageUrl = menuItem?.imageUrl
            resId = this@MenuCartRepository.resId
        }
        val others = selectedItems[itemId].orEmpty().drop(1)
        line.quantity = (quantity - others.sumOf { it.quantity }).coerceAtLeast(0)
        line.total_cost = line.unit_cost * line.quantity
        selectedItems[itemId] = ArrayList((listOf(line) + others).filter { it.quantity > 0 })
        if (categoryId.isNotEmpty()) itemCategoryMap[itemId] = categoryId
        refreshBadge()
    }

    /** Adds one of the dish (of its variant, when the variant is a dish of the menu) to the cart. */
    override fun addItemToCart(itemId: String, categoryId: String?, variantId: String?, isCartEvent: Boolean) {
        val id = variantId?.takeIf { menuMap.containsKey(it) } ?: itemId
        updateItemQuantity(getItemQuantity(id) + 1, categoryId ?: itemCategoryMap[id].orEmpty(), id)
    }

    override fun removeItemById(itemId: String) {
        if (selectedItems.remove(itemId) != null) refreshBadge()
    }

    override fun clearSelections() {
        selectedItems.clear()
        refreshBadge()
    }

    /**
     * Keeps the cart of this restaurant across launches as its saved cart ([cartIdentifier]), where the restaurant
     * page, the menu's saved-cart action and the order placed read it; an empty cart leaves none.
     */
    fun saveCart() {
        val multiCart = AeroBarFeatureFlags.isMultiCartAeroBarEnabled()
        if (selectedItems.isEmpty()) {
            if (multiCart) ZUtilKT.clearSavedCartForRestaurant(resId, cartIdentifier) else ZUtilKT.clearSavedCart(cartIdentifier)
            return
        }
        val savedCart = SavedCartEntity().also {
            it.resId = resId
            it.resName = restaurant?.name
            it.orderJson = NetworkKit.getGson2().toJson(Order().apply { dishes = MenuCartHelper.getAllOrderItems(selectedItems) })
            it.lastUpdateTime = System.currentTimeMillis()
            it.orderType = OrderType.DELIVERY
            it.cartEnabled = true
            it.savedCartIdentifier = cartIdentifier
        }
        if (multiCart) ZUtilKT.saveMultiCart(savedCart) else ZUtilKT.saveCart(savedCart)
    }

    /** An empty cart takes back the dishes of the restaurant's saved cart. */
    private fun restoreSavedCart() {
        if (selectedItems.isNotEmpty()) return
        val savedCart = if (AeroBarFeatureFlags.isMultiCartAeroBarEnabled()) {
            ZUtilKT.getSavedCartForRes(resId, cartIdentifier)
        } else {
            ZUtilKT.getSavedCart(cartIdentifier)?.takeIf { it.resId == resId }
        }
        val dishes = savedCart?.order?.dishes?.takeIf { it.isNotEmpty() } ?: return
        dishes.forEach { selectedItems.getOrPut(it.item_id.orEmpty()) { ArrayList() }.add(it) }
        refreshBadge()
    }

    /** Tells the cart's observers (the cart button and badge) that the cart changed. */
    override fun refreshBadge() {
        menuCartLiveData.value = selectedItems
    }

    override fun refreshCart() = refreshBadge()

    /** The sheet the menu shows for saved-cart dishes it no longer offers, as the menu response describes it. */
    val unavailableItemsBottomSheetData: UnavailableItemsBottomSheetData?
        get() = menuInfo?.unavailableItemsBottomSheetData

    /** The menu's dishes that come free with an offer, among those the menu's filters show. */
    val freebieItemsPostFilters: List<ZMenuItem>
        get() = menuMap.values.filter { item -> item.offerData != null && item.isVisible && getMenu()?.let { isItemShown(item, it) } != false }

    /** Whether the offer's free dish is to be added with the next cart change. */
    var shouldAddFreebieItem: Boolean = false
        private set

    /** How many free dishes were added since the last [resetFreebieAddCount]. */
    var freebieAddCount: Int = 0
        private set

    fun setShouldAddFreebieItem(item: ZMenuItem?) {
        shouldAddFreebieItem = item != null
    }

    fun resetFreebieAddCount() {
        freebieAddCount = 0
    }

    /**
     * Puts [quantity] of the cart line [item] (a dish with its picks) in the cart beside the dish's other lines; the
     * caller refreshes the cart once it has added all it adds.
     */
    fun addItem(item: OrderItem, quantity: Int) {
        if (quantity <= 0) return
        item.quantity = quantity
        item.total_cost = item.unit_cost * quantity
        selectedItems.getOrPut(item.item_id.orEmpty()) { ArrayList() }.add(item)
    }

    /** Adds [count] more of the cart line [item]; a line not in the cart joins it. */
    @JvmOverloads
    fun addOrderItem(item: OrderItem, count: Int = 1) {
        val lines = selectedItems.getOrPut(item.item_id.orEmpty()) { ArrayList() }
        if (lines.none { it === item }) {
            item.quantity = 0
            lines.add(item)
        }
        setLineQuantity(item, item.quantity + count)
    }

    /** Takes [count] of the cart line [item] away; a line left with none leaves the cart. */
    fun removeOrderItem(item: OrderItem, count: Int) {
        setLineQuantity(item, item.quantity - count)
        if (item.quantity <= 0) {
            selectedItems[item.item_id.orEmpty()]?.let { lines ->
                lines.removeAll { it === item }
                if (lines.isEmpty()) selectedItems.remove(item.item_id.orEmpty())
            }
            refreshBadge()
        }
    }

    private fun setLineQuantity(item: OrderItem, quantity: Int) {
        item.quantity = quantity.coerceAtLeast(0)
        item.total_cost = item.unit_cost * item.quantity
        refreshBadge()
    }

    /** Puts the free dish [item] in the cart. */
    fun addFreebieSelectedItem(item: ZMenuItem) {
        addItemToCart(item.id, categoryId, null, true)
        freebieAddCount++
        shouldAddFreebieItem = false
    }

    override fun getCartUpdateLiveData(): MutableLiveData<*> = menuCartLiveData

    override fun setCartVisible(isVisible: Boolean) {
        isCartVisible = isVisible
    }

    // Recommendations

    override fun setItemCategoryHashMap(itemCategoryHashMap: LinkedHashMap<String, MutableList<String?>?>) {
        exclusionIndices.clear()
        exclusionIndices.putAll(itemCategoryHashMap)
    }

    override fun getRecommendedItemsResponse(): RecommendedItemsResponse? = menuRepo.recommendedItemsResponse

    override fun getIsRecommendationVisible(): Boolean = getRecommendedItemsResponse() != null

    override fun isRecommendationVisible(): Boolean = getIsRecommendationVisible()

    /** The dishes that no category of alternatives offers with [itemId]: those its exclusion lists name. */
    override fun getExcludedItemIds(itemId: String, categoryId: String, forDirectAdd: Boolean): List<String>? {
        val configs = getRecommendedItemsResponse()?.forRecommendationData?.alternateRecommendationsConfig?.exclusionList ?: return null
        return exclusionIndices[itemId].orEmpty().mapNotNull { it?.toIntOrNull() }
            .flatMap { configs.getOrNull(it)?.exclusionList.orEmpty() }.distinct()
    }

    /** The other dishes of the category that may be offered with [itemId]. */
    override fun getAllowedItemIds(itemId: String, categoryId: String): List<String>? {
        val excluded = getExcludedItemIds(itemId, categoryId, false) ?: return null
        return categories().firstOrNull { it.id == categoryId }?.items.orEmpty().map { it.id }.filter { it != itemId && it !in excluded }
    }

    /** The allowed dishes that are not in the cart yet. */
    override fun getRecommendedIds(itemId: String, categoryId: String): List<String>? =
        getAllowedItemIds(itemId, categoryId)?.filter { getItemQuantity(it) == 0 }

    override fun setAddOnTrackHelper(recommendCartAddOnTrackHelper: RecommendCartAddOnTrackHelper) {
        addOnTrackHelper = recommendCartAddOnTrackHelper
    }

    override fun getAddOnTrackHelper(): RecommendCartAddOnTrackHelper = addOnTrackHelper

    // What the screens observe

    override fun showLoader() = setProgressState(Triple(true, 0, false))

    override fun hideLoader() = setProgressState(Triple(false, 0, false))

    override fun setProgressState(state: Triple<Boolean, Int, Boolean>) {
        progressLiveData.value = state
    }

    override fun getProgressLiveData(): MutableLiveData<Triple<Boolean, Int, Boolean>> = progressLiveData

    override fun showErrorSnackbar() {
        sharedModel.errorMessageLiveData.value = menuInfoLiveData.value?.message
    }

    /** A snippet of the menu changed: its row is shown again with the snippet's new data. */
    override fun updateUiSnippet(data: UniversalRvData, updatedSnippet: SnippetResponseData?) {
        snippetUpdateLD.value = updatedSnippet?.snippetData as? UniversalRvData ?: data
    }

    override fun getSnippetUpdateLD(): MutableLiveData<UniversalRvData> = snippetUpdateLD

    override fun getSnackbarEvent(): SingleLiveEvent<List<UniversalRvData>> = snackbarEvent

    override fun getSimilarCartEvent(): SingleLiveEvent<SimilarCartEventData> = similarCartEvent

    override fun getBottomButtonLiveData(): LiveData<ButtonData> = bottomButtonLiveData
}
