/*
 * Routes callbacks from several unrelated screens through one listener object that holds an
 * untyped target and an integer kind. Each callback casts target to the single type it expects.
 * onActivityResult and onClick use kind to pick that type and the branch to run. apply and
 * onCameraMove ignore kind. The caller must pair every kind with a target of the matching type, or
 * the cast throws ClassCastException when the callback fires.
 */
package com.zomato.library.locations.address.activity

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import com.google.android.gms.maps.GoogleMap
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.viewmodels.ConfirmLocationViewModel
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.bottomsheet.ConsumerGenericBottomSheet
import com.zomato.library.locations.newuser.ui.fragments.NewUserLocationFragment
import com.zomato.library.locations.newuser.ui.fragments.viewmodel.NewUserLocationViewModel
import com.zomato.library.mediakit.photos.album.AlbumItemViewModel
import com.zomato.library.mediakit.photos.photo.fragments.PhotosParentFragment
import com.zomato.library.mediakit.reviews.writereview.tag.TagViewHolder
import com.zomato.restaurantkit.newRestaurant.v14respage.vm.ResReviewSnippetViewModel
import com.zomato.reviewsFeed.chooserestaurant.ChooseRestaurantActivity
import com.zomato.reviewsFeed.reviewv2.views.GenericReviewListFragment
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetViewModel
import com.zomato.ui.atomiclib.data.interfaces.ClickHandler
import com.zomato.walletkit.wallet.cart.ZWalletBaseCartVMImpl
import com.zomato.walletkit.wallet.moneyBottomsheet.ZMoneyBottomSheetLandingVMImpl
import com.zomato.walletkit.wallet.moneyBottomsheet.ZMoneyBottomSheetVM

/**
 * Shared listener; [kind] selects which callback body runs for [target].
 */
class AddressFormActionHandler(
    val target: Any?,
    val kind: Int,
) : ClickHandler,
    Function<Any?, Any?>,
    GoogleMap.OnCameraMoveListener,
    ActivityResultCallback<Any?>,
    TagViewHolder.ClickListener {

    /**
     * Returns a boxed Boolean that is true while loading or while the user is interacting: a
     * LOADING state gives true whatever the interaction flag says, and a null state falls through
     * to the flag alone.
     */
    override fun apply(input: Any?): Any? {
        val state = input as LoadState?
        val viewModel = target as ConfirmLocationViewModel
        return state == LoadState.LOADING || viewModel.isUserInteracting
    }

    /**
     * Kind 3 expects a Boolean permission result for a ConsumerGenericBottomSheet; every other
     * kind expects an ActivityResult for a NewUserLocationFragment.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            3 -> {
                val granted = result as Boolean?
                val sheet = target as ConsumerGenericBottomSheet
                if (granted!!) {
                    // If permissionCallback is null, the result is dropped without effect.
                    sheet.permissionCallback?.onPermissionGranted()
                } else {
                    sheet.permissionCallback?.onPermissionDenied()
                }
            }
            else -> {
                val activityResult = result as ActivityResult
                val fragment = target as NewUserLocationFragment
                // A cancelled result, a missing extra, or an extra of another type (the safe cast
                // gives null) leaves the selected location unchanged.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val location = activityResult.data?.getSerializableExtra("extra_zomato_location") as? ZomatoLocation
                    if (location != null) {
                        fragment.viewModel.onLocationSelected(location, NewUserLocationViewModel.Flag(true))
                    }
                }
            }
        }
    }

    /**
     * Flags a user-driven move only when the move did not come from code and the map is visible;
     * the host comes from a reference that may already be cleared, in which case nothing is
     * flagged.
     */
    override fun onCameraMove() {
        val fragment = target as LocationMapFragment
        if (!fragment.isProgrammatic && fragment.isMapVisible) {
            val host = fragment.hostRef?.get() as LocationMapFragment.Host?
            if (host != null) {
                host.getMapHandler().setUserMovedMap(true)
            }
        }
        // Runs on every camera move, whether or not the move was flagged above.
        fragment.binding.mapContainer.removeAllViews()
        // mapData is reset only once the map view has been laid out with a non-zero width and the
        // fragment is not yet initialized.
        if (fragment.binding.mapView.measuredWidth > 0 && !fragment.isInitialized) {
            fragment.viewmodel.mapData.value = null
        }
    }

    /**
     * Kinds 0, 5, 6, 8, 9 and 11 have their own branches; any kind not listed falls to the wallet
     * bottom-sheet branch.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as AddressFormActivity).getFormViewModel().onActionButtonClicked()
            5 -> {
                (target as AlbumItemViewModel).interaction.onAlbumClicked()
            }
            6 -> (target as PhotosParentFragment).actionListener?.onActionClicked()
            8 -> {
                val viewModel = target as ResReviewSnippetViewModel
                // Nothing fires if the snippet has no review or the listener held by listenerRef
                // has been released.
                if (viewModel.reviewRvData?.review != null) {
                    val listener = viewModel.listenerRef.get()
                    if (listener != null) {
                        listener.onReviewClicked(viewModel.reviewRvData?.review)
                    }
                }
            }
            9 -> {
                // The fragment must be attached, and its activity alive and not finishing, before
                // another activity is launched from it.
                val fragment = (target as GenericReviewListFragment).takeIf { it.isAdded }
                if (fragment != null) {
                    val activity: Activity? = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        val fragmentActivity = fragment.activity
                        if (fragmentActivity != null && io.perfmark.AppHolder.reviewsFeedCommunicator != null) {
                            ChooseRestaurantActivity.start(fragmentActivity, ChooseRestaurantActivity.Target.TARGET_REVIEW)
                        }
                    }
                }
            }
            10 -> target as UserSnippetViewModel
            11 -> (target as ZWalletBaseCartVMImpl).loadPage()
            else -> {
                // This branch also catches kinds such as 1, 2, 4 and 7, so their targets must be
                // ZMoneyBottomSheetLandingVMImpl.
                val viewModel: ZMoneyBottomSheetVM = target as ZMoneyBottomSheetLandingVMImpl
                viewModel.fetchPageData(false, null)
            }
        }
    }
}
