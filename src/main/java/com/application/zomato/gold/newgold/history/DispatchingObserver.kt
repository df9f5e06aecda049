/*
 * Routes each value from an observed source to one of many screen-specific handlers. The
 * constructor fixes a target object and an integer kind, and every onChanged call casts the
 * target, and usually the value, to the types that kind expects. Kinds 0 through 28 each serve one
 * target type, and any other kind treats the target as an EDVFragment. Handlers turn a Resource
 * status, list, flag or overlay data into adapter, overlay and view updates, and a few start
 * activities, dialogs or reloads. No state is kept between calls besides the two constructor
 * values, so the kind must match both the target's type and the value type the source emits, or
 * the casts throw.
 */
package com.application.zomato.gold.newgold.history

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.paging.PagedList
import androidx.paging.SnapshotPagedList
import androidx.paging.b_2
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.application.zomato.R
import com.application.zomato.activities.ClickActionListener
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.language.sideProfile.genericFormV2.GenericFormActivityV2
import com.application.zomato.login.SwitchingClickListener
import com.application.zomato.notification.NotificationPrefsFragment
import com.application.zomato.phoneverification.view.PhoneVerificationActivity
import com.application.zomato.phoneverification.view.PhoneVerificationFragment
import com.application.zomato.pro.membership.data.ProMembershipUiState
import com.application.zomato.pro.membership.view.ProMembershipFragment
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.red.screens.faq.GoldFaqFragment
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundSuccessFragment
import com.application.zomato.red.thankyoupage.GoldThankYouFragment
import com.application.zomato.search.events.model.EventCollectionData
import com.application.zomato.search.events.model.EventCtlHorizontalRvData
import com.application.zomato.search.events.model.EventsTitleData
import com.application.zomato.search.events.viewModel.EventsAdapter
import com.application.zomato.search.events.viewModel.EventsViewModel
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.trainOrdering.TrainOrderingFragment
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.user.bookmarks.BookmarksViewModel
import com.application.zomato.user.bookmarks.NitroBookmarksActivity
import com.application.zomato.user.cover.view.CoverPhotoFragment
import com.application.zomato.user.profile.beenhere.BeenHereFragment
import com.application.zomato.zfe.ZFEDashboardFragment
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.GenericPopupData
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeFragment
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Fragment
import com.library.zomato.ordering.gifting.GiftingFragment
import com.library.zomato.ordering.gifting.GiftingPageFetchResponse
import com.library.zomato.ordering.history.view.GenericHistoryFragment
import com.library.zomato.ordering.home.delightflow.DelightFlowActivity
import com.library.zomato.ordering.home.delightflow.DelightFlowInitModel
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.viewholders.SwitchingRunnable
import com.library.zomato.ordering.menucart.views.AddOnRecommendationFragment
import com.library.zomato.ordering.menucart.views.CartActionBottomSheet
import com.library.zomato.ordering.menucart.views.CartFragment
import com.library.zomato.ordering.menucart.views.ChangeCustomizationFragment
import com.library.zomato.ordering.menucart.views.EDVCustomisationFragment
import com.library.zomato.ordering.menucart.views.EDVFragment
import com.library.zomato.ordering.menucart.views.rvdialog.RvDialogDataProvider
import com.library.zomato.ordering.menucart.views.rvdialog.RvDialogFragment
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.uikit.OrderingUikitTracker
import com.library.zomato.ordering.utils.ZTracker
import com.zomato.android.zcommons.nocontentview.NoContentViewConstants
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.recyclerview.BaseRecyclerViewData
import com.zomato.commons.events.BusEvent
import com.zomato.commons.helpers.CommonsHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.ui.android.countrychooser.CountryChooserActivity
import com.zomato.ui.android.mvvm.recyclerview.DataIdProvider
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.OpenDelightFlowActionData
import com.zomato.ui.lib.data.action.OrderHistoryRefreshData
import com.zomato.zimageloader.ZImageLoader

