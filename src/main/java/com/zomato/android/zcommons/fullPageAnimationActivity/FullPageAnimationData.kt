package com.zomato.android.zcommons.fullPageAnimationActivity

import com.zomato.android.zcommons.data.PageCustomData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.io.Serializable

/**
 * What the full-page animation screen plays ([animationData], a lottie asset, over
 * [backgroundColor]), the [actions] run once it has played, the [dismissActionList] run when the
 * user closes it early, and the [customData] handed back to the screen that opened it.
 */
data class FullPageAnimationData(
    val animationData: AnimationData? = null,
    val backgroundColor: ColorData? = null,
    val actions: List<ActionItemData>? = null,
    val showCloseIcon: Boolean = false,
    val customData: PageCustomData? = null,
    val dismissActionList: List<ActionItemData>? = null,
) : Serializable
