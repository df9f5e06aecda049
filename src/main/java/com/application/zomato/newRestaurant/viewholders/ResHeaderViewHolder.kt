package com.application.zomato.newRestaurant.viewholders

import androidx.databinding.BaseObservable
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.RestaurantAdapterInteractionImpl

/**
 * The view model of the restaurant page's header info bar (layout item_res_info_bar): the bar's
 * [infoBarData]; the page sets new data and calls notifyChange to rebind the buttons. Taps on the
 * buttons go to [interaction].
 */
class ResHeaderViewHolder(val interaction: RestaurantAdapterInteractionImpl?) : BaseObservable() {
    var infoBarData: ItemResInfoBarData? = null
}
