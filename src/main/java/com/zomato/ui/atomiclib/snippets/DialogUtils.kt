package com.zomato.ui.atomiclib.snippets

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper

object DialogUtils {

    /** A showing dialog may be dismissed while its screen ([context]'s activity) is alive. */
    @JvmStatic
    fun canDismiss(dialog: Dialog, context: Context?): Boolean {
        var base = context
        while (base is ContextWrapper && base !is Activity) base = base.baseContext
        val activity = base as? Activity
        return dialog.isShowing && (activity == null || (!activity.isFinishing && !activity.isDestroyed))
    }
}
