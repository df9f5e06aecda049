package com.zomato.android.zcommons.rating

import android.content.Context
import android.util.Log
import com.zomato.android.zcommons.utils.RatingAlertDialogHelper

/** Shows the rating prompt that a [RatingPopupData] action asks for. */
object RatingPopupHelper {

    /** Shows [data]'s prompt over [context]; [source] names the app flow that asked, for the log. */
    @JvmStatic
    fun show(source: String?, data: RatingPopupData, context: Context) {
        Log.d("RatingPopupHelper", "rating popup from $source")
        RatingAlertDialogHelper.show(data.alertData, context) {}
    }
}
