package com.library.zomato.ordering.menucart.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.RecommendedItemScrollData
import com.zomato.commons.common.CommonEventData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.BlockerItemData

/**
 * View model of one menu tab: the rows the tab's list shows, on the menu page's view model ([menuCartView]),
 * which holds the menu and the cart.
 */
class MenuTabFragmentViewModelImpl(val menuCartView: MenuCartView2) : ViewModel() {
    val dataList: MutableLiveData<ArrayList<UniversalRvData>> = MutableLiveData()

    /** The same rows as [dataList]. */
    val itemsLiveData: MutableLiveData<ArrayList<UniversalRvData>>
        get() = dataList

    /** The id of the menu tab these rows are of. */
    var tabId: String? = null

    /** The menu page's view model, as the tab's event observer reads the selected tab and the row helper from it. */
    val dataProvider: MenuViewModel?
        get() = menuCartView as? MenuViewModel

    /** The menu page's view model, to which the tab sends the dish whose recommendations it shows. */
    val parentViewModel: MenuViewModel
        get() = menuCartView as MenuViewModel

    /** The menu page's view model, which the menu tab always hangs on. */
    val menuViewModel: MenuViewModel
        get() = menuCartView as MenuViewModel

    /** The tooltip shown over the menu's floating button, if any. */
    val fabTooltipLD: MutableLiveData<TooltipActionData?> = MutableLiveData()

    /** Rows to bring into view (e.g. the dishes below a linked dish just shown). */
    val scrollLiveData: MutableLiveData<CommonEventData<RecommendedItemScrollData>> = MutableLiveData()

    fun showBlockers(blockerItems: List<BlockerItemData>?) = menuCartView.showBlockers(blockerItems)

    fun onAttachContext(context: Context) = menuCartView.onAttachContext(context)

    /** Adds one more of the dish [data] (at [position] of the tab's list) to the cart; [sourceForDishModification] tells from where. */
    fun addItem(data: MenuItemData, dataList: List<MenuItemData>?, position: Int, sourceForDishModification: String?) =
        menuCartView.addItem(data, null, 1, sourceForDishModification.orEmpty())

    class Factory(private val menuCartView: MenuCartView2) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = MenuTabFragmentViewModelImpl(menuCartView) as T
    }
}
