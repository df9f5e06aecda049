package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.repo.MenuCartRepository

/**
 * The change-customisation sheet's state: the cart lines ([linesLiveData]) of the dish it opened for, kept in
 * [repo]; [quantityTracker] remembers their quantities at opening so backing out puts them back.
 */
class ChangeCustomizationViewModel(val repo: MenuCartRepository, data: CustomizationHelperData) {

    /** The quantity of each of the dish's lines when the sheet opened. */
    class QuantityTracker(val repo: MenuCartRepository, val initialQuantities: Map<OrderItem, Int>)

    var data: CustomizationHelperData = data
        private set

    val quantityTracker: QuantityTracker? =
        QuantityTracker(repo, repo.selectedItems[data.itemId].orEmpty().associateWith { it.quantity })

    val linesLiveData = MutableLiveData<List<OrderItem>>(lines())

    private fun lines(): List<OrderItem> = repo.selectedItems[data.itemId].orEmpty().filter { it.quantity > 0 }

    /**
     * The line [orderItem] changed (from [source], the row at [position]): the cart's observers and the sheet's rows
     * are told.
     */
    fun updateOrderItem(orderItem: OrderItem, source: Int, position: Int) {
        repo.refreshCart()
        linesLiveData.value = lines()
    }

    /** The customisation page changed the dish's lines ([data]): the sheet shows them as they are now. */
    fun applyCustomization(data: CustomizationHelperData) {
        this.data = data
        linesLiveData.value = lines()
    }
}
