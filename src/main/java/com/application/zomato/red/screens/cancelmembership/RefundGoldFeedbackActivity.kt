package com.application.zomato.red.screens.cancelmembership

import androidx.appcompat.app.AppCompatActivity
import com.library.zomato.ordering.utils.CrystalActionHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The feedback form of a gold membership cancellation: its snippets' click actions run here. */
class RefundGoldFeedbackActivity : AppCompatActivity() {
    fun handleClickAction(actionItemData: ActionItemData) {
        CrystalActionHandler.performAction(actionItemData, this)
    }
}
