package com.library.zomato.ordering.menucart.rv.data.quicknavstrip

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The strip at the top of the menu that jumps to the user's past or current order. */
open class BaseQuickNavStripData : UniversalRvData
