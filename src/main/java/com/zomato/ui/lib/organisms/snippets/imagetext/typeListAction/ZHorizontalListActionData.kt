package com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A row of horizontal list actions, handed back to the interaction when tapped or seen. */
open class ZHorizontalListActionData : UniversalRvData, Serializable
