package com.zomato.ui.lib.data.listing

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** One listing row (e.g. of the side drawer): its title, icon and tag, the tap's action and the row's card corners. */
class TextListingData(
    val title: TextData? = null,
    val icon: IconData? = null,
    val tag: TagData? = null,
    val clickAction: ActionItemData? = null,
    val spacingConfiguration: SpacingConfiguration? = null,
    val topRadius: Float? = null,
    val bottomRadius: Float? = null,
    val showSeparator: Boolean = false
) : BaseTrackingData(), UniversalRvData {
    var cleverTapTrackingDataList: List<TrackingData>? = null
}
