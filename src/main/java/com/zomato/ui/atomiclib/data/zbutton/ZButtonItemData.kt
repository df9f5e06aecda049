package com.zomato.ui.atomiclib.data.zbutton

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/** A button shown as a list row: its [id], the [action] run on a tap, and what it stands for. */
class ZButtonItemData(
    val id: String? = null,
    val action: ActionItemData? = null,
    val identifier: ZButtonItemDataIdentifier? = null,
) : BaseTrackingData()
