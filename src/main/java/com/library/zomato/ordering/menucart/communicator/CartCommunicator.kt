package com.library.zomato.ordering.menucart.communicator

import android.net.Uri
import com.library.zomato.ordering.data.CartOosRecommendationData
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.crystal.data.SpecialInstructionsV2Data

/**
 * The screen that hosts a cart fragment (MenuCartActivity): the cart hands it the page-level work that
 * it can't do inside its own list (opening other screens, retrying, the host's reaction to a refresh).
 */
interface CartCommunicator {

    fun onCartRefreshed()

    fun retryCart()

    fun openUri(uri: Uri)

    fun openSpecialInstructionsV2(initData: SpecialInstructionsV2Data?)

    fun showCartOosRecommendation(cartOosRecommendationData: CartOosRecommendationData)

    fun openGoldPlanPage(model: GoldPlanBottomSheetFragment.InitModel)

    fun openLocationSearch(locationSearchActivityStarterConfig: LocationSearchActivityStarterConfig)

    /** The cart fragment left the host. */
    fun onCartDetached()

    /** The cart fragment is destroyed. */
    fun onCartDestroyed()
}
