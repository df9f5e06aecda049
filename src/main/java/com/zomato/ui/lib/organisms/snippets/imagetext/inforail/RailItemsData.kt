package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** One item of the info rail. */
class RailItemsData(var title: String? = null, var clickAction: ActionItemData? = null) : Serializable
