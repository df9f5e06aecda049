package com.zomato.android.zcommons.aerobar.database

import com.zomato.android.zcommons.aerobar.AeroBarData

/** One row of the active orders: the order [orderId] and, while it is still shown, its aerobar [data]. */
class ActiveOrderTable(val orderId: String, var data: AeroBarData? = null)
