package com.application.zomato.red.screens.cancelmembership

import androidx.appcompat.app.AppCompatActivity
import com.library.zomato.ordering.utils.CrystalActionHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The screen shown after a gold membership refund went through: its buttons run their click actions. */
class GoldRefundSuccessActivity : AppCompatActivity() {
    fun onActionItemClicked(actionItemData: ActionItemData) {
        CrystalActionHandler.performAction(actionItemData, this)
    }
}
