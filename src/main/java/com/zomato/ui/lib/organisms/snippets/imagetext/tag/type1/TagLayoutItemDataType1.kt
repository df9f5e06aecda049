package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/** One tag of the tag layout type 1. */
class TagLayoutItemDataType1(var text: String? = null, var clickAction: ActionItemData? = null) : BaseTrackingData()
