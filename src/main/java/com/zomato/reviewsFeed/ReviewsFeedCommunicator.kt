package com.zomato.reviewsFeed

import android.app.Activity
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** What the reviews feed asks of the host app: running the click actions of its screens' buttons. */
interface ReviewsFeedCommunicator {
    fun handleClickAction(activity: Activity, actionItemData: ActionItemData?)
}
