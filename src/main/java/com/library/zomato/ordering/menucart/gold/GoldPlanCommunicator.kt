package com.library.zomato.ordering.menucart.gold

import android.os.Bundle
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment

/**
 * The screen that shows the gold plan pages for the cart: the plan sheet hands its result back to it
 * ([onGoldPlanResult]), and the cart asks it to open the plan sheet or the membership page.
 */
interface GoldPlanCommunicator : GoldPlanResultListener {

    fun openGoldPlanPage(model: GoldPlanBottomSheetFragment.InitModel)

    fun openGoldMembershipPage(bundle: Bundle)
}
