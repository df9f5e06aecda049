package com.zomato.android.zcommons.tabbed.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A home tab's floating view of type 1: a [title] that runs [clickAction] when tapped. */
class FloatingViewType1Data(
    var title: TextData? = null,
    var clickAction: ActionItemData? = null,
) : Serializable
