package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The delivery menu's header: its title and the action of its button. */
class DeliveryMenuHeaderItemData(
    val title: TextData? = null,
    val clickAction: ActionItemData? = null
) : UniversalRvData, Serializable
