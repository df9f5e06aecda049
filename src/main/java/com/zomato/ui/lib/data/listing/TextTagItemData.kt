package com.zomato.ui.lib.data.listing

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.android.zcommons.search.goldtoggle.ToggleData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A titled row with a tag (e.g. the drawer's membership row): the tap's action, its icon, rating and
 * toggle, the card corners, and a strip below it ([bottomContainer]).
 */
class TextTagItemData(
    val title: TextData? = null,
    val tag: TagData? = null,
    val clickAction: ActionItemData? = null,
    val icon: IconData? = null,
    val spacingConfiguration: SpacingConfiguration? = null,
    val ratingData: RatingData? = null,
    val topRadius: Float? = null,
    val bottomRadius: Float? = null,
    val bottomContainer: BottomContainer? = null,
    val toggleData: ToggleData? = null
) : BaseTrackingData(), UniversalRvData {
    var contentDescription: String? = null
    var cleverTapTrackingDataList: List<TrackingData>? = null

    /** The strip below the row ([id] names it), with its own tap. */
    class BottomContainer(
        val id: String? = null,
        val title: TextData? = null,
        val image: ImageData? = null,
        val rightIcon: IconData? = null,
        val gradientColorData: GradientColorData? = null,
        val clickAction: ActionItemData? = null
    ) : BaseTrackingData()
}
