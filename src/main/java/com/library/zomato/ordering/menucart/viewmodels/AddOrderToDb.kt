/*
 * Records a placed order as active, using the cart restaurant's name and thumbnail, then stores
 * the current time under latest_order_time_stamp; a null database skips the insert but not the
 * timestamp.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.zomato.android.zcommons.aerobar.database.ActiveOrderDatabaseProvider
import com.zomato.commons.helpers.BasePreferencesManager

suspend fun addOrderToDb(model: CartFragmentViewModel, orderId: String) {
    val name = model.repo.restaurant?.name
    val thumbImageUrl = model.repo.restaurant?.thumbimage
    ActiveOrderDatabaseProvider.database?.activeOrderDao()?.addActiveOrder(
        resName = name,
        resOrderId = orderId,
        userId = null,
        resImageUrl = thumbImageUrl
    )
    BasePreferencesManager.putLong(System.currentTimeMillis(), "latest_order_time_stamp")
}
