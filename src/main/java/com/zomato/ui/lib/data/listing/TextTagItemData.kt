package com.zomato.ui.lib.data.listing

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A titled row with a tag (e.g. the drawer's membership row): the tap's action, its icon and the card corners. */
class TextTagItemData(
    val title: TextData? = null,
    val tag: TagData? = null,
    val clickAction: ActionItemData? = null,
    val icon: IconData? = null,
    val spacingConfiguration: SpacingConfiguration? = null,
    val topRadius: Float? = null,
    val bottomRadius: Float? = null
) : BaseTrackingData(), UniversalRvData
