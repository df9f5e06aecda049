/*
 * Handles a successful make-order response from the cart. It flags in preferences that the order
 * came from the cart, passes the success data to the view model, and lets
 * ZUtil.handleMakeOrderResponse act on the response with the screen's source_tracking argument. It
 * then clears the saved cart and closes the activity. The preference and response steps need a
 * context, but clearing the cart and finishing still run when the fragment has none.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.menucart.repo.CartDataRepository
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.library.zomato.ordering.utils.ZUtil
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.android.zcommons.aerobar.AeroBarFeatureFlags
import com.zomato.commons.helpers.BasePreferencesManager

class CartSetupObserversLambda2 internal constructor(private val fragment: CartFragment) :
    Function1<MakeOnlineOrderResponse, Unit> {
    override fun invoke(it: MakeOnlineOrderResponse) {
        fragment.getContext()?.let { context ->
            BasePreferencesManager.putBoolean("is_from_cart_make_order", true)
            val viewModel: CartFragmentViewModel? = fragment.viewModel
            if (viewModel != null) {
                viewModel.setOrderSuccessData(it.orderSuccessData)
            }
            val bundle = fragment.arguments
            ZUtil.handleMakeOrderResponse(
                context,
                it,
                if (bundle != null) bundle.getString("source_tracking") else null
            )
        }
        // With the flag on, only the saved cart for this restaurant is cleared, and only when a
        // repository exists. Otherwise the cart is cleared by identifier, which may be null.
        if (androidx.media3.extractor.DispatchingCallback.requireFlag(
                AeroBarFeatureFlags.isMultiCartAeroBarEnabled,
                "isMultiCartAeroBarEnabled(...)"
            )
        ) {
            val viewModel1: CartFragmentViewModel? = fragment.viewModel
            val repository: CartDataRepository? = viewModel1?.cartRepo
            if (repository != null) {
                ZUtilKT.clearSavedCartForRestaurant(
                    repository.resId,
                    fragment.viewModel?.cartRepo?.cartIdentifier
                )
            }
        } else {
            ZUtilKT.clearSavedCart(
                fragment.viewModel?.cartRepo?.cartIdentifier
            )
        }
        // Finishing comes last, after the response handling and cart clearing above have run.
        val activity = fragment.getActivity()
        if (activity != null) {
            activity.finish()
        }
    }
}
