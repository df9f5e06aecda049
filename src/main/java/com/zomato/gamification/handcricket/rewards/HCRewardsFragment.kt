package com.zomato.gamification.handcricket.rewards

import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.zdatakit.utils.Utils

/** The hand-cricket rewards page; a tap on the reward runs its action. */
class HCRewardsFragment : Fragment() {

    fun handleRewardAction(clickAction: ActionItemData?) {
        Utils.handleAction(context, clickAction, arguments)
    }

    companion object {
        @JvmStatic
        fun openClickAction(fragment: HCRewardsFragment, clickAction: ActionItemData?) = fragment.handleRewardAction(clickAction)
    }
}
