package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The header of a list section that opens and closes: whether it is open now. */
open class BaseExpandableHeaderData(var isExpanded: Boolean = false) : UniversalRvData, Serializable
