package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The cart's "add more items" row; a tap on it hands this section, with its [clickAction], to the row's listener. */
class CarIconTextSectionData(var clickAction: ActionItemData? = null) : UniversalRvData
