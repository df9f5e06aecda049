package com.application.zomato.newRestaurant.view

import android.Manifest
import android.animation.AnimatorSet
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import com.application.zomato.R
import com.application.zomato.databinding.ResMenuCartBinding
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModel
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.TopCarouselConfig
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.repo.CartDataRepository
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.zomato.android.locationkit.fetcher.BaseLocationManager
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.zcommons.bottomsheets.BottomSheetListener
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetListener
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.utils.ActivityInteractionListener
import com.zomato.android.zcommons.zStories.StoriesHelper
import com.zomato.android.zcommons.zStories.ZStoriesActivity
import com.zomato.android.zcommons.zStories.ZStoriesPiggybackWrapper
import com.zomato.android.zcommons.zStories.data.OpenStoryClickActionData
import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData
import com.zomato.commons.common.EventObserver
import com.zomato.commons.network.Resource
import com.zomato.lifecycle.LiveDataMediator
import com.zomato.notifications.permission.NotificationDialogType
import com.zomato.notifications.permission.NotificationPermissionFragment
import com.zomato.notifications.permission.NotificationPermissionListener
import com.zomato.performance.monitoring.PerformanceMonitor
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RespageInteractionListener
import com.zomato.ui.android.tabs.customtablayout.CustomTabLayout
import com.zomato.ui.atomiclib.data.interfaces.AtomicDataInterface
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetType4ViewHolder
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener

