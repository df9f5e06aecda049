package com.zomato.ui.atomiclib.utils

import android.app.Activity
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** Shows a server-driven alert; [onButtonClick] gets the tapped button. */
object AlertHelper {
    @JvmStatic
    fun showAlert(alertData: AlertData?, activity: Activity?, onButtonClick: (ButtonData?) -> Unit) =
        showCommonDialog(alertData, activity, onButtonClick)
}