// Observer shared by several screens; [kind] selects the handler and [target] is the screen it acts on.
class DispatchingObserver(
    val target: Any,
    val kind: Int,
) : LifecycleObserver {
    /**
     * Runs once per emitted value. Nothing is cached, so every call casts again. Several branches
     * use non-null casts or !! on o, so a null emission for those kinds throws instead of being
     * skipped.
     */
    override fun onChanged(o: Any?) {
        when (this.kind) {
            // Kind 0 drives a paged list on a GoldHistoryFragment target. A successful page is
            // appended after the rows already shown. Loading and error update only the adapter's
            // load-more footer when rows exist, and the whole-screen overlay when the list is
            // empty.
            0 -> {
                val resource = o as Resource<*>?
                val goldHistoryViewModel = this.target as GoldHistoryFragment
                // A null resource leaves both the overlay and the adapter untouched.
                if (resource != null) {
                    when (resource.status) {
                        Resource.Status.SUCCESS -> {
                            // Type 0 is set on the overlay and again on its current data before
                            // that data is passed back through setItem, so both hold the same
                            // type.
                            goldHistoryViewModel.overlay.setOverlayType(0)
                            val overlay = goldHistoryViewModel.overlay
                            overlay.setItem(overlay.getData()?.also { it.setOverlayType(0) })
                            val goldHistoryAdapter = goldHistoryViewModel.adapter
                            // The footer is marked finished even when the page carries no result,
                            // so a load-more request is not left running.
                            goldHistoryAdapter.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                            val resource2 = resource.data as GenericTabResponse?
                            val b = resource2?.result
                            if (b != null) {
                                // Curated snippets are inserted at index adapter.items.size, so
                                // existing rows keep their positions. For example, 20 shown rows
                                // plus 10 new snippets puts the new ones at positions 20 to 29.
                                val curatedList = SearchResultCurator.curateSnippets(b)
                                val adapter = goldHistoryViewModel.adapter
                                adapter.insertItems(adapter.items.size, curatedList)
                            }
                            // The page-success event is tracked whenever the response object
                            // exists, even if its result is null.
                            if (resource2 != null) {
                                OrderingUikitTracker.trackingProvider.trackPageEvent(
                                    resource2,
                                    "page_success"
                                )
                            }
                        }

                        Resource.Status.LOADING -> {
                            val goldHistoryAdapter2 = goldHistoryViewModel.adapter
                            // A non-empty adapter means a later page is loading, so only the
                            // footer changes. An empty adapter means this is the first load, so
                            // the overlay gets type 3 instead.
                            if (goldHistoryAdapter2.items.size > 0) {
                                val goldHistoryAdapter3 = goldHistoryViewModel.adapter
                                goldHistoryAdapter3.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED)
                            } else {
                                goldHistoryViewModel.overlay.setOverlayType(3)
                                val overlay = goldHistoryViewModel.overlay
                                overlay.setItem(overlay.getData()?.also {
                                    it.setOverlayType(
                                        3
                                    )
                                })
                            }
                        }

                        Resource.Status.ERROR -> {
                            val goldHistoryAdapter4 = goldHistoryViewModel.adapter
                            // Same split as loading: with rows present only the footer shows the
                            // error, so the rows already loaded stay visible.
                            if (goldHistoryAdapter4.items.size > 0) {
                                val goldHistoryAdapter5 = goldHistoryViewModel.adapter
                                goldHistoryAdapter5.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.ERROR)
                            } else {
                                val overlay = goldHistoryViewModel.overlay
                                val data = overlay.getData()
                                // If the overlay holds no data, nothing is built and setItem still
                                // runs with null.
                                if (data != null) {
                                    data.setOverlayType(1)
                                    val noContentViewData = NoContentViewData()
                                    // With no network the no-content type is 0. With network and
                                    // an empty or null message it is 1. With network and a message
                                    // it is -1 with the default image. For example, the message
                                    // "Server busy" while online gives type -1 showing that text.
                                    if (NetworkUtils.isNetworkAvailable()) {
                                        val message = resource.message
                                        if (TextUtils.isEmpty(message)) {
                                            noContentViewData.type = 1
                                        } else {
                                            noContentViewData.type = -1
                                            noContentViewData.image = NoContentViewConstants.DEFAULT_IMAGE
                                            noContentViewData.message = message ?: ""
                                        }
                                    } else {
                                        noContentViewData.type = 0
                                    }
                                    data.setNoContentViewData(noContentViewData)
                                }
                                overlay.setItem(data)
                            }
                        }

                        else -> {}
                    }
                }
            }

            // Kind 1 ignores the target. Any non-null value shows a short toast whose text is read
            // from GenericFormActivityV2.toastMessage at emission time. Null emissions show
            // nothing.
            1 -> {
                if (o != null) {
                    Toast.makeText(
                        ResourceUtils.applicationContext,
                        GenericFormActivityV2.toastMessage,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // Kind 2 applies the emitted Int as the overlay type. num!! is evaluated only when the
            // overlay exists, so a null value throws only in that case.
            2 -> {
                val num = o as Int?
                val notificationPrefsFragment = this.target as NotificationPrefsFragment
                val nitroOverlay = notificationPrefsFragment.overlay
                if (nitroOverlay != null) {
                    nitroOverlay.setOverlayType(num!!)
                }
            }

            // Kind 3 ignores the value. Each emission logs the country-selector tap and opens
            // CountryChooserActivity for a result. That result returns to the fragment with
            // request code 1037.
            3 -> {
                val phoneVerificationFragment = this.target as PhoneVerificationFragment
                var intValue = phoneVerificationFragment.verificationSource.value
                // When verificationSource holds no value, source 3 is used to derive the event's
                // source name.
                if (intValue == null) {
                    intValue = 3
                }
                val eventsFrom = PhoneVerificationActivity.getSourceName(intValue)

                ZTracker.trackEvent(
                    "country_selector_tapped",
                    eventsFrom,
                    "",
                    "",
                    "",
                    "",
                    ""
                )

                val activity = phoneVerificationFragment.activity
                val intent = Intent(activity, CountryChooserActivity::class.java)
                phoneVerificationFragment.startActivityForResult(intent, 1037)
            }

            // Kind 4 applies a ProMembershipUiState through three independent flags, in the order
            // overlay, full item list, then per-item payloads, so one state can do any combination
            // of them.
            4 -> {
                val pageState = o as ProMembershipUiState
                val proMembershipFragment = this.target as ProMembershipFragment
                if (pageState.updateOverlay) {
                    proMembershipFragment.overlay.setItem(pageState.overlayData)
                }
                if (pageState.updateItems) {
                    val data2 = pageState.items
                    // An empty list clears the adapter rather than setting zero items. Both paths
                    // do nothing while the fragment has no adapter.
                    if (data2.isEmpty()) {
                        val proMembershipPagerAdapter = proMembershipFragment.adapter
                        if (proMembershipPagerAdapter != null) {
                            proMembershipPagerAdapter.clearItems()
                        }
                    } else {
                        val proMembershipPagerAdapter2 = proMembershipFragment.adapter
                        if (proMembershipPagerAdapter2 != null) {
                            proMembershipPagerAdapter2.setItems(data2)
                        }
                    }
                }
                if (pageState.updatePayloads) {
                    // Each pair is (position, payload). The position is cast to Number and
                    // converted with toInt, so either an Int or a Long index works. Positions are
                    // not range-checked here.
                    for (pair in pageState.itemUpdates) {
                        val num2 = pair.first as Number
                        val second = pair.second
                        val proMembershipPagerAdapter3 = proMembershipFragment.adapter
                        if (proMembershipPagerAdapter3 != null) {
                            proMembershipPagerAdapter3.updateItem(num2.toInt(), second)
                        }
                    }
                }
            }

            // Kind 5 ignores the value and restarts scanning on every emission, including null.
            5 -> {
                val qrCaptureActivity = this.target as QrCaptureActivity
                qrCaptureActivity.restartScanning()
            }

            // Kind 6 turns a null list into an empty one, so a null emission clears the FAQ items.
            6 -> {
                (this.target as GoldFaqFragment).faqViewUtils.setItems(
                    (o as List<UniversalRvData>?) ?: emptyList()
                )
            }

            // Kind 7 drives the refund-success screen. A null resource has a null status and falls
            // to the empty else branch.
            7 -> {
                val resource3 = o as Resource<*>?
                val proMembershipRefundSuccessFragment =
                    this.target as ProMembershipRefundSuccessFragment
                when (resource3?.status) {
                    Resource.Status.SUCCESS -> {
                        // SUCCESS requires non-null data. A success with null data throws here,
                        // before the progress bar or overlay change.
                        val list = resource3!!.data!! as List<UniversalRvData>
                        val progressBar = proMembershipRefundSuccessFragment.progressBar
                        if (progressBar != null) {
                            progressBar.visibility = View.GONE
                        }
                        val nitroOverlay3 = proMembershipRefundSuccessFragment.overlay
                        if (nitroOverlay3 != null) {
                            nitroOverlay3.setOverlayType(0)
                        }
                        val baseRefundTextAdapter = proMembershipRefundSuccessFragment.adapter
                        if (baseRefundTextAdapter != null) {
                            baseRefundTextAdapter.setItems(list)
                        }
                    }

                    // Loading shows the progress bar and sets overlay type 2, leaving the current
                    // items in place.
                    Resource.Status.LOADING -> {
                        val progressBar2 = proMembershipRefundSuccessFragment.progressBar
                        if (progressBar2 != null) {
                            progressBar2.visibility = View.VISIBLE
                        }
                        val nitroOverlay4 = proMembershipRefundSuccessFragment.overlay
                        if (nitroOverlay4 != null) {
                            nitroOverlay4.setOverlayType(2)
                        }
                    }

                    // Error hides the progress bar and builds no-content data with the same
                    // network and message split as kind 0.
                    Resource.Status.ERROR -> {
                        var errorMessage = resource3!!.message
                        val progressBar3 = proMembershipRefundSuccessFragment.progressBar
                        if (progressBar3 != null) {
                            progressBar3.visibility = View.GONE
                        }
                        var overlayData: NitroOverlayData? = null
                        val nitroOverlay5 = proMembershipRefundSuccessFragment.overlay
                        if (nitroOverlay5 != null) {
                            // When the overlay exists but has no data, setItem at the end receives
                            // null. When the overlay itself is null, the safe call skips setItem.
                            val data = nitroOverlay5.getData() as NitroOverlayData?
                            if (data != null) {
                                data.setOverlayType(1)
                                val noContentViewData2 = NoContentViewData()
                                if (NetworkUtils.isNetworkAvailable()) {
                                    if (TextUtils.isEmpty(errorMessage)) {
                                        noContentViewData2.type = 1
                                    } else {
                                        noContentViewData2.type = -1
                                        noContentViewData2.image = NoContentViewConstants.DEFAULT_IMAGE
                                        if (errorMessage == null) {
                                            errorMessage = ResourceUtils.getString(R.string.nothing_here_yet)
                                        }
                                        noContentViewData2.message = errorMessage
                                    }
                                } else {
                                    noContentViewData2.type = 0
                                }
                                data.setNoContentViewData(noContentViewData2)
                                overlayData = data
                            }
                        }
                        proMembershipRefundSuccessFragment.overlay?.setItem(overlayData)
                    }

                    else -> {}
                }
            }

            // Kind 8 ignores a null list and keeps the shown items, unlike kind 6, which clears
            // them.
            8 -> {
                val list = o as List<UniversalRvData>?
                val goldThankYouFragment = this.target as GoldThankYouFragment
                if (list != null) {
                    (goldThankYouFragment.adapter as UniversalAdapter)
                        .setItems(list)
                }
            }

            // Kind 9 targets an EventsViewModel. It branches on status.ordinal instead of the enum
            // constants, so which branch runs depends on the declaration order of Resource.Status.
            9 -> {
                val resource = o as Resource<*>?
                val viewModel = this.target as EventsViewModel
                if (resource != null) {
                    when (resource.status.ordinal) {
                        // Ordinal 0 handles loaded data. It drops the load-more row, notifies the
                        // listener, builds the full row list, then either replaces the adapter
                        // contents or appends only the new tail.
                        0 -> {
                            val data = resource.data as EventCollectionData?
                            viewModel.onDataLoaded()
                            val adapter = viewModel.getAdapter()
                            val isAppending = viewModel.isLoadMoreShown()

                            // The last row is the load-more item while more pages are pending
                            if (isAppending) {
                                // This removal must come before the comparison below, or the
                                // footer row would be compared against a real item and force a
                                // full replace.
                                adapter.removeItem(adapter.items.size - 1)
                            }

                            val callback = viewModel.listener
                            callback?.onLoadFinished()

                            val itemDataList = ArrayList<BaseRecyclerViewData>()
                            var size = 0
                            if (data != null) {
                                size = data.events?.size ?: 0
                            }

                            if (data != null) {
                                // The horizontal ctl row is added first, and only when the list is
                                // non-empty.
                                data.ctls?.let { ctls ->
                                    if (ctls.isNotEmpty()) {
                                        itemDataList.add(EventCtlHorizontalRvData(ctls))
                                    }
                                }

                                // The title comes from the repository, not from the response. When
                                // a repository exists, the title row is added and the header view
                                // model and titleLiveData each get their own EventsTitleData
                                // instance.
                                viewModel.repository?.let { h ->
                                    itemDataList.add(EventsTitleData(h.title))
                                    val titleData = EventsTitleData(h.title)
                                    viewModel.headerViewModel.titleData = titleData
                                    viewModel.headerViewModel.notifyChange()
                                    viewModel.titleLiveData.setValue(EventsTitleData(h.title))
                                }

                                data.events?.let { events ->
                                    itemDataList.addAll(events)
                                }
                            }

                            // This cast throws if getAdapter returns any other adapter type.
                            val adapterWrapper = viewModel.getAdapter() as EventsAdapter

                            // Replace everything unless the shown items are an unchanged prefix of the new list
                            var shouldUpdate = false
                            // Each shown item at index i is matched against the new item at i by
                            // type and data id. An item that is not a DataIdProvider gets -1 on
                            // the shown side and -2 on the new side, so it never matches and
                            // forces a full replace. A null new item or a differing type also
                            // forces a replace.
                            var index = 0
                            for (currentItem in adapterWrapper.items) {
                                val newItem =
                                    CommonsHelper.getItemAtIndex(index, itemDataList) as BaseRecyclerViewData?
                                if (newItem != null && newItem.getType() == currentItem.getType()) {
                                    val currentId = (currentItem as? DataIdProvider)?.getDataId() ?: -1
                                    val newId = (newItem as? DataIdProvider)?.getDataId() ?: -2
                                    if (currentId != newId) {
                                        shouldUpdate = true
                                    }
                                } else {
                                    shouldUpdate = true
                                }
                                index++
                            }
                            // For example, with shown [ctl, title, e1, e2] and new [ctl, title,
                            // e1, e2, e3, e4], all ids match and subList(4, 6) appends only e3 and
                            // e4.
                            if (shouldUpdate) {
                                adapterWrapper.setItems(itemDataList)
                            } else {
                                val newItems = itemDataList.subList(
                                    adapterWrapper.items.size,
                                    itemDataList.size
                                )
                                adapterWrapper.addItems(newItems)
                            }

                            // Only a non-null but empty events list shows the list overlay with
                            // type 1 and ncv type 2. A null events list shows nothing.
                            if (data != null && data.events?.isEmpty() == true) {
                                viewModel.listOverlayData.setOverlayType(1)
                                viewModel.listOverlayData.setNcvType(2)
                                viewModel.showListOverlay(viewModel.listOverlayData)
                            }

                            // The page title reaches the listener only when both the title and the
                            // callback exist.
                            val title = data?.pageTitle
                            if (title != null && callback != null) {
                                callback.updateTitle(title)
                            }
                        }

                        // Ordinal 1 shows ncv type 1 on the list overlay when events are already
                        // present. Otherwise it uses the page overlay, whose current value must be
                        // non-null or the !! throws.
                        1 -> {
                            val data = resource.data as EventCollectionData?
                            if (data != null && data.events?.isNotEmpty() == true) {
                                viewModel.listOverlayData.setOverlayType(1)
                                viewModel.listOverlayData.setNcvType(1)
                                viewModel.showListOverlay(viewModel.listOverlayData)
                            } else {
                                val overlayData = viewModel.overlayLiveData.getValue()
                                if (overlayData != null) {
                                    overlayData.setOverlayType(1)
                                }
                                viewModel.overlayLiveData.getValue()!!.setNcvType(1)
                                viewModel.updateOverlay(viewModel.overlayLiveData.getValue())
                            }
                        }

                        // Ordinal 2 uses list overlay type 2 when events exist, and otherwise
                        // falls back to the view model's full loading state.
                        2 -> {
                            val data = resource.data as EventCollectionData?
                            if (data != null && data.events?.isNotEmpty() == true) {
                                viewModel.listOverlayData.setOverlayType(2)
                                viewModel.showListOverlay(viewModel.listOverlayData)
                            } else {
                                viewModel.showLoading()
                            }
                        }

                        else -> {}
                    }
                }
            }

            // Kind 10 treats only true as enabling. It shows the gold state and applies the theme
            // data held by the home view model. False and null both hide the gold state and remove
            // the theme.
            10 -> {
                val bool = o as Boolean?
                val homeActivity = this.target as HomeActivity
                if (bool == true) {
                    val zMilkyView = homeActivity.goldToggleHelper
                    if (zMilkyView != null) {
                        zMilkyView.showGoldState()
                    }
                    homeActivity.applyGoldTheme(homeActivity.getHomeViewModel().goldThemeData)
                } else {
                    val zMilkyView2 = homeActivity.goldToggleHelper
                    if (zMilkyView2 != null) {
                        zMilkyView2.hideGoldState()
                    }
                    homeActivity.removeGoldTheme()
                }
            }

            // Kind 11 requires non-null overlay data. It always sets the overlay, and clears the
            // adapter only when the overlay type is exactly 1.
            11 -> {
                val data3 = o as NitroOverlayData
                val trainOrderingFragment = this.target as TrainOrderingFragment
                // This is an unchecked generic cast, so it cannot verify the overlay's item type
                // at runtime.
                val overlay = trainOrderingFragment.overlay as NitroOverlay<NitroOverlayData>
                overlay.setItem(data3)
                if (data3.getOverlayType() != 0 && data3.getOverlayType() == 1) {
                    val trainOrderingAdapter = trainOrderingFragment.adapter
                    if (trainOrderingAdapter != null) {
                        trainOrderingAdapter.clearItems()
                    }
                }
            }

            12 -> {
                // Kind 12 passes the value, including null, straight to the profile overlay.
                val data5 = o as NitroOverlayData?
                val editProfileActivity = this.target as EditProfileActivity
                editProfileActivity.binding.overlay.setItem(data5)
            }

            // Kind 13 ignores the value and refreshes the bookmarks repository. It throws if the
            // activity's view model is not a BookmarksViewModel.
            13 -> {
                val nitroBookmarksActivity = this.target as NitroBookmarksActivity
                val bookmarksViewModel = nitroBookmarksActivity.viewModel
                val repository = (bookmarksViewModel as BookmarksViewModel).repository
                repository.refresh()
            }

            14 -> {
                val bool3 = o as Boolean?
                val coverPhotoFragment = this.target as CoverPhotoFragment
                // Kind 14 ignores null and otherwise uses the flag to enable or disable the save
                // button.
                if (bool3 != null) {
                    val coverPhotoBinding = coverPhotoFragment.binding
                    coverPhotoBinding.saveButton.setEnabled(bool3)
                }
            }

            // Kind 15 submits a PagedList by working directly on the adapter's differ fields,
            // following the same steps as the paging library's AsyncPagedListDiffer submit path,
            // whose exception messages it reuses.
            15 -> {
                val pagedList = o as PagedList<Any>?
                val beenHereFragment = this.target as BeenHereFragment

                if (pagedList != null) {
                    val beenHereList = beenHereFragment.adapter
                    if (beenHereList != null) {
                        val d = beenHereList.mDiffer
                        // The first list submitted fixes whether lists are contiguous. A later
                        // list of the other kind throws IllegalArgumentException.
                        if (d.mPagedList == null && d.mSnapshot == null) {
                            d.mIsContiguous = pagedList.isContiguous
                        } else if (pagedList.isContiguous != d.mIsContiguous) {
                            throw IllegalArgumentException("AsyncPagedListDiffer cannot handle both contiguous and non-contiguous lists.")
                        }

                        // The generation counter increases on every submission, including one that
                        // resubmits the same list, and the new value is handed to the background
                        // task.
                        val runGeneration = ++d.mMaxScheduledGeneration
                        val oldList = d.mPagedList

                        // Resubmitting the identical list instance does nothing beyond that
                        // increase.
                        if (pagedList !== oldList) {
                            val previous = d.mSnapshot
                            val mUpdateCallback = d.mPagedListCallback
                            // For the first list, the differ's callback is attached, the whole
                            // storage size is reported as inserted at position 0, and each
                            // listener is called.
                            if (oldList == null && previous == null) {
                                d.mPagedList = pagedList
                                pagedList.addWeakCallback(null, mUpdateCallback)
                                d.mUpdateCallback.onInserted(0, pagedList.mStorage.size)
                                for (listener in d.mListeners) {
                                    listener.a()
                                }
                            } else {
                                // When switching lists, the old list loses the differ's callback,
                                // and its contents become the snapshot to diff from.
                                if (oldList != null) {
                                    // Drop the differ's callback and any cleared references from the old list
                                    val callbacks = oldList.mCallbacks
                                    // The loop walks backwards so removeAt does not shift indices
                                    // that are still to be visited. Cleared weak references are
                                    // dropped along the way.
                                    var index = callbacks.size - 1
                                    while (index >= 0) {
                                        val currentCallback = callbacks[index].get()
                                        if (currentCallback == null || currentCallback === mUpdateCallback) {
                                            callbacks.removeAt(index)
                                        }
                                        index--
                                    }

                                    val currentList = d.mPagedList
                                    // A mutable old list is wrapped in SnapshotPagedList so the
                                    // diff sees fixed contents while pages keep loading.
                                    d.mSnapshot =
                                        if (!currentList.isImmutable) SnapshotPagedList(currentList) else currentList
                                    d.mPagedList = null
                                }
                                val snapshot = d.mSnapshot
                                // Precondition for diffing: a snapshot exists and no live list is
                                // attached. Breaking this throws IllegalStateException.
                                if (snapshot == null || d.mPagedList != null) {
                                    throw IllegalStateException("must be in snapshot state to diff")
                                }

                                // The new list is frozen the same way. The live pagedList is
                                // passed alongside it so it can be attached after the diff.
                                val newSnapshot = if (pagedList.isImmutable) {
                                    pagedList
                                } else {
                                    SnapshotPagedList(pagedList)
                                }

                                d.mConfig.backgroundThreadExecutor.execute(
                                    b_2(d, snapshot, newSnapshot, runGeneration, pagedList)
                                )
                            }
                        }
                    }
                } else {
                    // A null list sets an error load state, chosen as FAILED when the network is
                    // up and INTERNET_NOT_AVBL when it is down.
                    val beenHereListNull = beenHereFragment.adapter
                    val loadState =
                        if (NetworkUtils.isNetworkAvailable()) LoadState.FAILED else LoadState.INTERNET_NOT_AVBL
                    beenHereListNull?.setLoadState(loadState)
                }
            }

            // Kind 16 resolves the action only while the fragment is added and its activity is
            // neither finishing nor destroyed. In that state a null action throws at the !!.
            16 -> {
                val action = o as ActionItemData?
                val zfeDashboardFragment = this.target as ZFEDashboardFragment
                if (zfeDashboardFragment.isAdded) {
                    val activity = zfeDashboardFragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        resolveActionItem(activity, action!!)
                    }
                }
            }

            // Kind 17 overwrites the emitted data's size type with 5 before showing it, which
            // changes the object held by the source as well.
            17 -> {
                val data6 = o as NitroOverlayData
                val dineWelcomeFragment = this.target as DineWelcomeFragment
                data6.setSizeType(5)
                val nitroOverlay5 = dineWelcomeFragment.overlay
                nitroOverlay5.setItem(data6)
            }

            // Kind 18 replaces a null list with an empty ArrayList, so a null emission clears the
            // player's items.
            18 -> {
                val x = o as List<UniversalRvData>?
                val fullScreenVideoPlayer0Fragment = this.target as FullScreenVideoPlayer0Fragment

                val adapter = fullScreenVideoPlayer0Fragment.adapter
                if (x != null) {
                    adapter.setItems(x)
                } else {
                    adapter.setItems(ArrayList())
                }
            }

            // Kind 19 lays out the gifting page. A null or empty banner URL hides the billboard
            // with a delayed transition. Otherwise the billboard is shown, sized and loaded.
            19 -> {
                val dataRefresh = o as GiftingPageFetchResponse
                val giftingFactory = this.target as GiftingFragment

                val billboardImgData = dataRefresh.headerBanner

                if (billboardImgData?.url.isNullOrEmpty()) {
                    TransitionManager.beginDelayedTransition(giftingFactory.billBoardContainer, null)
                    giftingFactory.billBoardLayout.visibility = View.GONE
                } else {
                    // The billboard height is the screen width divided by 1.14, truncated. For
                    // example, a 1080 px width gives 1080 / 1.14 ≈ 947.4, so 947 px.
                    val s = (ViewUtils.getScreenWidth() / 1.14).toInt()

                    // Fade(1) is Fade.IN, so the billboard fades in as it becomes visible.
                    TransitionManager.beginDelayedTransition(
                        giftingFactory.billBoardContainer,
                        Fade(1)
                    )
                    // The height is set before the layout is made visible, so the first layout
                    // pass uses the new size. A null layoutParams skips the resize.
                    giftingFactory.billboardImage.layoutParams?.height = s
                    giftingFactory.billBoardLayout.visibility = View.VISIBLE

                    ZImageLoader.loadImage(
                        giftingFactory.billboardImage,
                        billboardImgData?.url,
                        AtomicViewUtils.getImageLoaderParams(
                            null,
                            giftingFactory.billboardImage,
                            false
                        ), null
                    )
                }

                // The bottom button is rebuilt on every emission, and each time it gets a fresh
                // click listener bound to this response.
                giftingFactory.bottomButton.apply {
                    setButtonData(dataRefresh.bottomButton, R.dimen.dimen_0)
                    setOnClickListener(
                        SwitchingClickListener(
                            23,
                            dataRefresh,
                            giftingFactory
                        )
                    )
                    // The button is enabled and clickable only when isActionDisabled equals 0.
                    // Null button data makes both false.
                    isEnabled =
                        dataRefresh.bottomButton?.isActionDisabled == 0
                    isClickable =
                        dataRefresh.bottomButton?.isActionDisabled == 0
                }
            }

            // Kind 20 reloads order history. It uses the postback params when the event data is
            // OrderHistoryRefreshData carrying them, and otherwise requests the initial data
            // without params.
            20 -> {
                val busEvent = o as BusEvent
                val genericHistoryFragment = this.target as GenericHistoryFragment
                val boxedData = busEvent.data
                val orderHistoryRefreshData = boxedData as? OrderHistoryRefreshData
                val postbackParams = orderHistoryRefreshData?.getPostbackParams()
                if (postbackParams != null) {
                    genericHistoryFragment.getSearchViewModel()
                        .getInitialDataWithPostBackParam(postbackParams)
                } else {
                    genericHistoryFragment.getSearchViewModel().getInitialData()
                }
            }

            21 -> {
                val busEvent = o as BusEvent
                val delightFlowActivity = this.target as DelightFlowActivity
                // Data of any other type becomes null, and the flow still starts with a model
                // built from that null.
                val actionData = busEvent.data as? OpenDelightFlowActionData
                delightFlowActivity.initModel = DelightFlowInitModel(actionData)
                delightFlowActivity.startFlow()
            }

            // Kind 22 requires a non-null list. A null emission throws at the cast.
            22 -> {
                val instructions = o as List<UniversalRvData>
                val instructionsFragment = this.target as InstructionsFragment
                instructionsFragment.setData(instructions)
            }

            // Kind 23 ignores the value and reloads the leaderboard on every emission.
            23 -> {
                val leaderboardFragment = this.target as LeaderBoardFragment
                leaderboardFragment.reloadData()
            }

            // Kind 24 scans every row for menu items whose id equals the payload id. It sets each
            // match's count to the payload quantity and notifies that position with the payload,
            // so the row can rebind only the changed parts.
            24 -> {
                val menuItemPayload = o as MenuItemPayload
                val addOnRecommendationFragment = this.target as AddOnRecommendationFragment
                val addOnRecommendationAdapter = addOnRecommendationFragment.adapter
                if (addOnRecommendationAdapter != null) {
                    val items = addOnRecommendationAdapter.items
                    if (items != null) {
                        var position = 0
                        for (item in items) {
                            val universalRvData = item as UniversalRvData
                            if (MenuCartHelper.isMenuItemData(universalRvData)) {
                                val menuItemData = MenuCartHelper.getMenuItemData(universalRvData)
                                if (menuItemData?.getId() == menuItemPayload.getId()) {
                                    val data7 = MenuCartHelper.getMenuItemData(universalRvData)
                                    data7?.setCount(menuItemPayload.getQty())
                                    val addOnRecommendationAdapter2 =
                                        addOnRecommendationFragment.adapter
                                    if (addOnRecommendationAdapter2 != null) {
                                        addOnRecommendationAdapter2.notifyItemChanged(
                                            position,
                                            menuItemPayload
                                        )
                                    }
                                }
                            }
                            // The position advances for every row, not just menu rows, so it stays
                            // equal to the adapter position.
                            position++
                        }
                    }
                }
            }

            // Kind 25 passes the button data to the button even when null. A click listener is
            // attached only when the data has a click action, and otherwise the existing listener
            // is left as it is.
            25 -> {
                val buttonData = o as ButtonData?
                val cartActionBottomSheet = this.target as CartActionBottomSheet
                cartActionBottomSheet.bottomButton.setButtonData(buttonData, R.dimen.dimen_0)
                if (buttonData != null) {
                    val clickAction = buttonData.clickAction
                    if (clickAction != null) {
                        val zButton = cartActionBottomSheet.bottomButton
                        zButton.setOnClickListener(
                            ClickActionListener(
                                buttonData,
                                8,
                                cartActionBottomSheet,
                                clickAction
                            )
                        )
                    }
                }
            }

            26 -> {
                val genericPopupData = o as GenericPopupData?
                val cartFragment = this.target as CartFragment
                val context = cartFragment.context
                val fragmentManager = cartFragment.fragmentManager
                val activity = cartFragment.activity
                // The dialog is shown only when the popup data, context, fragment manager and
                // activity are all present and the activity is not finishing.
                if (genericPopupData != null && context != null && fragmentManager != null &&
                    activity != null && !activity.isFinishing
                ) {
                    val dialogFragment = RvDialogFragment()
                    dialogFragment.dataProvider = RvDialogDataProvider(genericPopupData)
                    dialogFragment.show(fragmentManager, "RvDialogFragmentTag")
                }
            }

            27 -> {
                val customizationData = o as CustomizationHelperData
                val changeCustomizationFragment =
                    this.target as ChangeCustomizationFragment
                // Kind 27 ignores customization data whose itemId is null or blank. The rest is
                // applied only while the view model exists.
                if (!customizationData.itemId.isNullOrBlank()) {
                    changeCustomizationFragment.viewModel?.applyCustomization(customizationData)
                }
            }

            // Kind 28 receives the selected page index. Only the fragment whose own position
            // equals that index reloads its items from the view model, and a null view model
            // yields an empty list.
            28 -> {
                val selectedPosition = o as Int
                val eDVCustomisationFragment = this.target as EDVCustomisationFragment
                val position = eDVCustomisationFragment.position
                if (selectedPosition == position) {
                    val eDVCustomisationAdapter = eDVCustomisationFragment.adapter
                    if (eDVCustomisationAdapter != null) {
                        val scrollPagerAdapter = eDVCustomisationFragment.viewModel
                        eDVCustomisationAdapter.setItems(
                            scrollPagerAdapter?.getItems(position) ?: emptyList()
                        )
                    }
                }
            }

            else -> {
                // Any unlisted kind treats the target as an EDVFragment and the value as a
                // nullable item id. It posts the follow-up runnable with a 200 ms delay, and drops
                // it when the fragment has no view.
                val itemId = o as String?
                val eDVFragment = this.target as EDVFragment
                val view = eDVFragment.view
                if (view != null) {
                    view.postDelayed(
                        SwitchingRunnable(
                            2,
                            eDVFragment,
                            itemId
                        ), 200L
                    )
                }
            }
        }
    }
}
