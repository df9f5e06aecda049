package com.zomato.dining.utils

import androidx.appcompat.app.AppCompatActivity
import com.zomato.dining.clickAction.DiningClickActionHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Base of the dining 360-degree view pages; a tapped tag runs its action. */
abstract class Base360Activity : AppCompatActivity() {

    fun handleClickActions(clickAction: ActionItemData?) {
        DiningClickActionHandler.handleClickAction(clickAction, this)
    }
}
