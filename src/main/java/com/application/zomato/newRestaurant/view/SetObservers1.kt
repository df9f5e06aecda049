package com.application.zomato.newRestaurant.view

/**
 * The page's observer of [AppBarStateResetListener]: after each header snap the toolbar colours and
 * buttons are brought in line with the settled state.
 */
class SetObservers1(private val activity: ResMenuCartActivity) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        if (state == null || activity.isFinishing || activity.isDestroyed) return
        activity.refreshToolbarState()
    }
}
