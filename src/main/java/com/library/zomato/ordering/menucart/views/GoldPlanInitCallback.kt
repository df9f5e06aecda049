/*
 * Opens the gold plan page through the fragment's navigator, passing the bottom sheet's init model
 * on unchanged.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment

internal class GoldPlanInitCallback(
    private val fragment: BaseCartFragment
) : (GoldPlanBottomSheetFragment.InitModel) -> Unit {

    override fun invoke(it: GoldPlanBottomSheetFragment.InitModel) {
        fragment.getNavigator().openGoldPlanPage(it)
    }
}
