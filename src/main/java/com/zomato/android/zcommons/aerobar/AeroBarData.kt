package com.zomato.android.zcommons.aerobar

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * One item of the aerobar (the bar of ongoing orders and saved carts over the home screen): its
 * texts, the restaurant and session it belongs to, its place in the stack and the progress its
 * bar shows.
 */
class AeroBarData(
    var id: String? = null,
    var title: String? = null,
    var subtitle: String? = null,
    var titleTextData: TextData? = null,
    var subtitleTextData: TextData? = null,
    var subtitle1TextData: TextData? = null,
    var compoundBtnActionTitleData: TextData? = null,
    var resID: String? = null,
    var sessionId: String? = null,
    var numberOfItems: Int = 0,
    var itemPositionInStack: Int = 0,
    var isCompleteAeroBarTappable: Boolean = false,
) : Serializable {

    /** The progress (0-100) that the item's bar shows, moved by its animation. */
    var currentProgress: Int = 0
        private set

    fun setCurrentProgress(progress: Int) {
        currentProgress = progress
    }
}
