package com.library.zomato.ordering.instructions.view

import com.library.zomato.ordering.instructions.viewmodel.InstructionsViewModel
import com.library.zomato.ordering.utils.CrystalActionHandler
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The delivery-instructions page: a list of instruction snippets, and a bottom button that runs its action. */
class InstructionsFragment : BaseFragment() {

    var adapter: UniversalAdapter? = null
    var viewModel: InstructionsViewModel? = null

    /** Shows [items] as the page's instructions. */
    fun setData(items: List<UniversalRvData>) {
        adapter?.setItems(items)
    }

    companion object {
        /** A tap on the page's close closes it. */
        @JvmStatic
        fun handleTap(fragment: InstructionsFragment) {
            fragment.activity?.onBackPressed()
        }

        /** Runs the page's bottom action for [fragment], while it is attached to its screen. */
        @JvmStatic
        fun handleAction(fragment: InstructionsFragment, actionItemData: ActionItemData) {
            val activity = fragment.activity ?: return
            if (activity.isFinishing || activity.isDestroyed) return
            CrystalActionHandler.performAction(actionItemData, activity)
        }
    }
}
