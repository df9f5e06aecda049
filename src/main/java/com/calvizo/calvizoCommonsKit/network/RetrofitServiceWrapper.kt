/*
 * Creates one service for clazz when an instance is built, tagged QuickDelivery by default.
 * @JvmField exposes it to Java as a field.
 */
package com.calvizo.calvizoCommonsKit.network

import com.zomato.commons.network.retrofit.RetrofitHelper

open class RetrofitServiceWrapper<S>(
    clazz: Class<S>,
    TAG: String = "QuickDelivery"
) {
    @JvmField
    val service: S = RetrofitHelper.createService(clazz, TAG)
}
