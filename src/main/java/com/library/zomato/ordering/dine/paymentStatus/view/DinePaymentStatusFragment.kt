package com.library.zomato.ordering.dine.paymentStatus.view

import android.view.View
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The status of a dine-in payment; its footer buttons and retry hand their actions to [interaction]. */
class DinePaymentStatusFragment : BaseFragment() {

    interface Interaction {
        fun handleClickAction(clickAction: ActionItemData?)
        fun onRetryClicked()
    }

    var interaction: Interaction? = null

    /** The same handler as [interaction], under the name the retry button uses. */
    val interactor: Interaction?
        get() = interaction

    /** The page's title container; its tap runs the title's action. */
    lateinit var pageTitleContainer: View
}
