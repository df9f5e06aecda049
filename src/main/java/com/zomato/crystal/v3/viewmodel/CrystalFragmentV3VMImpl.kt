package com.zomato.crystal.v3.viewmodel

import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import java.io.File

/** The v3 tracking page's state: the v2 page's loading and status polling. */
class CrystalFragmentV3VMImpl(orderId: String, cacheDirectory: File?) : CrystalFragmentV2VMImpl(orderId, cacheDirectory) {
    /** The tab of the tracked order: the order's id. */
    @JvmField
    val tabId: String = orderId
}
