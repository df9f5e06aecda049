package com.zomato.library.locations.fragment

import android.app.Dialog
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.zdatakit.utils.Utils

/**
 * The consumer's location screen; its alert popup's buttons run their click action, then close the
 * alert.
 */
class ConsumerLocationFragment : Fragment() {

    var alertDialog: Dialog? = null

    fun handleClickAction(clickAction: ActionItemData?) {
        Utils.handleAction(context, clickAction, arguments)
    }

    fun dismissAlert() {
        alertDialog?.dismiss()
        alertDialog = null
    }

    companion object {
        @JvmField
        val CLASS_INIT_VALUE: Int = 0
    }
}
