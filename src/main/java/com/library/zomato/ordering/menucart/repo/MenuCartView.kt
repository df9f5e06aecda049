package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.RecommendedItemsResponse
import com.library.zomato.ordering.data.SimilarCartEventData
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.MenuFilter
import com.library.zomato.ordering.menucart.repo.menuInventory.MenuInventoryListener
import com.library.zomato.ordering.menucart.rv.data.MenuItemDepthData
import com.library.zomato.ordering.menucart.tracking.RecommendCartAddOnTrackHelper
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.android.zcommons.uploadManager.UploadListener
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * One contract covering cart data, upload callbacks and menu inventory updates.
 */
interface MenuCartView : CartDataRepository, UploadListener, MenuInventoryListener {

    fun refreshMenu(menuRefreshPageData: MenuRefreshPageData?)

    fun clearSelections()

    fun setCartVisible(isVisible: Boolean)

    /**
     * categoryId is required here but optional when adding an item.
     */
    fun updateItemQuantity(quantity: Int, categoryId: String, itemId: String)

    fun addItemToCart(itemId: String, categoryId: String?, variantId: String?, isCartEvent: Boolean)

    fun refreshBadge()

    /**
     * The map types are star-projected, so callers must cast keys and values to use them.
     */
    fun getSelectedItemsMap(): HashMap<*, *>

    fun showLoader()
    fun hideLoader()

    fun showErrorSnackbar()

    /**
     * Takes the same Triple type that getProgressLiveData exposes.
     */
    fun setProgressState(state: Triple<Boolean, Int, Boolean>)

    fun getItemCategoryHashMap(): HashMap<*, *>

    fun getRecommendedItemsResponse(): RecommendedItemsResponse?

    fun getIsRecommendationVisible(): Boolean

    fun setRestaurantId(resId: String?)

    fun getItemPosition(itemId: String): Int

    fun getMenuInfo(): LiveData<Resource<ZMenuInfo>>
    fun getMenuCartV2Items(): ArrayList<*>
    fun getMenu(): ZMenu?

    fun getRvDataList(): List<UniversalRvData>?
    fun getItemQuantity(id: String): Int

    fun setCategoryId(id: String?)

    /**
     * listOfData may be null.
     */
    fun getCategoryIdForItem(itemId: String?, listOfData: ArrayList<UniversalRvData>?): String?

    fun filterItems(predicate: (ZMenuItem, ZMenu) -> Boolean)
    fun clearFilters()
    fun updateUiSnippet(data: UniversalRvData, updatedSnippet: SnippetResponseData?)
    fun setAddOnTrackHelper(recommendCartAddOnTrackHelper: RecommendCartAddOnTrackHelper)

    fun getAddOnTrackHelper(): RecommendCartAddOnTrackHelper

    fun getProgressLiveData(): MutableLiveData<Triple<Boolean, Int, Boolean>>

    fun getCartUpdateLiveData(): MutableLiveData<*>

    /**
     * These lookups may return null.
     */
    fun getRecommendedIds(itemId: String, categoryId: String): List<String>?

    fun getAllowedItemIds(itemId: String, categoryId: String): List<String>?

    fun getExcludedItemIds(itemId: String, categoryId: String, forDirectAdd: Boolean): List<String>?
    fun isRecommendationVisible(): Boolean

    fun getCategoryName(itemId: String, categoryId: String): String?

    fun getItemName(itemCatId: String, itemId: String): String?
    fun getItemTitle(itemId: String, itemName: String, includeQuantity: Boolean): String?

    fun getIsLoggedIn(): Boolean
    fun getSnackbarEvent(): SingleLiveEvent<List<UniversalRvData>>
    fun getSimilarCartEvent(): SingleLiveEvent<SimilarCartEventData>
    fun getBottomButtonLiveData(): LiveData<ButtonData>
    fun removeItemById(itemId: String)
    fun getCurrencyCode(): String?

    fun getRestaurantName(): String?

    fun getDepthState(itemId: String, categoryId: String): MenuItemDepthData

    fun isVegOnly(): Boolean

    fun getTagList(): List<String>?

    fun hasItemsInCart(): Boolean

    fun getSnippetUpdateLD(): MutableLiveData<UniversalRvData>

    fun refreshCart()

    /** The menu's filters, once the menu has loaded. */
    val menuFilter: MenuFilter?

    /** Whether a dish also passes a filter through the dishes of its customisation groups. */
    fun shouldFilterCustomisationItem(): Boolean

    /**
     * Helpers that call the interface with fixed arguments.
     */
    object Defaults {
        fun refreshMenuDefault(menuCartView: MenuCartView) {
            // Null page data is passed.
            menuCartView.refreshMenu(null)
        }
    }
}
