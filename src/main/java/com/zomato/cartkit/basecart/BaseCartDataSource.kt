/*
 * Contract a cart screen reads from: plain getters for cart type, config, id and location, plus
 * two suspending fetches that turn a parameter map into a Resource-wrapped page or payment result.
 */
package com.zomato.cartkit.basecart

import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.basePaymentHelper.PaymentHelperResult
import java.util.HashMap

interface BaseCartDataSource {
    fun getCartType(): String?

    fun getCartConfig(): BaseCartConfig

    fun getCartId(): String?

    fun getLocation(): ZomatoLocation?

    suspend fun fetchCartPage(hashMap: HashMap<String, Any>): Resource<BaseCartPageResponse>

    suspend fun fetchPaymentDetails(hashMap: HashMap<String, Any>): Resource<PaymentHelperResult>
}
