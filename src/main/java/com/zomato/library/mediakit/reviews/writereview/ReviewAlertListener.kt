package com.zomato.library.mediakit.reviews.writereview

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Taps on the buttons of the write-review alert popup; each hands on the button's click action.
 */
interface ReviewAlertListener {
    fun onPositiveActionClicked(actionItemData: ActionItemData?)

    fun onNegativeActionClicked(actionItemData: ActionItemData?)

    fun onNeutralActionClicked(actionItemData: ActionItemData?)
}
