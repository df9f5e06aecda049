/*
 * Builds HCLobbyVM for one HCLobbyFragment by passing it the fragment's initModel, a new
 * HCLobbyRepo and curator, the fragment itself, and an interaction provider tied to the fragment's
 * activity.
 */
package com.zomato.gamification.handcricket.lobby

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.gamification.GamificationCuratorImpl

class HCLobbyViewModelFactory(val fragment: HCLobbyFragment) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored and the result is cast without a check. requireActivity throws unless
     * the fragment is attached.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val repo = HCLobbyRepo()
        return HCLobbyVM(
            fragment.initModel,
            GamificationCuratorImpl(),
            repo,
            fragment,
            HCLobbyFragmentSnippetInteractionProvider(fragment, fragment.requireActivity())
        ) as T
    }
}
