package com.zomato.gamification.handcricket.lobby

import androidx.fragment.app.FragmentActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** What a tap on one of the lobby's snippets does: its click action is handled by the lobby's view model. */
class HCLobbyFragmentSnippetInteractionProvider(
    private val fragment: HCLobbyFragment,
    private val activity: FragmentActivity
) {
    fun onSnippetClicked(clickAction: ActionItemData?) {
        if (activity.isFinishing || activity.isDestroyed) return
        fragment.viewModel?.handleActionItemData(clickAction, null)
    }
}