@PerformanceMonitor(reportJank = true)
open class ResMenuCartActivity :
    MenuCartActivity(),
    RespageInteractionListener,
    CustomTabLayout.TabLayoutListener,
    BottomSheetListener,
    GenericBottomSheetListener,
    ResMenuViewModelImpl.ViewModelListener,
    NavigationActionSheet.ActionSheetListener,
    MenuTabFragment.TabListener,
    TabSnippetListener,
    GenericFormBottomSheet.FormListener,
    PlanWidgetType4ViewHolder.PlanWidgetType4Interaction,
    ActivityInteractionListener,
    AtomicDataInterface {

    var adapter: UniversalAdapter? = null
    var binding: ResMenuCartBinding? = null
    var viewModel2: ResMenuViewModel? = null
    var restaurantCardData: V2RestaurantCardDataType4? = null
    var animatorSet: AnimatorSet? = null
    var topCarouselConfig: TopCarouselConfig? = null

    var cachedFillTopSnippets: Boolean? = null
    var currentText: String? = null
    /**
     * The lookup runs on first access and is then cached. First access must come after the layout
     * is set.
     */
    val container: Container by lazy { findViewById<Container>(R.id.container_for_respage_carousel) }
    var appBarExpanded = false

    val animationDuration = 0

    /**
     * Reading this before it is assigned throws.
     */
    lateinit var actionCommunicator: CollapsedOffsetListener

    val defaultColor = 0
    val backgroundColor = 0

    val collapsedHeight2 = 0

    val repositoryMap: HashMap<Int, CartDataRepository> = HashMap()

    /* ---------------------------------------------------------
       Notification Permission Handling
       --------------------------------------------------------- */
    lateinit var notificationPermissionLauncher: ActivityResultLauncher<String>
    /**
     * Holds the callback only between launching the system permission prompt and its result.
     */
    var pendingPermissionAction: NotificationPermissionListener? = null

    /**
     * The base observers are registered first. Each view-model stream is observed only when
     * viewModel2 is non-null at this point, so assigning the view model later adds no observers.
     */
    final override fun observeViewModelEvents() {
        super.observeViewModelEvents()

        viewModel2?.showFullLoader?.let {
            LiveDataMediator.observe(
                it,
                this
            ) { boolean -> handleOverlayLoader(boolean) }
        }
        viewModel2?.tabsLD?.let {
            LiveDataMediator.observe(
                it,
                this
            ) { data ->
                binding?.customTabLayout?.visibility = View.GONE
                if (data?.tabs?.isNotEmpty() == true) {
                    data.selectedTab?.let { tabItemId ->
                        viewModel2?.updateCachedData()
                        val infoMap = HashMap<String, Any?>()
                        infoMap["res_id"] = viewModel2?.resId
                        infoMap[UPDATED_MENU_TAB_KEY] = tabItemId
                        handleTabSwitch(infoMap)
                        viewModel2?.selectedTabName = tabItemId
                        // indexOfFirst gives -1 when selectedTab matches no tab id, so
                        // selectedTabPosition can be -1.
                        viewModel2?.selectedTabPosition = data.tabs.indexOfFirst { it.id == tabItemId }
                        updateTabLayoutEnabled(true)
                    }
                    if (data.tabs.size > 1) {
                        with(binding?.customTabLayout) {
                            this?.visibility = View.VISIBLE
                            this?.setup(data.customTabLayoutData)
                            // Each tab item's index is its position in data.tabs.
                            val tabItemList = data.tabs.mapIndexed { index, tabItem ->
                                CustomTabLayoutData(
                                    index,
                                    tabItem.tabName,
                                    tabItem.tabCount
                                )
                            }
                            data.selectedTab?.let { tabId ->
                                this?.setSelectedToTabWithId(tabId)
                                // The scroll position is derived from the selected tab id. It is
                                // applied before updateTabLayout replaces the tab items.
                                Utils.getRecyclerViewIndexForOrderingTab(
                                    tabId,
                                    this@ResMenuCartActivity
                                ).let { selectedIndex -> scrollToSpecificRecyclerview(selectedIndex) }
                            }
                            this?.updateTabLayout(tabItemList, true)
                            data.backgroundColor?.let { this?.setTabLayoutBackgroundColor(it) }
                        }
                    }
                } else {
                    binding?.customTabLayout?.visibility = View.GONE
                }
            }
        }

        viewModel2?.orpConfig?.let {
            LiveDataMediator.observe(
                it,
                this
            ) { config ->

                binding?.headerContainer?.let { headerView ->
                    if (config?.shouldRoundCornerInHeader == true) {
                        // The header colour is set to defaultColor, which is 0, a fully
                        // transparent colour int, so only the rounded outline shapes the header.
                        AtomicViewUtils.setRoundedCorners(MenuCartUIHelper.cornerRadius, 0, headerView)
                        headerView.setBackgroundColor(defaultColor)
                    } else {
                        // A null topRadius and a radius of 0 or less are handled the same way: the
                        // outline is cleared and top and bottom padding are set to 0. A positive
                        // radius is in dp and is converted to px before rounding.
                        val topRadius: Int? = config?.topRadius
                        if (topRadius != null) {
                            if (topRadius > 0) {
                                AtomicViewUtils.setRoundedCornersPx(AtomicViewUtils.dpToPx(topRadius), 0, headerView)
                            } else {
                                headerView.outlineProvider = null
                                AtomicViewUtils.updateViewPadding(headerView, top = 0, bottom = 0)
                            }
                        } else {
                            headerView.outlineProvider = null
                            AtomicViewUtils.updateViewPadding(headerView, top = 0, bottom = 0)
                        }
                    }
                }

                // collapsedHeight2 is 0, so this branch sets all four paddings to 0. The other
                // branch zeroes only left and right and keeps the current vertical padding.
                if (config?.shouldAddPaddingInHeader == true) {
                    binding?.headerContainer?.let { headerView ->
                        AtomicViewUtils.setViewPadding(
                            headerView,
                            collapsedHeight2,
                            collapsedHeight2,
                            collapsedHeight2,
                            collapsedHeight2
                        )
                    }
                } else {
                    binding?.headerContainer?.let { headerView ->
                        AtomicViewUtils.updateViewPadding(
                            headerView,
                            left = 0,
                            right = 0
                        )
                    }
                }
            }
        }
        viewModel2?.topSnippetsLD?.let {
            LiveDataMediator.observe(
                it,
                this
            ) { data ->
                fillSnippets(data)
                // fillSnippets receives the whole list, including null entries. The per-type
                // handling below skips the nulls.
                data?.forEachIndexed { index, universalRvData ->
                    if (universalRvData == null) return@forEachIndexed
                    val typeId = universalRvData.typeId()

                    if (typeId == SnippetTypeConstants.TRANSFORM_AVATAR_VIEW_GROUP)
                        transformMenuHeader(universalRvData)
                    else if (typeId == SnippetTypeConstants.HEADER_TAB_RESTAURANT_HEADER)
                        handleHeaderTabData(universalRvData)
                    else if (typeId == SnippetTypeConstants.HEADER_TAB_RESTAURANT_HEADER_TYPE_1)
                        handleHeaderTabData(universalRvData)
                    else if (typeId == SnippetTypeConstants.RES_PAGE_CAROUSEL_90)
                        handleCarousel(universalRvData)
                }
            }
        }
        viewModel2?.snippetUpdateLD?.let {
            LiveDataMediator.observe(
                it,
                this
            ) { data ->
                data?.apply {
                    // Null entries are dropped before the index in second is applied, so second
                    // counts positions in the filtered list. For example, first = [a, null, b]
                    // with second = 1 replaces b, not the null. If second is null or out of range,
                    // the filtered list is posted without replacement.
                    val filteredList = first.orEmpty().filterNotNull()

                    val mutableItemList = filteredList.toMutableList()
                    val itemPosition = second?.takeIf { it in mutableItemList.indices }

                    itemPosition?.let {
                        mutableItemList[it] = third
                    }

                    adapter?.updateList(
                        newItems = mutableItemList,
                        forceRefresh = true
                    )
                }
            }
        }
        viewModel2?.bottomButtonUpdateLD?.let {
            LiveDataMediator.observe(
                it,
                this
            ) { bottomBarData -> bottomBarData?.let { bar -> setupBottomButton(bar) } }
        }
        viewModel2?.buttonLoaderDataLD?.let {
            LiveDataMediator.observe(
                it,
                this
            ) { boolean -> handleCartPill(boolean) }
        }
        viewModel2?.storiesDataLD?.let {
            LiveDataMediator.observe(
                it,
                this
            ) { state ->
                run {
                    // The story screen is started from this activity, so a finishing or destroyed
                    // activity skips the whole state update, including the thumbnail reset.
                    val safeActivity: ResMenuCartActivity? =
                        if (!this.isFinishing && !this.isDestroyed) this else null

                    safeActivity?.let { activity ->
                        when (state?.status) {
                            Resource.Status.SUCCESS -> {
                                // After a successful load, a thumbnail that was loading because
                                // the user tapped it goes to CLICKED. Any other state goes to
                                // UNCLICKED. The ERROR branch applies the same rule.
                                if (restaurantCardData?.progressiveImageData?.loadingState == ProgressiveImageView.Status.LOADING_CLICKED) {
                                    StoriesHelper.updateStoryState(
                                        adapter,
                                        ProgressiveImageView.Status.CLICKED,
                                        restaurantCardData?.progressiveImageData?.id,
                                        false
                                    )
                                } else {
                                    StoriesHelper.updateStoryState(
                                        adapter,
                                        ProgressiveImageView.Status.UNCLICKED,
                                        restaurantCardData?.progressiveImageData?.id,
                                        false
                                    )
                                }
                                // Only the first story collection, at position 0, is passed on.
                                // The click action is cast once for postBody and again for the
                                // override. When the action is not OpenStoryClickActionData, both
                                // are null.
                                val piggyBackWrapper = ZStoriesPiggybackWrapper(
                                    arrayListOf(
                                        ZStoryPiggybackData(
                                            0,
                                            postBody = (restaurantCardData?.progressiveImageData?.clickAction?.actionData as? OpenStoryClickActionData)?.postBody,
                                            collectionData = ListUtils2.safeItem(
                                                0,
                                                state?.data?.storyCollections
                                            ),
                                            overrideCollectionNavigationData = restaurantCardData?.progressiveImageData?.clickAction?.actionData as? OpenStoryClickActionData
                                        )
                                    )
                                )

                                // Fails fast if the stories communicator was never initialised
                                CommunicatorHolder.communicator
                                ZStoriesActivity.start(activity, piggyBackWrapper, "FoodHub")
                            }

                            Resource.Status.LOADING -> {
                                StoriesHelper.updateStoryState(
                                    adapter,
                                    ProgressiveImageView.Status.LOADING,
                                    restaurantCardData?.progressiveImageData?.id,
                                    false
                                )
                            }

                            Resource.Status.ERROR -> {
                                if (restaurantCardData?.progressiveImageData?.loadingState == ProgressiveImageView.Status.LOADING_CLICKED) {
                                    StoriesHelper.updateStoryState(
                                        adapter,
                                        ProgressiveImageView.Status.CLICKED,
                                        restaurantCardData?.progressiveImageData?.id,
                                        false
                                    )
                                } else {
                                    StoriesHelper.updateStoryState(
                                        adapter,
                                        ProgressiveImageView.Status.UNCLICKED,
                                        restaurantCardData?.progressiveImageData?.id,
                                        false
                                    )
                                }
                            }

                            else -> {
                                // NO ACTION
                            }
                        }
                    }
                }
            }
        }

        viewModel2?.navigationActions?.let {
            LiveDataMediator.observe(
                it,
                this
            ) { data ->
                data?.handleNavigationActions()
            }
        }

        viewModel2?.resMetaData?.let {
            LiveDataMediator.observe(
                it,
                this
            ) {
                // Only the "ordering" entry of the metadata map is saved. A missing key saves
                // nothing.
                it?.get("ordering")
                    ?.let { backendConfig -> Utils.saveBackendConfig(backendConfig) }
            }
        }

        viewModel2?.openIndividualPhotoEvent?.let {
            LiveDataMediator.observe(
                it,
                this,
                EventObserver {
                    // When initConfig is null, the photo event is consumed without opening
                    // anything.
                    OrderSDK.getInstance().initConfig?.openIndividualPhoto(this, it)
                }
            )
        }

        viewModel2?.blockerItemsLD?.let {
            LiveDataMediator.observe(
                it,
                this
            ) { data ->
                if (data.isNullOrEmpty()) {
                    hideFullPageError()
                    adaptMenuTabStateAfterBlockers()
                } else {
                    handleBlockerItems(data)
                }
            }
        }

        viewModel2?.pageHeader?.let {
            LiveDataMediator.observe(
                it,
                this
            ) {
                setupHeader(it)
            }
        }
        // This observer is registered even when viewModel2 is null. Every location update triggers
        // fetchForOnboarding, not only the first one.
        val locationKitUtils = LocationKitUtils.getInstance()
        val locationManager: BaseLocationManager = locationKitUtils.locationManager

        LiveDataMediator.observe(locationManager.locationUpdates, this) { _ ->
            viewModel2?.fetchForOnboarding()
        }

        viewModel2?.navigationHeader?.let {
            LiveDataMediator.observe(
                it,
                this
            ) { data ->
                data?.let {
                    actionHeader?.setData(data)
                }
            }
        }
        viewModel2?.notificationPermissionLD?.let { liveData ->
            LiveDataMediator.observe(
                liveData,
                this
            ) { permissionModel ->
                permissionModel?.let { model ->
                    if (model.dialogType == NotificationDialogType.SYSTEM) {
                        // If a rationale would be shown, the callback is told the permission was
                        // denied and no system prompt appears. Otherwise the callback is parked in
                        // pendingPermissionAction before launching, so the launcher's result can
                        // reach it. The launcher must already be assigned here, because reading an
                        // unassigned lateinit property throws.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(
                                this,
                                Manifest.permission.POST_NOTIFICATIONS
                            )
                        ) {
                            model.callback?.onPermissionDenied()
                        } else {
                            pendingPermissionAction = model.callback
                            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        }
                    } else {
                        // Dialog types other than SYSTEM show the in-app permission dialog and
                        // skip the system prompt.
                        NotificationPermissionFragment.showDialog(
                            supportFragmentManager,
                            model.callback
                        )
                    }
                }
            }
        }
    }
}
