/*
 * Gathers the menu and cart contracts into one interface: view, view model, item and category view
 * holder interactions, smart menu and adapter callbacks. It also adds members for quantities,
 * linked dishes, floating action button sections, category selection and cart state, so that a
 * single implementer can serve all of these callers.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MutableLiveData

import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel
import com.library.zomato.ordering.menucart.rv.MenuCartAdapter
import com.library.zomato.ordering.menucart.rv.data.DynamicCartCategoryData
import com.library.zomato.ordering.menucart.rv.data.RecommendedItemScrollData
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCategoryViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder
import com.library.zomato.ordering.smartmenu.SmartMenuInteraction
import com.zomato.commons.common.CommonEventData

interface MenuCartCallbacks :
        MenuCartView2,
        MenuItemViewHolder.Interaction,
        MenuCartViewModelApi,
        SmartMenuInteraction,
        MenuTabViewModelHolder,
        MenuItemActionListener,
        MenuTabViewModelContract,
        MenuCategoryViewHolder.Interaction,
        MenuCartAdapter.Interaction {

    fun getRecommendedScrollData(): MutableLiveData<CommonEventData<RecommendedItemScrollData?>>

    fun getMenuId(): String

    /**
     * isCustom is non-null here, unlike the nullable flag taken by onItemAction below.
     */
    fun updateItemQuantity(newQuantity: Int, itemId: String, isCustom: Boolean)

    /**
     * Both the list and each of its entries may be null.
     */
    fun getLinkedDishesLiveData(): MutableLiveData<List<AddedLinkedDishInfoModel?>?>

    fun onCartRefresh()

    /**
     * The show, hide, loading and text-change calls are all keyed by a section name, so each one
     * addresses a single section's state.
     */
    fun showFab(fabData: MenuFab.FabListData, sectionName: String)

    fun showMessage(message: String?)

    fun onLinkedDishAdded(addedDishInfo: AddedLinkedDishInfoModel)

    fun onCategorySelected(id: String)

    fun isCartEmpty3(): Boolean

    fun onDismiss()

    fun setLoading(sectionName: String, isLoading: Boolean)

    fun onLinkedDishRemoved(addedDishInfo: AddedLinkedDishInfoModel)

    fun onItemAction(newQuantity: Int, itemId: String, isCustom: Boolean?)

    fun onTextChanged(inputText: String, sectionName: String)

    fun onCategoryData(item: DynamicCartCategoryData)

    fun hasPendingChanges(): Boolean

    fun hideFab(fabData: MenuFab.FabListData, sectionName: String)

}
