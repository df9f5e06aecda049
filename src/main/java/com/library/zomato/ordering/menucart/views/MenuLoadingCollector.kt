package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.viewmodels.MenuCartView2

/**
 * Suspends while it collects the menu's loading-state flow, handing each emitted value to a
 * tap-to-add collector bound to the fragment.
 */
internal suspend fun collectMenuLoadingFlow(menuCartView: MenuCartView2, fragment: MenuFragment) {
    menuCartView.loadingStateFlow.collect(TapToAddFlowCollector(fragment))
}
