/*
 * Registers an order with the SDK's client handler, passing the header subtitle, the order id, the
 * restaurant image URL and, when the response has offline items, a JSON snapshot of what can still
 * be shown offline. The client handler's own Gson serializes that snapshot.
 */
package com.zomato.crystal.viewmodel

import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.crystal.data.OfflineData
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

fun addOrderToCache(crystalResponse: CrystalResponseV2, orderId: String) {
    // With no offline items nothing is serialized, and addOrder receives null as the offline
    // payload.
    val offlineData = if (crystalResponse.offline_items.isNullOrEmpty()) {
        null
    } else {
        OrderTrackingSDK.getClientHandler().gson.toJson(
            OfflineData(
                TextData(
                    crystalResponse.headerData?.subtitle?.text ?: crystalResponse.orderDetails.resName,
                    ColorData("grey", "900"),
                    crystalResponse.headerData?.subtitle?.font
                ),
                crystalResponse.headerData?.activeOrders,
                crystalResponse.headerData?.switchOrderData,
                crystalResponse.offline_items,
                crystalResponse.stateConfigData?.crystalType
            )
        )
    }

    OrderTrackingSDK.getClientHandler().addOrder(
        crystalResponse.headerData?.subtitle?.text,
        orderId,
        offlineData,
        crystalResponse.orderDetails.resImageUrl
    )
}
