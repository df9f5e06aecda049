package com.zomato.android.zcommons.referralScratchCard

import android.app.Activity
import android.content.Intent
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Opens scratch cards. */
object ScratchCardUtils {

    /** Opens the card that [data] carries on its own page, telling it which screen ([source]) opened it. */
    @JvmStatic
    fun openScratchCard(activity: Activity, data: ActionItemData, source: String, appName: String) {
        activity.startActivity(
            Intent(activity, DetailedScratchCardActivityV2::class.java)
                .putExtra(DetailedScratchCardActivityV2.KEY_DATA, data)
                .putExtra(DetailedScratchCardActivityV2.KEY_SOURCE, source)
                .putExtra(DetailedScratchCardActivityV2.KEY_APP_NAME, appName)
        )
    }
}
