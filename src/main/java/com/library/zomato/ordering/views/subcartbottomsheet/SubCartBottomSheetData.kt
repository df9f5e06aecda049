package com.library.zomato.ordering.views.subcartbottomsheet

import com.zomato.ui.atomiclib.data.action.ActionData

/** Opens the sub-cart bottom sheet. */
class SubCartBottomSheetData : ActionData
