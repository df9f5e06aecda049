package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.repo.CustomiseItemSelectResultModel
import com.library.zomato.ordering.menucart.repo.RepeatCustomisationRepository

/**
 * The repeat sheet's state over [repo]: a customisation to open again ([customisationLiveData]), the pick handed
 * back to a page that opened it only to pick a dish ([itemSelectResult]) and the last line repeated ([repeatedLiveData]).
 */
class RepeatCustomisationViewModel(val repo: RepeatCustomisationRepository) {

    val customisationLiveData = MutableLiveData<CustomizationHelperData>()

    val itemSelectResult = MutableLiveData<CustomiseItemSelectResultModel>()

    val repeatedLiveData = MutableLiveData<Pair<OrderItem, ZMenuItem?>>()

    /** The cart line [orderItem] (of dish [menuItem]) was repeated. */
    fun onOrderItemRepeated(orderItem: OrderItem, menuItem: ZMenuItem?) {
        repeatedLiveData.value = orderItem to menuItem
    }
}
