package com.library.zomato.ordering.crystal.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The refund row of the order-tracking page. */
class CrystalRefundData : UniversalRvData, Serializable
