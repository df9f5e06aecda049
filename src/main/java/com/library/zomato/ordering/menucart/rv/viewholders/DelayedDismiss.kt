package com.library.zomato.ordering.menucart.rv.viewholders

import android.app.Activity
import android.app.Dialog
import com.zomato.zdatakit.utils.Utils
import java.lang.ref.WeakReference

/**
 * Closes a dialog after a delay, unless its activity has gone meanwhile. Kind 10 is the ordering
 * alert popup's auto-dismiss.
 */
class DelayedDismiss(private val kind: Int, private val activityRef: WeakReference<Activity?>, private val dialog: Dialog) : Runnable {
    override fun run() {
        when (kind) {
            10 -> if (!Utils.isActivityInvalid(activityRef.get()) && dialog.isShowing) dialog.dismiss()
        }
    }
}
