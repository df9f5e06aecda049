package com.library.zomato.ordering.menucart.communicator

import android.net.Uri
import androidx.lifecycle.LiveData
import com.library.zomato.ordering.menucart.views.MenuCartProvider
import com.zomato.commons.common.ConsumableEvent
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

    /** The cart fragment left the host; a host that keeps nothing of the cart has nothing to do. */
    fun onCartDetached() {}

    /** The cart fragment is destroyed; a host that keeps nothing of the cart has nothing to do. */
    fun onCartDestroyed() {}

    /** Changes of the host's menu cart, on which the sheet cart reloads: the menu and cart screen's cart updates. */
    fun getCartRefreshEvent(): LiveData<ConsumableEvent<Any>>? = (this as? MenuCartProvider)?.getMenuCartUpdateLive()

    /** The host's cart events, on which the full-page cart reloads: the menu and cart screen's cart item updates. */
    fun getCartEvent(): LiveData<ConsumableEvent<Any>>? = (this as? MenuCartProvider)?.getCartItemUpdateEvent()
}
