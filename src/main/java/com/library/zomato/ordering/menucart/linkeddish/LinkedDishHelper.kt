package com.library.zomato.ordering.menucart.linkeddish

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuDataCurator
import com.library.zomato.ordering.menucart.helpers.OfflineSearchHelper
import com.library.zomato.ordering.menucart.models.CuratorModel
import com.library.zomato.ordering.menucart.viewmodels.MenuTabFragmentViewModelImpl
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.lang.ref.WeakReference

/**
 * Dishes linked to a dish in the cart (e.g. "goes well with"): each shows in the menu right below the dish it
 * was added for, until no unit of that dish is left in the cart. [addedLinkedDishes] records what is shown.
 */
class LinkedDishHelper(private val menuDataCurator: MenuDataCurator) {

    val addedLinkedDishes: MutableList<AddedLinkedDishInfoModel> = ArrayList()

    private fun indexOfDish(items: List<UniversalRvData>, itemId: String?, categoryId: String?): Int = items.indexOfFirst { row ->
        MenuCartHelper.getMenuItemData(row)?.let { it.id == itemId && (categoryId == null || it.categoryId == categoryId) } == true
    }

    /**
     * Puts the linked dish of [model] right below its dish in [dataList] and returns its index there; -1 when the
     * dish is not in the list, the linked dish is unknown, or it does not match the menu's current search.
     */
    fun insertLinkedDish(
        dataList: MutableLiveData<ArrayList<UniversalRvData>>,
        model: AddedLinkedDishInfoModel,
        offlineSearchHelper: OfflineSearchHelper?,
        curatorModel: CuratorModel?
    ): Int {
        val items = dataList.value ?: return -1
        val linkedDishId = model.addedLinkedDishId ?: return -1
        val dishIndex = indexOfDish(items, model.actualItemId, model.categoryId)
        if (dishIndex == -1 || curatorModel == null) return -1
        val linkedDish = menuDataCurator.buildMenuItemData(curatorModel, linkedDishId) ?: return -1
        linkedDish.categoryId = model.categoryId
        if (offlineSearchHelper?.isMatching(linkedDish) == false) return -1
        val updated = ArrayList(items).apply { add(dishIndex + 1, linkedDish) }
        dataList.value = updated
        return dishIndex + 1
    }

    /** Takes the dishes linked to [actualItemId] of [categoryId] off the tab's rows ([items]) and out of the record. */
    fun removeLinkedDish(
        items: List<UniversalRvData>?,
        viewModel: WeakReference<MenuTabFragmentViewModelImpl>,
        actualItemId: String?,
        categoryId: String?
    ) {
        val linked = addedLinkedDishes.filter { it.actualItemId == actualItemId && it.categoryId == categoryId }
        addedLinkedDishes.removeAll(linked)
        val rows = items ?: return
        val dishIndex = indexOfDish(rows, actualItemId, categoryId)
        if (dishIndex == -1) return
        val linkedIds = linked.map { it.addedLinkedDishId }.toSet()
        val updated = ArrayList(rows)
        // The linked dishes sit right below their dish, in the order they were added.
        while (dishIndex + 1 < updated.size && MenuCartHelper.getMenuItemData(updated[dishIndex + 1])?.id in linkedIds) {
            updated.removeAt(dishIndex + 1)
        }
        if (updated.size != rows.size) viewModel.get()?.dataList?.value = updated
    }
}
