package com.library.zomato.ordering.home.delightflow

import android.view.View
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A page of the delight flow: its header's search icon and its submit button hand their actions to [viewModel]. */
class DelightFlowFragment : BaseFragment() {

    interface DelightFlowViewModel {
        fun handleActionItem(clickAction: ActionItemData?)
        fun handleSearchAction(clickAction: ActionItemData?)
    }

    var viewModel: DelightFlowViewModel? = null

    var actionButton: View? = null
}
