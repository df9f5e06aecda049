package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The card row that lists a cart's order items. */
class OrderItemsCardData : UniversalRvData
