package com.library.zomato.ordering.views.subcartbottomsheet

import com.zomato.ui.atomiclib.data.action.ActionData

/** Opens the e-card bottom sheet. */
class ECardBottomSheetData : ActionData
