/*
 * Routes callbacks from many unrelated screens through one class: `owner` is cast to whatever type
 * each callback expects, and `kind` picks the branch where one interface serves several owners.
 * `apply` handles kinds 0, 1, 2, 3 and 5 and treats any other value as the OBP restaurant-page
 * case. `onClick` handles 8, 9 and 13 and treats any other value as the money-intro reload.
 * `onRefresh`, `onToggle`, `onActivityResult` and `onCameraMove` ignore `kind` and each expect a
 * single owner type. A `kind`/`owner` pair that does not match fails with `ClassCastException` at
 * the first cast.
 */
package com.zomato.dining.zomatoPayV3

import android.view.View

import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.application.zomato.R
import com.application.zomato.app.notifications.NotificationKitTrackerImpl
import com.google.android.gms.maps.GoogleMap
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.zcommons.legacyViews.ZUKToggleButton
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.gamification.handcricket.room.HCCreateJoinRoomResponse
import com.zomato.gamification.handcricket.room.HCRoomViewModel
import com.zomato.gamification.trivia.lobby.TriviaLobbyViewModel
import com.zomato.gamification.trivia.models.TriviaServerStatusResponseData
import com.zomato.library.locations.address.v2.viewmodels.ConfirmLocationViewModel
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.search.model.SearchResultTrackingData
import com.zomato.library.locations.search.ui.LocationSearchViewModel
import com.zomato.notifications.NotificationKit
import com.zomato.notifications.permission.NotificationPermissionFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.NewRestaurant
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.RestaurantSectionItemsCurator
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.SectionClassifierHelper
import com.zomato.restaurantkit.newRestaurant.v14respage.vm.ReviewRvViewModel
import com.zomato.reviewsFeed.ReviewActivity
import com.zomato.reviewsFeed.feed.ui.fragment.BaseApiFragment
import com.zomato.reviewsFeed.obp.ObpBaseFragment
import com.zomato.reviewsFeed.obp.ObpViewModel
import com.zomato.ui.android.buttons.ToggleStateListener
import com.zomato.ui.atomiclib.data.interfaces.ClickHandler
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardOrderSummaryFragment
import com.zomato.walletkit.money.intro.ZomatoMoneyIntroVMImpl

/**
 * Callback shared by several screens; [kind] selects the behaviour and [owner] is the object it acts on.
 */
