package com.library.zomato.ordering.data

import java.io.Serializable

/** The saved carts handed to the menu screen in its intent ("res_order_list"). */
class ResOrderListData(val orders: ArrayList<ResOrderData>) : Serializable