class CartCallbackAdapter(
    val owner: Any,
    val kind: Int,
) : Function<Any?, Any?>,
    GoogleMap.OnCameraMoveListener,
    ActivityResultCallback<Any?>,
    androidx.metrics.performance.h_2.b_2,
    ClickHandler,
    SwipeRefreshLayout.OnRefreshListener,
    ZUKToggleButton.ToggleListener {
    /**
     * Each branch returns something different through `Any?`: a cart button or null, `Unit`, a
     * timestamp, an `Int` code, or a `Resource` of list items.
     */
    override fun apply(input: Any?): Any? {
        val id = kind
        if (id == 0) {
            // The cast is nullable, so null input skips the adjustment and falls through to the
            // `paymentSdkData` check.
            val element = input as GenericCartButton.GenericCartButtonData?
            val vm = owner as ZomatoPayV3CartViewModelImpl
            if (element != null) {
                val shouldHideLeftView =
                    vm.repository.getCartResponse()?.paymentSdkData?.cartButtonsData?.shouldHideLeftView
                // The response flag can only force hiding. `true` sets the field to true, while
                // `false` or null keeps the button's own value.
                element.shouldHidePaymentSection =
                    if (shouldHideLeftView == true) true else element.shouldHidePaymentSection
            }
            val hasData = vm.repository.getCartResponse()?.paymentSdkData != null
            // Without `paymentSdkData` the button is dropped as null, even if it was adjusted
            // above.
            return if (hasData) element else null
        }
        if (id == 1) {
            val response = input as NetworkResource<*>
            val vm = owner as HCRoomViewModel
            // Any status other than `SUCCESS` posts the generic error string.
            if (response.status == NetworkResource.Status.SUCCESS) {
                val res = response.data as HCCreateJoinRoomResponse?
                res?.mqttData?.let { vm.mqttDataLD.postValue(it) }
                res?.pageLoadAction?.let { vm.pageLoadActionLD.postValue(it) }
            } else {
                vm.errorMessageLD.postValue(ResourceUtils.getString(R.string.something_went_wrong))
            }
            return Unit
        }
        if (id == 2) {
            val response = input as Resource<*>
            val vm = owner as TriviaLobbyViewModel
            // The timestamp is stored on the view model and also returned. It is null when the
            // data or the timestamp is absent.
            vm.startTime = (response.data as TriviaServerStatusResponseData?)?.currentServerTimestamp
            return vm.startTime
        }
        if (id == 3) {
            val vm = owner as ConfirmLocationViewModel
            return when {
                // Network is checked first, so being offline yields 0 even when the state is
                // `NO_CONTENT`. Online, `NO_CONTENT` gives -1 and any other state gives 1.
                !NetworkUtils.isNetworkAvailable() -> 0
                vm.getLoadState().value == LoadState.NO_CONTENT -> -1
                else -> 1
            }
        }
        if (id == 5) {
            val searchResult = input as SearchResultTrackingData?
            val vm = owner as LocationSearchViewModel
            if (searchResult != null) {
                // Tracking happens only when both the result and the tracker are non-null.
                vm.tracker?.let { tracker ->
                    val searchType = vm.searchHost.getSearchConfig().searchType.name
                    val pageSource = vm.getPageSource()
                    val searchSource = vm.getSearchSource()
                    LocationKitUtils.LocationKitState.getCurrentPlace()?.isO2Serviceablity()
                    tracker.trackSearchResult(searchResult, searchType, pageSource, searchSource)
                }
            }
            // The count is stored even without a tracker, and a null result resets it to 0.
            vm.lastResultCount = searchResult?.count ?: 0
            return Unit
        }
        // Fallthrough for every kind not matched above, for example 4, 6 or anything above 5.
        val response = input as Resource<*>
        val viewModel = owner as ObpViewModel
        val listData: Resource<List<UniversalRvData>> = when (response.status) {
            Resource.Status.SUCCESS -> {
                val body = response.data as NewRestaurant?
                if (body != null) {
                    val sections = body.sections
                    // Items are appended to the view model's existing `rvItems`, not to a fresh
                    // list, and the same list is also passed into `getSectionItemRvData`.
                    val resultList = viewModel.rvItems
                    sections?.forEach { section ->
                        section.header?.let { header ->
                            RestaurantSectionItemsCurator.SectionItemsCuratorCompanion
                                .getSectionHeaderData(header, section)
                                ?.let(resultList::add)
                        }
                        // For each section, the header row goes first, then its items in order.
                        // Items with a null type are skipped.
                        section.sectionItems?.forEachIndexed { _, item ->
                            item?.type?.let { type ->
                                SectionClassifierHelper
                                    .getSectionItemRvData(
                                        type,
                                        item,
                                        null,
                                        null,
                                        section,
                                        resultList,
                                        null,
                                        "CURATION_SOURCE_OBP",
                                        viewModel.bundle?.getString(ObpBaseFragment.BUNDLE_KEY, "") ?: "",
                                    )
                                    ?.let(resultList::add)
                            }
                        }
                    }
                    // A body with null sections still yields success, carrying `rvItems`
                    // unchanged.
                    Resource.success(resultList)
                } else {
                    // A null body is reported the same way as the `ERROR` status: an error with no
                    // data and an empty message.
                    Resource.error(null, "")
                }
            }
            Resource.Status.ERROR -> {
                Resource.error(null, "")
            }
            Resource.Status.LOADING -> {
                Resource.loading(null)
            }
        }
        return listData
    }

    override fun onRefresh() {
        val fragment = owner as BaseApiFragment

        // The flag is set before `fetchData` so the fetch can see that a refresh was requested.
        fragment.isRefreshRequested = true
        fragment.fetchData()
    }

    override fun onToggle(button: ZUKToggleButton?) {
        // A null button throws `NullPointerException` here.
        val selectedState = button!!.selectedState
        (owner as ToggleStateListener).onToggleStateChanged(selectedState)
    }

    override fun onActivityResult(result: Any?) {
        val granted = result as Boolean?
        with(owner as NotificationPermissionFragment) {
            // A null result throws here, before any tracking or listener call.
            if (granted!!) {
                (NotificationKit.getTracker() as NotificationKitTrackerImpl?)?.trackPermissionResult(true)
                listener?.onPermissionGranted()
            } else {
                (NotificationKit.getTracker() as NotificationKitTrackerImpl?)?.trackPermissionResult(false)
                listener?.onPermissionDenied()
            }
            // The fragment is dismissed in both outcomes, after the listener has been told.
            dismissAllowingStateLoss()
        }
    }

    override fun onCameraMove() {
        val frag = owner as LocationMapFragment
        with(frag) {
            // The map-moved flag is set only when camera moves are not being ignored and the map
            // is ready.
            if (!ignoreCameraMove && isMapReady) {
                val host = hostReference?.get() as LocationMapFragment.LocationMapHost?
                host?.getMapHostViewModel()?.setMapMoved(true)
            }
            // This check is independent of the one above. The location is cleared whenever the
            // container has been laid out (width above 0) and `skipLocationReset` is false, even
            // while `ignoreCameraMove` is set.
            if (binding.mapContainer.measuredWidth > 0 && !skipLocationReset) {
                viewmodel.locationLD.value = null
            }
        }
    }

    override fun onClick(view: View?) {
        val id = kind
        if (id == 8) {
            val reviewVm = owner as ReviewRvViewModel
            // The click is ignored unless both the review and the listener are present.
            if (reviewVm.reviewRvData?.review != null) {
                val listener = reviewVm.listenerReference.get()
                if (listener != null) {
                    listener.onReviewClicked(reviewVm.reviewRvData!!.review)
                }
            }
            return
        }
        if (id == 9) {
            val activity = owner as ReviewActivity
            activity.viewModel?.getData()
            return
        }
        if (id == 13) {
            val fragment = owner as GiftCardOrderSummaryFragment
            // If the fragment has no arguments, `setPromoCode` receives null.
            fragment.viewModel?.setPromoCode(fragment.arguments?.getString("KEY_ORDER_ID"))
            return
        }
        (owner as ZomatoMoneyIntroVMImpl).loadData(false, null)
    }
}
