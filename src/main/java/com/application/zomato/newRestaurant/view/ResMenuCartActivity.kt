/*
 * Runs the restaurant menu and cart screen. The companion's createIntent routes each launch to the
 * dining, review, cart, intercity or menu screen. On the menu path, onCreate builds
 * ResMenuViewModelImpl and the top snippet list, and observeViewModel sends the view model's
 * LiveData into setupHeader, refreshToolbarState, the tab layout and the recycler adapter.
 * setupHeader picks one header style: a carousel, a top video, or a background colour, gradient,
 * image, Lottie or video. App bar offsets and raw touches then run through onVerticalOffsetChanged
 * and dispatchTouchEvent, which use the shared fields lastOffset, appBarState and canUpdateOffset
 * to play, pause or move that media. Click actions from sheets, snippets and tooltips meet in
 * handleClickAction and handleActionItem, and the AR smart menu opens in two passes through
 * checkArAvailability, the permission callbacks and openSmartMenu.
 */
package com.application.zomato.newRestaurant.view

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieDrawable
import com.application.zomato.R
import com.application.zomato.app.ZomatoApp
import com.application.zomato.bookmarks.BookmarkClient
import com.application.zomato.bookmarks.data.SaveBookmarkCollectionModalData
import com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction
import com.application.zomato.databinding.ResMenuCartBinding
import com.application.zomato.gold.newgold.cart.views.ActionClickListener
import com.application.zomato.newRestaurant.uiHelpers.ResMenuActivityItemDecoration
import com.application.zomato.newRestaurant.viewholders.ItemResInfoBarData
import com.application.zomato.newRestaurant.viewholders.ResHeaderViewHolder
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModel
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.application.zomato.restaurant.RestaurantCallFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.ar.core.ArCoreApk
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.library.zomato.jumbo2.tables.MenuARMetrics
import com.library.zomato.ordering.action.OpenNavigationActionSheetData
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.BottomButtons
import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.data.MenuCombosData
import com.library.zomato.ordering.data.MenuStoriesData
import com.library.zomato.ordering.data.NavigationActions
import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.data.PageHeaderData
import com.library.zomato.ordering.data.ResOrderData
import com.library.zomato.ordering.data.ResOrderListData
import com.library.zomato.ordering.data.TopCarouselConfig
import com.library.zomato.ordering.data.TopMediaData
import com.library.zomato.ordering.data.TopSnippetState
import com.library.zomato.ordering.data.TopVideoData
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.events.AppDebugEventsEventName
import com.library.zomato.ordering.feature.FeatureFlags
import com.library.zomato.ordering.feature.FeatureFlagsProvider
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.getSnippetTypeProvidersList
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.MultiMenuCartInitModel
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.repo.CartDataRepository
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.MasterDataSource
import com.library.zomato.ordering.menucart.repo.ResMenuResponseHandler
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.CartFullPageFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuCombosFragment
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuPageRefreshListener
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.menucart.views.MenuStoriesFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.menucart.views.UiInteractionsForMenuFab
import com.library.zomato.ordering.newcart.viewmodel.CartViewModel
import com.library.zomato.ordering.newcart.viewmodel.O2CartViewModel
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment.Companion.EntryPoint
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment.InitModel
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.library.zomato.ordering.smartmenu.helpers.SmartMenuHelper
import com.library.zomato.ordering.uikit.OrderingUikitTracker
import com.library.zomato.ordering.utils.CartUpdateEvent
import com.library.zomato.ordering.utils.CrystalActionHandler
import com.library.zomato.ordering.utils.GlobalStateHandler
import com.library.zomato.ordering.utils.RefreshActionResolver
import com.library.zomato.ordering.utils.ZUtil
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.fetcher.BaseLocationManager
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.zcommons.aerobar.AeroBarFeatureFlags
import com.zomato.android.zcommons.bookmark.data.BookmarkResponseData
import com.zomato.android.zcommons.bottomsheets.BottomSheetActionListener
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetInteraction
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetListener
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.helpers.CameraPermissionHelper
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.android.zcommons.permissions.PermissionDialogData as PermissionDialogConfig
import com.zomato.android.zcommons.permissions.PermissionDialogHelper
import com.zomato.android.zcommons.permissions.PermissionDialogListener
import com.zomato.android.zcommons.rating.RatingPopupData
import com.zomato.android.zcommons.rating.RatingPopupHelper
import com.zomato.android.zcommons.refreshAction.RefreshGenericCartData
import com.zomato.android.zcommons.refreshAction.RefreshPageListener
import com.zomato.android.zcommons.refreshAction.data.CartRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshMapsPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshProfileData
import com.zomato.android.zcommons.refreshAction.data.RefreshTrBookingPageActionData
import com.zomato.android.zcommons.refreshAction.data.ZomatoPayRefreshCartActionData
import com.zomato.android.zcommons.utils.ClickEvent
import com.zomato.android.zcommons.utils.ZActivityCallback
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.android.zcommons.zStories.StoriesHelper
import com.zomato.android.zcommons.zStories.ZStoriesActivity
import com.zomato.android.zcommons.zStories.ZStoriesPiggybackWrapper
import com.zomato.android.zcommons.zStories.data.OpenStoryClickActionData
import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData
import com.zomato.commons.common.EventObserver
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.CommonsHelper
import com.zomato.commons.helpers.HandlerFactory
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.AppLogger
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.commons.perftrack.PerfTracker
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.utils.TooltipManager
import com.zomato.library.mediakit.photos.photo.PhotosActivity
import com.zomato.lifecycle.LiveDataMediator
import com.zomato.notifications.permission.NotificationDialogType
import com.zomato.notifications.permission.NotificationPermissionFragment
import com.zomato.notifications.permission.NotificationPermissionListener
import com.zomato.notifications.utils.NotificationUtils
import com.zomato.performance.monitoring.MonitorPerformance
import com.zomato.performance.monitoring.Performance
import com.zomato.performance.monitoring.PerformanceMonitor
import com.zomato.performance.monitoring.PerformanceMonitored
import com.zomato.performance.monitoring.PerformanceMonitoring
import com.zomato.performance.monitoring.PerformanceTracking
import com.zomato.performance.monitoring.TrackPerformance
import com.zomato.restaurantkit.newRestaurant.v14respage.models.BookmarkUserActionButtonData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantHeaderTimingsData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantMetaData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantOpenGalleryData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.UserActionButton
import com.zomato.restaurantkit.newRestaurant.v14respage.models.VoteActionButtonData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.ZFloatingBarData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.BillboardListener
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.ResPageInteraction
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RespageCallbacks
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RespageInteractionListener
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantActivityInteraction
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantActivityInteractionImpl
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantActivityListener
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantCallback
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantCallbackProvider
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantInteractionProvider
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantPageInteraction
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.repo.RestaurantRepo
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.repo.SnippetRestaurantViewModel
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.track.RestaurantPageULCTracker
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.RestaurantAdapterInteractionImpl
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantActivity
import com.zomato.restaurantkit.newRestaurant.v14respage.utils.ResInitModel
import com.zomato.restaurantkit.newRestaurant.v14respage.utils.RestaurantActivityListenerImpl
import com.zomato.reviewsFeed.ReviewActivity
import com.zomato.reviewsFeed.obp.ObpBaseFragment
import com.zomato.reviewsFeed.review.display.data.ReviewDisabledActionData
import com.zomato.ui.android.tabs.customtablayout.CustomTabLayout
import com.zomato.ui.android.tabs.customtablayout.CustomTabLayoutData
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener.State
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.MarginConfigData
import com.zomato.ui.atomiclib.data.ToastType2ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.AtomicDataInteraction
import com.zomato.ui.atomiclib.data.interfaces.ClickActionHandler
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.tooltip.ToolTipConfigData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType2
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipGenericData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.snippets.ActionSnippet
import com.zomato.ui.atomiclib.snippets.ToastSnippetManager as AtomicToastHelper
import com.zomato.ui.atomiclib.utils.ActivityUtils
import com.zomato.ui.atomiclib.utils.AlertPopupUtils
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.setRoundedBackground as applyBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.applySpacing
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getFontType as getZTextViewType
import com.zomato.ui.atomiclib.utils.setImageData as loadImage
import com.zomato.ui.atomiclib.utils.loadImageData
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setImageDataDimensions
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setPaddingValues
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setRoundedCorners
import com.zomato.ui.atomiclib.utils.setViewMargins
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.atomiclib.utils.showCommonDialog
import com.zomato.ui.atomiclib.utils.updateMargins
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.action.OpenSearchResultBottomsheetData
import com.zomato.ui.lib.data.action.RefreshPagesData
import com.zomato.ui.lib.data.action.SearchRefreshData
import com.zomato.ui.lib.data.action.TabsActionData
import com.zomato.ui.lib.data.bottomsheet.DateTimePickerBottomSheetData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.init.providers.TrackingProvider
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryData
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryItemData
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryView
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout
import com.zomato.ui.lib.organisms.snippets.helper.SnippetBackgroundItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetDividerItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetSpacingItemDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetSnippetType4
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetSnippetType4VR
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetType4
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetType4Snippet
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetType4ViewHolder
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetType4ViewHolder.PlanWidgetType4Interaction
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.BottomContainerData
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetCallbacks
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.CurrentStatusBar
import com.zomato.ui.lib.utils.ExoPlayerVideoCaching
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.ScrollHelper
import com.zomato.ui.lib.utils.SnippetViewCacheHelper
import com.zomato.ui.lib.utils.SpotlightController
import com.zomato.ui.lib.utils.UiViewUtils
import com.zomato.ui.lib.utils.ZTooltip
import com.zomato.ui.lib.utils.calculateLineCount
import com.zomato.ui.lib.utils.rv.data.HorizontalSnapRvData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.viewrenderer.ConfigurableResCardViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ResCardListViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ResCardViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZV2ResCardViewRendererType12
import com.zomato.ui.lib.utils.rv.viewrenderer.ZV2RestaurantCardViewRendererType9
import com.zomato.zdatakit.restaurantModals.BottomSheetType
import com.zomato.zdatakit.utils.Utils
import com.zomato.zimageloader.ZImageLoader
import unnamed.CommunicatorHolder
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.math.abs
import kotlin.math.max
import kotlinx.coroutines.delay

/**
 * Performance monitoring is requested for this screen, with jank reported. The class takes on many
 * listener and interaction interfaces so that bottom sheets, tab snippets, plan widgets, tooltips
 * and restaurant-kit views can call straight back into it. Many of those callbacks pass the work
 * to interaction or route a click action through handleClickAction.
 */
@MonitorPerformance(reportJank = true)
open class ResMenuCartActivity : MenuCartActivity(), RestaurantActivityInteraction,
    CustomTabLayout.TabClickListener,
    BottomSheetActionListener,
    GenericBottomSheetListener, GenericBottomSheetInteraction, ResMenuViewModelImpl.Interaction,
    NavigationActionSheet.Interaction,
    MenuTabFragment.Interaction, TabSnippetInteraction,
    GenericFormBottomSheet.Interaction,
    PlanWidgetType4Interaction, ZActivityCallback,
    AtomicDataInteraction, ClickActionHandler {

    /**
     * Despite its name, this holds the imageUrl argument of the first openSmartMenu pass. It is
     * kept so that the second pass, with openModeCalled true, can reuse it; that pass clears it to
     * null. onResume also hands it back when a retried AR install reports INSTALLED.
     */
    var currentMode: String? = null
    /**
     * Looked up in onCreate and given the snippet adapter and its item decorations.
     * setupTopMediaView and bindTopVideo move its top margin so the list starts below the header,
     * and dispatchTouchEvent reads its on-screen top to decide whether a drag belongs to the app
     * bar.
     */
    @get:JvmName("getResRecyclerView") var recyclerView: RecyclerView? = null

    /**
     * The last app bar vertical offset that onVerticalOffsetChanged accepted, in px; 0 or a
     * negative number as the bar scrolls up. It is null until the first accepted call, and every
     * reader treats null as 0. Media playback compares it with -getCarouselHeightDelta(), and
     * dispatchTouchEvent adds finger movement to it.
     */
    var lastOffset: Int? = null
    /**
     * Becomes true in onScreenVisible. Until then onVerticalOffsetChanged ignores offsets,
     * canPlayMedia and onVisibilityChanged keep media paused, and onTopMediaHidden leaves the
     * gallery alone.
     */
    var canUpdateOffset = false
    /**
     * Set in bindTopVideo to dragSpacing + scrollRange - collapsedHeight2. It is used as the
     * bottom margin of the expand arrow and the video title when the top video starts collapsed.
     */
    var expandedOffset: Int = 0
    /**
     * Despite its name, dispatchTouchEvent stores the app bar offset here at ACTION_DOWN. At
     * ACTION_UP, a change of more than 10 px from this value counts as a drag that hides the top
     * snippets.
     */
    var currentTabIndex: Int = 0
    /**
     * Given to tooltipManager.dismissSpotlight in onPause and when the carousel scrolls out of
     * view.
     */
    var scrollHelper: ScrollHelper? = null
    /**
     * Backing value for getInitModel(). onCreate fills it from the "res_menu_init_model" extra
     * through setInitModel, and finishes the activity when it stays null.
     */
    var initModel2: ResMenuInitModel? = null
    /**
     * Filled at the end of onCreate, only when the application context is a FeatureFlagsProvider;
     * otherwise it stays null.
     */
    var featureHelper: FeatureFlags? = null
    /**
     * Made in onCreate through ViewModelProvider with ResMenuViewModelImpl.Factory, so it lives
     * across configuration changes. It is null before onCreate has passed the init-model check.
     * Most header, toolbar and status bar decisions read viewModel2.pageHeader.value.
     */
    var viewModel2: ResMenuViewModel? = null
    /**
     * Offset listener that setupHeader and setupTopMediaView add to the app bar. setupHeader takes
     * it off again when a background video, or a background image with an aspect ratio, switches
     * to actionCommunicator.
     */
    var appBarListener2: AppBarLayout.OnOffsetChangedListener? = null
    /**
     * Set to the notification model's callback just before the system POST_NOTIFICATIONS request
     * is launched, so the request in flight has a callback kept with it.
     */
    var pendingPermissionAction: NotificationPermissionListener? = null
    /**
     * The UniversalAdapter of the top snippet list. onBookmarkUpdated, the story status updates
     * and snippetUpdateLD all write into it.
     */
    var adapter: UniversalAdapter? = null
    /**
     * Made in onCreate with this activity. The same instance goes to the info bar's
     * ResHeaderViewHolder and is returned by getAdapterInteraction.
     */
    private var adapterInteraction: RestaurantAdapterInteractionImpl? = null
    /**
     * Made in onCreate with its activity pointer set. onDestroy clears that pointer and then this
     * field, so the listener stops holding the screen. restaurantActivityListener reads and writes
     * it by delegation.
     */
    var activityListener: RestaurantActivityListenerImpl? = null
    var binding: ResMenuCartBinding? = null
    /**
     * Background-media video view, inflated from billboardVideoStub the first time setupHeader
     * meets a "video" bgMedia. pauseBgMediaVideo and resumeBgVideoIfNeeded act on it.
     */
    var videoView: MediaSnippetType1VideoView? = null
    /**
     * The info bar view holder. Each change of button colour, vote or bookmark gives it new
     * ItemResInfoBarData and calls notifyChange to redraw the buttons.
     */
    var infoBarAdapter: ResHeaderViewHolder? = null
    /**
     * Top video view, inflated from videoStub the first time bindTopVideo runs. playHeaderVideo,
     * pauseTopVideo and toggleVideoSound act on it.
     */
    var videoView2: MediaSnippetType1VideoView? = null
    var restaurantMetaData: RestaurantMetaData? = null
    /**
     * The last NavigationActions from the view model, stored by handleNavigationActions before
     * refreshToolbarState runs. Its buttons map by list index onto the five info bar sections in
     * getSectionLayout.
     */
    var navigationActions: NavigationActions? = null
    var galleryExpanded = false
    var cartViewModelImpl: CartViewModel? = null
    /**
     * The carousel view, inflated once from headerGalleryViewStub in setupTopMediaView. Lifecycle
     * events are forwarded to it so its media plays only while the carousel is on screen.
     */
    var galleryView: BaseGalleryView? = null
    var isLoaded = false
    /**
     * Returned by both get overloads when O2CartViewModel, or a supertype of it, is asked for.
     */
    var cartViewModel: O2CartViewModel? = null
    /**
     * The carousel's bottom gradient, found when the carousel stub inflates.
     * onVerticalOffsetChanged shows it only once the bar is scrolled past the collapsed offset,
     * and moves it with the raw offset.
     */
    @get:JvmName("getResAnchorView") var anchorView: View? = null
    /**
     * The progressive image on this card holds the story ring's state and click action.
     * animateStoriesFirstTime and the storiesDataLD observer read it to choose the ring status and
     * the story to open.
     */
    var restaurantCardData: V2RestaurantCardDataType4? = null
    /**
     * Tab name kept by the first openSmartMenu pass, for the second pass or for the retry in
     * onResume after an AR install.
     */
    var pendingName: String? = null
    var resImageView: ZRoundedImageView? = null
    var pendingTag: String? = null
    var frameContainer: FrameLayout? = null
    /**
     * The running animation that swaps the floating search bar and the AI action button in
     * animateSearchBar. It is cancelled before a new swap starts, so two swaps never overlap.
     */
    var animatorSet: AnimatorSet? = null
    /**
     * Set by setBarHidden. While it is false and an "ArFragment" is attached with no cart shown,
     * updateStatusBarColor and updateHeaderBackground return without changing anything.
     */
    var arPending = false
    /**
     * The expand tooltip's show-then-hide animation. startTooltipAnimation won't restart it while
     * it runs, and pauseTopVideo cancels it.
     */
    var collapseAnimator: AnimatorSet? = null
    /**
     * Set when the camera-access sheet is shown. trackCameraAccessTap logs one "disappear" event
     * if the permission is still missing, then clears it.
     */
    var arPermissionRequested = false
    /**
     * Result of the install request retried in onResume. When it is INSTALLED, checkArAvailability
     * skips the install popup even if checkAvailability doesn't yet report SUPPORTED_INSTALLED.
     */
    var arInstallStatus: ArCoreApk.InstallStatus? = null
    /**
     * isCartFragmentVisible treats any value above 2 as a collapsed header and then reports false.
     */
    var carouselIndex = 0
    /**
     * onResume retries the AR install only while this is true, and resets it to false on every
     * resume, so each flag setting gives at most one retry.
     */
    var shouldInstallAr = false
    /**
     * Copied from the page header in setupHeader. It supplies the load action, the auto-scroll and
     * per-page durations, and the paging settings for the carousel.
     */
    var topCarouselConfig: TopCarouselConfig? = null
    /**
     * When true, dispatchTouchEvent swallows moves that drift 2 px or more vertically from the
     * touch-down point, and it stops moving the app bar itself during vertical drags.
     */
    var cachedFillTopSnippets: Boolean? = null
    /**
     * Despite its name, holds ev.y of the last ACTION_DOWN. It is compared with the recycler's top
     * on screen and with later finger positions.
     */
    var aspectRatioValue: Float = 0.0f
    /**
     * Despite its name, holds ev.x of the last ACTION_DOWN. ACTION_UP uses it to tell horizontal
     * swipes from vertical drags.
     */
    var appBarOffset = 0f
    /**
     * True when the finger was released above its touch-down point, judged by raw y.
     */
    var isScrollingDown = false
    /**
     * Time of the last ACTION_DOWN in ms. It drives the 200 ms tap window on move and the 50 ms
     * minimum drag on release in dispatchTouchEvent.
     */
    var lastShownTime: Long = 0
    var scrollOffset = 0
    var animator: ValueAnimator? = null
    /**
     * The drag spacing worked out in bindTopVideo. It is the bottom margin of the expand arrow and
     * the video title while the top video is expanded.
     */
    var bottomPadding = 0

    /**
     * Many RestaurantActivityInteraction members below only forward to this helper.
     */
    val interaction = RestaurantActivityInteractionImpl()

    /**
     * The one MenuFragment of the screen, made on first access. addMenuFragment, the toolbar
     * helper and menuFragment all share this instance.
     */
    val menuFragmentLazy = lazy(fun(): MenuFragment {
        return MenuFragment()
    })

    /**
     * Starts as IDLE. The status bar, header colours, button themes, media playback and touch
     * handling all branch on it; IDLE is handled like EXPANDED in updateStatusBarColor, and like
     * "not collapsed" in most other places.
     */
    var appBarState: AppBarStateChangeListener.State = AppBarStateChangeListener.State.IDLE

    val rgbEvaluatorLazy = lazy(fun(): ArgbEvaluator {
        return ArgbEvaluator()
    })

    /**
     * Open so subclasses can start from another top snippet state than ONBOARDING.
     */
    open var topSnippetState: TopSnippetState? = TopSnippetState.ONBOARDING

    /** The header's top video view; it shows once the page has a top video. */
    val topVideoView: View?
        get() = binding?.topVideoContainer

    /** Brings the toolbar in line with the top snippet header after the toolbar is refreshed; a page without one has nothing to do. */
    open fun refreshTopSnippetToolbar() {}

    /** Shows the menu's floating button once the menu is ready; [shouldShowNoContentView] is true when the menu has nothing to show. */
    open fun updateMenuButtonVisibility(shouldShowNoContentView: Boolean?) {
        // The shouldShowNoContentView flag isn't read here; this base version shows the button in
        // every case.
        menuFragment?.showMenuButton()
    }

    /**
     * True while the top snippets should show. showTopSnippet and dispatchTouchEvent write it, and
     * setupHeader observes it to toggle the cart pill when the header has a carousel.
     */
    @JvmField
    val expandedLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Set by updateSubtitleSwitcher: true when a subtitle switches in, false when the plain
     * subtitle text shows instead.
     */
    var isAppBarExpanded = true
    /**
     * White, used as the solid header colour; backgroundColor is transparent, used wherever header
     * media must show through. startColor and endColor are aliases of the two.
     */
    val defaultColor = ResourceUtils.getColor(R.color.sushi_white)
    val backgroundColor = ResourceUtils.getColor(R.color.color_transparent)
    /**
     * Starts as the base spacing. setupTopMediaView replaces it with 65% of appBarScrollOffset;
     * for example 400 px gives 260, and the carousel logo then shows once the offset drops below
     * -260.
     */
    var collapsedHeight: Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    val startColor = backgroundColor
    val endColor = defaultColor

    /**
     * Tooltip helper made on first use. Its current tooltip is dismissed when the carousel scrolls
     * out of view.
     */
    val firstLazy = lazy(fun(): TooltipHelper {
        return TooltipHelper()
    })

    val cachedSnippets = lazy(fun(): ArrayList<View> {
        return ArrayList()
    })
    /**
     * Femto spacing, added twice in appBarScrollOffset.
     */
    val expandedHeight: Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
    val microSpacing: Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
    /**
     * Screen height when the activity was built. setupTopMediaView subtracts it, with size_56,
     * from the header height to place the list.
     */
    var bottomOffset = ViewUtils.getScreenHeight()

    /**
     * Screen height read once on first use and cached after that.
     */
    val lazyHeight = lazy { ViewUtils.getScreenHeight() }

    /**
     * With a carousel header, onHeaderStateChanged flips this to false on its first call, so
     * updateHeaderState(false) reaches the menu only once.
     */
    private var appBarExpanded = true
    val tooltipManager: TooltipManager = TooltipManager

    val menuCartListener = ResMenuCartListener(this, 1)
    val menuCartCallback = ResMenuCartCallback(this, 3)

    /**
     * Registered while the activity is being built, because registerForActivityResult must be
     * called before the activity is STARTED. The notificationPermissionLD observer launches it.
     */
    val notificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            RequestPermission(),
            PermissionResultHandler(this)
        )

    /**
     * Built on first use from binding views. Since lazy caches its first result, a first read
     * before setContentLayout would keep null views for good.
     */
    val toolbarSectionHelperLazy = lazy(
        fun(): ResMenuCartToolbarSectionHelper {
            val helper: ResMenuCartToolbarSectionHelper = ResMenuCartToolbarSectionHelper(
                menuFragmentLazy.value,
                binding?.toolbarTitle,
                null,
                binding?.toolbarLayout?.root,
                null,
                binding?.shimmerView,
                null,
                null,
                binding?.toolbarContainer
            )
            // The toolbar action button isn't a constructor argument, so it is set on the helper
            // after construction.
            helper.actionButton = binding?.toolbarActionButton
            return helper
        })

    /**
     * Registered in onCreate for this FragmentManager and its children, and unregistered in
     * onDestroy. fragmentLifecycleCallback aliases this same Lazy, so both calls see one instance.
     */
    val fragmentCallbackDelegate = lazy(fun(): ResMenuFragmentLifecycleCallback {
        return ResMenuFragmentLifecycleCallback(this@ResMenuCartActivity)
    })

    val scrollCallback = ResMenuScrollCallback(this)
    val layoutCallback = ResMenuLayoutCallback(this)
    val cartObserver = ResMenuCartObserver(this, 0)

    val cartRepoMap = HashMap<Int, CartDataRepository>()
    var currentText: String? = null
    var tabIndex = 0
    var appBarListener: AppBarLayout.OnOffsetChangedListener? = null

    /**
     * Collapsed toolbar height, read from resources on each access. It is used for header and list
     * padding, video margins and the gradient height.
     */
    val collapsedHeight2: Int
        get() = resources.getDimensionPixelSize(R.dimen.itemDetailsCollapsedToolbarHeight)
    val defaultTextColor: Int
        get() = ResourceUtils.getColor(R.color.sushi_black)
    /**
     * Reads and writes activityListener by property delegation, so both names stay in step.
     */
    var restaurantActivityListener: RestaurantActivityListenerImpl? by ::activityListener
    var restaurantMeta: RestaurantMetaData? = null
    private var isAppBarCollapsed: Boolean = false
    /**
     * The same lazy MenuFragment, exposed to Java under an explicit getter name.
     */
    val menuFragment: MenuFragment
        @JvmName("getResMenuFragment") get() = menuFragmentLazy.value

    /**
     * Turns on the raw-touch handling and the cart-pill observer. It is false for the legends
     * subclass, without top media, when the menu anchor config is off, or when either cart is
     * visible. Otherwise every attached fragment must be a menu, cart or LifecycleFragment, so any
     * other overlay such as search, AR or stories turns it off.
     */
    fun shouldShowMenuCart(): Boolean =
        if (this is LegendsResMenuCartActivity || !hasTopMedia() || !ZomatoApp.getInstance().config.isO2MenuAnchorEnabled) {
            false
        } else if (!isCartVisible() && !isCartKitCartVisible()) {
            supportFragmentManager.fragments.all { it is MenuFragment || it is com.google.android.gms.common.api.internal.LifecycleFragment || it is BaseCartFragment || it is com.zomato.cartkit.basecart.BaseCartFragment }
        } else {
            false
        }

    /**
     * Logo inside the carousel, hidden at first. onVerticalOffsetChanged shows it once the bar
     * scrolls past collapsedHeight, if the config has a non-empty logo URL.
     */
    var logoImageView: ZRoundedImageView? = null
    /**
     * Start padding of each search placeholder text; the next value pads its other three sides.
     */
    private val expandedSearchbarHeight: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
    private val defaultPaddingMarginInDp: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
    var posY = 0f
    var pendingText: String? = null

    val animationDuration = 0

    /**
     * lateinit, so reading it before it is set throws. setupHeader adds it as the app bar offset
     * listener for a background video, and for a background image with an aspect ratio.
     */
    lateinit var actionCommunicator: CollapsedOffsetListener
    /**
     * Kept apart from viewModel2. get() answers MasterDataSource from its repo, and
     * updateTopSection reads its page header.
     */
    var resMenuViewModel: ResMenuViewModel? = null

    val toolbarSectionHelper: ResMenuCartToolbarSectionHelper
        get() = toolbarSectionHelperLazy.value
    /**
     * Rounded container of the carousel logo. It moves with the app bar offset and is shown or
     * hidden together with logoImageView.
     */
    var contentFrame: FrameLayout? = null
    /**
     * Registered at the end of setupTopMediaView and bindTopVideo through setOffsetChangeListener.
     */
    val offsetChangeListener = TopVideoOffsetChangeListener(this)


    /**
     * Found by id on each access, so it is null until that view is in the layout.
     */
    val topSnippetsRecyclerView: RecyclerView?
        get() = findViewById(com.application.zomato.R.id.menuTopSnippetsRecyclerView)
    var scrollFraction: Float = 0f
    val transparentWhiteColor =
        ResourceUtils.getColor(com.application.zomato.R.color.categoryBackgroundColor)
    /**
     * bindTopVideo removes it from the app bar before registering offsetChangeListener.
     */
    val appBarOffsetListener = AppBarOffsetChangeListener(this)
    /**
     * List that onCreate fills with cached snippet views when GlobalStateHandler allows; onDestroy
     * clears it.
     */
    private val snippetsToCache: Lazy<List<Any>> = lazy { ArrayList<Any>() }
    /**
     * Registered with EventBus in onCreate and unregistered in onDestroy, together with
     * clickListener.
     */
    private val cartUpdateListener: CartUpdateEventListener = CartUpdateEventListener(this)
    private val clickListener: ClickEventListener = ClickEventListener(this)
    private val fragmentLifecycleCallback: Lazy<FragmentManager.FragmentLifecycleCallbacks> = fragmentCallbackDelegate
    /**
     * While true, animateSearchBar may swap in the floating search bar, and updateHeaderColors
     * hides the header image.
     */
    var fabVisible = false
    val container: Container by lazy { findViewById<Container>(R.id.container_for_respage_carousel) }

    val repositoryMap: HashMap<Int, CartDataRepository> = HashMap()
    val defaultHeaderColor: Int = defaultColor
    companion object {
        const val TAG: String = "mode"
        /**
         * Key under which the selected tab id reaches handleTabSwitch in the tabs observer.
         */
        const val UPDATED_MENU_TAB_KEY: String = "updated_menu_tab"

        /**
         * A visible request posts ShowSearchBarTask after 100 ms. A hide request removes every
         * pending callback and message on the activity handler, not only that task, and then
         * brings back the edit text in place of the stopped flipper.
         */
        @JvmStatic
        fun toggleSearchBar(activity: ResMenuCartActivity, visible: Boolean) {
            val mHandler = activity.handler
            if (visible) {
                mHandler.postDelayed(ShowSearchBarTask(activity), 100)
            } else {
                mHandler.removeCallbacksAndMessages(null)
                activity.binding?.searchBar?.editText?.visibility = View.VISIBLE
                activity.binding?.searchBar?.editTextFrameLayout?.visibility = View.VISIBLE
                activity.binding?.searchBar?.viewFlipper?.visibility = View.GONE
                activity.binding?.searchBar?.viewFlipper?.stopFlipping()
            }
        }

        /**
         * Returns at once when the card has no progressive image. Otherwise a preference counter
         * allows the loader animation for the first five calls on this device, and each of those
         * calls first raises the counter.
         */
        @JvmStatic
        suspend fun animateStoriesFirstTime(activity: ResMenuCartActivity) {
            if(activity.restaurantCardData?.progressiveImageData == null) return

            val loaderText: Int = BasePreferencesManager.getInt(
                "initial_res_story_loader", 0
            )

            // The first-time story loader animation is shown at most five times.
            if (loaderText < 5) {
                BasePreferencesManager.putInt(
                    loaderText + 1,
                    "initial_res_story_loader"
                )

                // Suspends the caller for 2 s. A cancelled coroutine stops here without updating
                // the story ring.
                delay(2000L)

                // State is read after the wait, so a tap during those 2 s counts. LOADING_CLICKED
                // settles to CLICKED; any other state settles to UNCLICKED.
                val loadingState = activity.restaurantCardData?.progressiveImageData?.loadingState
                val storyId = activity.restaurantCardData?.progressiveImageData?.id
                if (loadingState == ProgressiveImageView.Status.LOADING_CLICKED) {
                    StoriesHelper.updateStoryStatus(
                        activity.adapter,
                        ProgressiveImageView.Status.CLICKED, storyId, true
                    )
                } else {
                    StoriesHelper.updateStoryStatus(
                        activity.adapter,
                        ProgressiveImageView.Status.UNCLICKED, storyId, true
                    )
                }
            }
        }

        /**
         * Does nothing for a finishing or destroyed activity or for null data. Otherwise the
         * tooltip is anchored to anchorView, with a TooltipCustomDataHandler over the same data.
         */
        @JvmStatic
        fun showTooltip2(
            activity: ResMenuCartActivity,
            tooltipData: ZTooltipDataContainer?,
            anchorView: View?
        ) {
            if (!activity.isFinishing && !activity.isDestroyed && tooltipData != null) {
                TooltipManager.showTooltip(
                    activity,
                    null,
                    anchorView,
                    tooltipData,
                    TooltipCustomDataHandler(tooltipData),
                    activity
                )
            }
        }

        /** Key of the intent extra read in [handleLaunchIntent]. */
        lateinit var launchParamKey: String

        /** The key's value is one the code hides, so nothing here sets it: only a launcher that knows it does. */
        val hasLaunchParamKey: Boolean
            get() = ::launchParamKey.isInitialized

        /**
         * Boolean extra read in onCreate and handed to onAppBarToggled; a missing extra counts as
         * false.
         */
        @kotlin.jvm.JvmField
        val BUNDLE_FLAG_KEY: String = "SHOW_APPBAR_LAYOUT"

        /**
         * Builds the launch intent for a flow. DINING goes to RestaurantActivity and REVIEW to
         * ReviewActivity, each with a ResInitModel. Other flows use init_mode: 1 opens a cart
         * screen; otherwise intercity opens LegendsResMenuCartActivity and all else opens this
         * class. For example, a MENU flow with init_mode 0 and flow_type=intercity opens the
         * legends screen.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            extras: Bundle,
            resId: Int,
            flow: ResMenuInitModel.Flow,
            intentFlags: Int?,
        ): Intent {
            val intent: Intent
            // Query params come from KEY_QUERY_PARAMS, then from KEY_FALLBACK_QUERY_PARAMS, and
            // are empty when neither is present.
            if (flow == ResMenuInitModel.Flow.DINING) {
                intent = Intent(context, RestaurantActivity::class.java)
                intent.putExtra(
                    "res_menu_init_model",
                    ResInitModel(
                        resId,
                        ResInitModel.Flow.DINING,
                        extras.getString(
                            ZUtil.KEY_QUERY_PARAMS,
                            extras.getString(
                                ZUtil.KEY_FALLBACK_QUERY_PARAMS,
                                "",
                            ),
                        ),
                    ),
                )
                return intent
            } else if (flow == ResMenuInitModel.Flow.REVIEW) {
                // The full extras bundle rides along under the review fragment's own key, next to
                // the init model.
                intent = Intent(context, ReviewActivity::class.java)
                intent.putExtra(ObpBaseFragment.bundleKey, extras)
                intent.putExtra(
                    "res_menu_init_model",
                    ResInitModel(
                        resId,
                        ResInitModel.Flow.REVIEW,
                        "",
                    ),
                )
                return intent
            }
            var intent2: Intent
            if (flow == ResMenuInitModel.Flow.MENU) {
                // MENU launches start the MENU_STARTED traces here, before the target activity
                // exists, so the trace covers its start-up.
                PerfTracker.startTrace("MENU_STARTED")
                JumboPerfTrace.startTrace("MENU_STARTED")
            }
            // A missing init_mode reads as 0, which opens a menu screen, not a cart.
            val initMode: Int = extras.getInt("init_mode")
            val dataString: String? =
                extras.getString(ZUtil.KEY_QUERY_PARAMS, extras.getString(ZUtil.KEY_FALLBACK_QUERY_PARAMS, ""))
            // Any failure to parse the params gives an empty map, and the launch then counts as
            // not intercity.
            val apiParams: MutableMap<String?, Any?> = try {
                NetworkUtils.getQueryParamsMap(extras.getString(ZUtil.KEY_QUERY_PARAMS))
            } catch (e: Exception) {
                HashMap<String?, Any?>()
            }
            // True only when the params hold flow_type equal to "intercity" in any case, such as
            // "InterCity".
            val isIntercity: Boolean =
                !apiParams.isEmpty() && apiParams.containsKey("flow_type") &&
                    apiParams["flow_type"]?.toString().equals("intercity", ignoreCase = true)
            if (initMode == 1) {
                // O2CartActivity is chosen only when the MRO preference is on and the launch is
                // intercity; any other init_mode 1 launch opens CartActivity.
                val cartClass = if (isMroFlowEnabled(isIntercity)) O2CartActivity::class.java else CartActivity::class.java
                intent2 = Intent(
                    context,
                    cartClass,
                )
            } else if (isIntercity) {
                intent2 = Intent(context, LegendsResMenuCartActivity::class.java)
            } else {
                intent2 = Intent(context, ResMenuCartActivity::class.java)
            }
            intent2.putExtra("init_flow", flow)
            val initModel = MenuCartActivity.createInitModel(initMode, extras)
            // With the MRO flow the cart is opened with one init model per restaurant id.
            val initModelValue: MultiMenuCartInitModel? =
                if (initMode == 1 && isMroFlowEnabled(isIntercity)) {
                    val initModelMap: Map<Int?, MenuCartInitModel> =
                        mapOf(Pair(initModel.resId, initModel))
                    MultiMenuCartInitModel(initModelMap)
                } else {
                    null
                }
            if (initMode == 1 && isMroFlowEnabled(isIntercity)) {
                // The MRO cart also gets the restaurant id list and a saved O2 cart for resId,
                // whose order may be null.
                intent2.putIntegerArrayListExtra(
                    "res_id_list",
                    arrayListOf(initModel.resId),
                )
                val orderArrayList = arrayListOf<ResOrderData>()
                // With the multi-cart bar flag on, the saved cart is looked up for this
                // restaurant; otherwise the one saved O2 cart is used.
                val orderData =
                    if (AeroBarFeatureFlags.isMultiCartAeroBarEnabled()) {
                        ZUtilKT.getSavedCartForRes(resId, SavedCartIdentifier.O2_CART)
                    } else {
                        ZUtilKT.getSavedCart(SavedCartIdentifier.O2_CART)
                    }
                val order: Order? = orderData?.order
                orderArrayList.add(ResOrderData(resId, order))
                intent2.putExtra("res_order_list", ResOrderListData(orderArrayList))
            }
            val initModel1 = initModelValue
            // Both models travel under the same "init_model" key, so the cart screen gets one or
            // the other.
            if (null != initModel1) {
                intent2.putExtra("init_model", initModel1)
            } else {
                intent2.putExtra("init_model", initModel)
            }
            // onCreate requires this model and finishes the activity without it.
            intent2.putExtra("res_menu_init_model", createInitModel(extras, resId, flow))
            if (flow != ResMenuInitModel.Flow.DINING) {
                intent2.putExtra("res_id", extras.getInt("res_id", 0))
            }
            // Added last: any key in extras with the same name as one set above, such as res_id,
            // replaces that value.
            intent2.putExtras(extras)
            // setFlags replaces all flags on the intent rather than adding to them.
            if (intentFlags != null) {
                intent2.setFlags(intentFlags.toInt())
            }
            return intent2
        }

        fun createInitModel(
            extras: Bundle,
            resId: Int,
            flow: ResMenuInitModel.Flow,
        ): ResMenuInitModel {
            // Uses the same query-param fallback as the DINING branch.
            return ResMenuInitModel(
                resId,
                flow,
                extras.getString(
                    ZUtil.KEY_QUERY_PARAMS,
                    extras.getString(
                        ZUtil.KEY_FALLBACK_QUERY_PARAMS,
                        "",
                    ),
                ),
            )
        }

        /**
         * Needs both the MRO_FLOW_ENABLED preference and an intercity launch; a null flag counts
         * as not intercity.
         */
        fun isMroFlowEnabled(isInterCity: Boolean?): Boolean {
            return BasePreferencesManager.getBoolean("MRO_FLOW_ENABLED", false) && isInterCity == true
        }
    }






    /**
     * Fixed to null and final, so subclasses can't supply a status bar colour here.
     */
    final override fun getCustomStatusBarColor(): Int? = null

    /**
     * Runs from onResume and onBottomSheetAction. A camera sheet that closes without the
     * permission granted logs one "disappear" event, and the flag is cleared in every case.
     */
    fun trackCameraAccessTap() {
        if (arPermissionRequested && !CameraPermissionHelper.hasCameraPermission(this)) {
            SmartMenuHelper.trackEvent(
                MenuARMetrics.EventName.EVENT_CAMERA_ACCESS_TAP,
                viewModel?.getMenuCartRepository()?.resId,
                popupActionType = MenuARMetrics.PopupActionType.POPUP_ACTION_TYPE_DISAPPEAR
            )
        }
        arPermissionRequested = false
    }

    final override fun getRestaurantRepo(): RestaurantRepo? {
        return null
    }

    /**
     * Passed straight to the shared bottom-sheet helper, without going through this screen's
     * handleActionItem.
     */
    final override fun showActionItem(data: ActionItemData) {
        BottomSheetActionListener.Helper.handleActionItem(data)
    }

    /**
     * Leaves the status bar alone while AR (without a cart or pending flag) or stories cover the
     * screen. With header media or a gradient and a dark request, an expanded or idle header
     * without a cart gets a transparent bar whose icon style follows the gradient's first colour.
     * A collapsed top-snippet header gets a transparent bar with dark icons, and any other case a
     * white bar.
     */
    override fun updateStatusBarColor(isLightBg: Boolean, colorToSet: Int?) {
        if (supportFragmentManager.findFragmentByTag("ArFragment") != null && !isCartShown() && !arPending) return
        if (supportFragmentManager.findFragmentByTag("MenuStoriesFragment") != null) return
        if (viewModel2?.pageHeader?.value?.bgMedia != null || viewModel2?.pageHeader?.value?.topVideoData != null
            || viewModel2?.pageHeader?.value?.topCarouselData != null
            || viewModel2?.pageHeader?.value?.topSnippetData != null
            || !CommonsHelper.isEmpty(viewModel2?.pageHeader?.value?.bgGradient?.colors)
        ) {
            if (!isLightBg) {
                if ((appBarState == AppBarStateChangeListener.State.EXPANDED || appBarState == AppBarStateChangeListener.State.IDLE) && !isCartShown()) {
                    ViewUtils.setStatusBarColorRes(
                        this@ResMenuCartActivity,
                        R.color.color_transparent
                    )
                    // Status bar icons follow the lightness of the header gradient's first color
                    viewModel2?.pageHeader?.value?.bgGradient?.colors?.firstOrNull()?.let { colorData ->
                        val color = AtomicViewUtils.getColorInt(this@ResMenuCartActivity, colorData)
                        setStatusBarStyle(
                            this@ResMenuCartActivity,
                            if (ViewUtils.isColorLight(color ?: ResourceUtils.getColor(R.color.sushi_color_white))) CurrentStatusBar.DARK else CurrentStatusBar.LIGHT
                        )
                    } ?: setStatusBarStyle(this@ResMenuCartActivity, CurrentStatusBar.DARK)
                    return
                }
                if (appBarState == AppBarStateChangeListener.State.COLLAPSED && viewModel2?.pageHeader?.value?.topSnippetData != null) { // collapsed
                    ViewUtils.setStatusBarColorRes(this@ResMenuCartActivity, R.color.color_transparent)
                    setStatusBarStyle(this@ResMenuCartActivity, CurrentStatusBar.DARK)
                    return
                }
                ViewUtils.setStatusBarColorRes(
                    this@ResMenuCartActivity,
                    R.color.sushi_white
                )
                setStatusBarStyle(
                    this@ResMenuCartActivity,
                    CurrentStatusBar.LIGHT
                )
                return
            }
        }
        // From here on, with no colour given the bar is left unchanged.
        if (colorToSet != null) {
            ViewUtils.setStatusBarColor(this@ResMenuCartActivity, colorToSet)
            // A light request picks the icon style from the colour itself; a dark one uses DARK
            // only while the header isn't collapsed and isHeaderLight() holds.
            if (isLightBg) {
                setStatusBarStyle(
                    this@ResMenuCartActivity,
                    if (ViewUtils.isColorLight(colorToSet)) CurrentStatusBar.DARK else CurrentStatusBar.LIGHT
                )
            } else {
                setStatusBarStyle(
                    this@ResMenuCartActivity,
                    if (appBarState != AppBarStateChangeListener.State.COLLAPSED && isHeaderLight()) CurrentStatusBar.DARK else CurrentStatusBar.LIGHT
                )
            }
        }
    }

    /**
     * Adds the stories fragment only when none exists and the activity is alive. The container
     * shows only while the "menu" tab is selected.
     */
    final override fun onMenuStoriesData(data: MenuStoriesData?) {
        if (getMenuStoriesFragment() == null) {
            if (!isFinishing && !this.isDestroyed) {
                val show = viewModel2?.selectedTabId?.equals("menu", true) == true
                if (show) {
                    binding?.menuStoriesContainer?.visibility = View.VISIBLE
                } else {
                    binding?.menuStoriesContainer?.visibility = View.GONE
                }
                binding?.menuStoriesContainer?.let { container ->
                    val viewId = container.id
                    // A stories fragment already kept under the tag is reused; otherwise one is
                    // made from data.
                    val fragment = (supportFragmentManager.findFragmentByTag("MenuStoriesFragment") as? MenuStoriesFragment)
                        ?: MenuStoriesFragment.newInstance(data)
                    // The menu fragment is told first, so its floating button reacts before the
                    // stories open.
                    menuFragment.onUiInteraction(UiInteractionsForMenuFab.OPEN_STORIES_FRAGMENT)
                    supportFragmentManager.beginTransaction().apply {
                        setCustomAnimations(
                            R.anim.slide_in_bottom_fade_in,
                            R.anim.slide_out_bottom_fade_out,
                            0,
                            0
                        )
                        add(
                            viewId,
                            fragment,
                            "MenuStoriesFragment"
                        )
                        // commitAllowingStateLoss lets the commit run after onSaveInstanceState
                        // without throwing, at the risk of the change being lost on restore.
                        commitAllowingStateLoss()
                    }
                }
            }
        }
    }

    /**
     * Sets the toolbar icon colour in every case. The info bar buttons change only while the info
     * bar is shown: buttons with a round border stay black, the rest take the given colour. The
     * data is changed in place and handed to the view holder again.
     */
    fun setActionButtonsColor(color: Int) {
        binding?.toolbarIcon?.setTextColor(color)
        if (binding?.infoBar?.root?.visibility == View.GONE) return
        val buttons = navigationActions?.buttons
        buttons?.forEach { userActionButton ->
            val data = userActionButton.data ?: return@forEach
            data.color =
                if (userActionButton.data?.shouldShowRoundBorder == true) ResourceUtils.getColor(
                    R.color.sushi_black
                ) else color
        }
        infoBarAdapter?.apply {
            this.infoBarData = ItemResInfoBarData(buttons)
            notifyChange()
        }
    }

    final fun resetMenuFab() {
        menuFragment.getMenuFab()?.collapse()
    }

    final fun isPendingScroll(): Boolean {
        // With no carousel, nothing waits to scroll. Otherwise a negative last offset, with null
        // counting as 0, means the bar has moved up.
        galleryView ?: return false
        return (lastOffset ?: 0) < 0
    }

    final override fun handleLaunchIntent() {
        // launchParamKey is lateinit, so reading it unset would throw; this check avoids that.
        if (!hasLaunchParamKey) return
        currentText = intent?.extras?.getString(launchParamKey, "")
        if (!TextUtils.isEmpty(currentText)) {
            val value = intent?.extras?.getString("item_id", "")
            // Only the value "ar" acts: after 1 s it opens the smart menu with the item_id extra
            // as the tab name, as a first pass with the AR check.
            when (currentText) {
                "ar" -> {
                    Handler().postDelayed({
                        openSmartMenu(value, null, "ar", false)
                    }, 1000L)
                }
            }
        }
    }

    final fun showMenuFragment() {
        galleryExpanded = true
    }

    /**
     * Called from onVisibilityChanged(false) whenever the screen or menu stops being in view.
     */
    fun pauseBgMediaVideo() {
        // Only "video" background media is paused.
        if ("video" != viewModel2?.pageHeader?.value?.bgMedia?.type) return
        // Pauses only a visible, prepared player. Otherwise the call does nothing.
        if (videoView?.visibility == View.VISIBLE && videoView?.videoVM?.playerHelper?.isPrepared() == true) {
            videoView?.videoVM?.pausePlayback()
        }
    }

    /**
     * Acts only on a visible top video whose player is prepared. It stops the tooltip animation,
     * pulses the toggle icon and turns the arrow to 180°, the look bindTopVideo gives a collapsed
     * video, before pausing.
     */
    fun pauseTopVideo() {
        if ("video" != viewModel2?.pageHeader?.value?.topVideoData?.media?.type) return
        if (videoView2?.visibility == View.VISIBLE && videoView2?.videoVM?.playerHelper?.isPrepared() == true) {
            collapseAnimator?.cancel()
            binding?.videoToggleIcon?.let {
                AnimatorUtil.getScaleAnimator(it).start()
            }
            binding?.expandArrow?.animate()?.rotation(180f)?.start()
            videoView2?.videoVM?.pausePlayback()
        }
    }


    // Resumes the header background video when it is shown, the app bar is expanded and it is not playing yet.
    fun resumeBgVideoIfNeeded() {
        val bgMedia = viewModel2?.pageHeader?.value?.bgMedia
        val isBgVideo = "video" == bgMedia?.type
        if (!isBgVideo) return

        val isVideoVisible = videoView != null && videoView?.visibility == View.VISIBLE
        // A missing player holder reads as "not resumable", so nothing starts without a player.
        val shouldResume = isVideoVisible && appBarState == AppBarStateChangeListener.State.EXPANDED &&
            videoView?.videoVM?.playerHolder?.isPlaying()?.not() ?: false

        if (!shouldResume) return

        videoView?.videoVM?.startPlayback()
    }

    // Shows or hides each navigation action button for the expanded or collapsed app bar.
    fun updateActionButtonsVisibility(isExpanded: Boolean) {
        navigationActions?.buttons?.forEachIndexed { pos, item ->
            getSectionLayout(pos)?.let { button ->
                if (isExpanded) {
                    // Buttons without buttonVisibility keep their current visibility; the rest
                    // follow the flag for the current state, and shouldHide is updated to match.
                    if (item.data?.buttonVisibility != null) {
                        button.visibility = if (item.data?.buttonVisibility?.shouldHideExpandedState == true) View.GONE else View.VISIBLE
                        item.data?.shouldHide = item.data?.buttonVisibility?.shouldHideExpandedState == true
                    } else {
                        button.visibility = button.visibility
                    }
                } else {
                    if (item.data?.buttonVisibility != null) {
                        button.visibility = if (item.data?.buttonVisibility?.shouldHideCollapsedState == true) View.GONE else View.VISIBLE
                        item.data?.shouldHide = item.data?.buttonVisibility?.shouldHideCollapsedState == true
                    } else {
                        button.visibility = button.visibility
                    }
                }
            }
        }
    }

    final fun isOverlayFragmentVisible(): Boolean? {
        // Only a fragment under this tag that is a MenuCustomizationFragment counts.
        val isCustomizationShown =
            supportFragmentManager.findFragmentByTag("MenuCustomizationFragment") is MenuCustomizationFragment
        return isCartVisible() || isCustomizationShown
    }

    /**
     * Waits 200 ms after the call, on the anchor's own queue, before the nudge runs.
     */
    final fun showNudge(anchorView: View, nudgeInfoData: NudgeInfoData) {
        val runnable = androidx.camera.camera2.internal.compat.DeferredTaskRunnable(this, 4, nudgeInfoData, anchorView)
        anchorView.postDelayed(runnable, 200L)
    }

    /**
     * Acts only while shouldShowMenuCart holds. Without a carousel every call reports an expanded
     * header; with one, only the first call reports collapsed, and later calls do nothing.
     */
    override fun onHeaderStateChanged() {
        if (!shouldShowMenuCart()) {
            return
        }
        if (viewModel2?.pageHeader?.value?.topCarouselData == null) getMenuFragment()?.updateHeaderState(true)
        else if (appBarExpanded) {
            appBarExpanded = false
            getMenuFragment()?.updateHeaderState(false)
        }
    }

    final override fun onCombosData(data: MenuCombosData?) {
        (supportFragmentManager.findFragmentByTag("MenuCombosFragment") as? MenuCombosFragment)?.run { return }
        MenuCombosFragment.newInstance(data).show(supportFragmentManager, "MenuCombosFragment")
    }

    /**
     * An action typed exactly "android.permission.CAMERA" asks for the camera permission and logs
     * a tap. It then still falls through to the when below, which passes it on to
     * handleActionItemData. Three action types are routed here; all others go to
     * handleActionItemData.
     */
    final override fun handleActionItem(actionitem: ActionItemData?) {
        if (actionitem?.actionType.equals(Manifest.permission.CAMERA, ignoreCase = false)) {
            CameraPermissionHelper.requestCameraPermission(this)
            SmartMenuHelper.trackEvent(
                menuTrackingEvent = MenuARMetrics.EventName.EVENT_CAMERA_ACCESS_TAP,
                resId = viewModel?.repoState?.resId,
                popupActionType = MenuARMetrics.PopupActionType.POPUP_ACTION_TYPE_TAP
            )
        }
        when {
            actionitem?.actionType == "update_snippet_state_status" -> {
                // Skipped while the activity is finishing or destroyed.
                if (!isFinishing and !isDestroyed) {
                    // The cart handles the update only while it is in the foreground, else the menu does.
                    val cartFragment = (supportFragmentManager.findFragmentByTag(getCartFragmentTag()) as? CartFullPageFragment)
                        ?.takeIf { it.cartViewModel?.cartRepo?.cartMode == CartMode.FOREGROUND }
                    if (cartFragment != null) {
                        cartFragment.cartViewModel?.resolveClickAction(actionitem, null)
                    } else {
                        getMenuFragment()?.viewModel?.onActionSelected(actionitem)
                    }
                }
            }
            actionitem?.actionType == "open_time_slot_selector" -> {
                resolveAction(actionitem)
            }
            actionitem?.actionType == "update_personalisation_params" -> {
                resolveAction(actionitem)
            }
            else -> actionitem?.let { handleActionItemData(it) }
        }
    }

    /**
     * Chooses by the class of actionData first and by actionType after it, and the first match
     * wins. Anything unmatched goes to CrystalActionHandler.
     */
    private fun handleActionItemData(actionItemData: ActionItemData) {
        when {
            actionItemData.actionData is GenericBottomSheetData -> {
                showGenericBottomSheet(actionItemData.actionData as? GenericBottomSheetData)
            }

            actionItemData.actionData is RestaurantOpenGalleryData -> {
                val bundle = Bundle()
                // The gallery opens PhotosActivity at the first photo, with the restaurant id,
                // name and locality added only when known.
                val initModel = getInitModel()
                // res_id is added only when getInitModel() returns a value; otherwise the key is left out of
                // the bundle.
                if (initModel != null) {
                    bundle.putInt("res_id", initModel.resId)
                }
                if (restaurantMeta?.name != null) {
                    bundle.putString("res_name", restaurantMeta?.name)
                }
                if (restaurantMeta?.location?.locality != null) {
                    bundle.putString(
                        "res_locality_verbose",
                        restaurantMeta?.location?.locality
                    )
                }

                bundle.putString(
                    "res_thumb_image",
                    ""
                )

                bundle.putInt("position", 0)
                val intent = Intent(this, PhotosActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }

            actionItemData.actionData is ToastType2ActionData -> {
                val data = actionItemData.actionData as ToastType2ActionData
                // A click on the toast's button is handled here first, and then the toast is
                // removed.
                AtomicToastHelper.showType2ToastAtomicSnippet(
                    this,
                    data,
                    object : ActionSnippet.ActionSnippetListener {
                        override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
                            handleActionItem(actionItemData)
                            AtomicToastHelper.removeDialogAlertWithLiveData()
                        }
                    }
                )
            }

            actionItemData.actionData is ReviewDisabledActionData -> {
                val data = actionItemData.actionData as ReviewDisabledActionData
                // Shows the data's disabled text as a long toast.
                Toast.makeText(this, data.disabledString, Toast.LENGTH_LONG).show()
            }

            actionItemData.actionData is SaveBookmarkCollectionModalData -> {

                // Clicks inside the sheet are ignored here; on dismissal, a non-null action goes
                // back through handleActionItem.
                BookmarkClient.Companion.showCreateCollectionSheet(
                    supportFragmentManager = supportFragmentManager,
                    data = actionItemData.actionData as SaveBookmarkCollectionModalData,
                    actionListener = object :
                        BottomSheetBookmarkCollectionAction.BookmarkCollectionActionListener {
                        override fun onActionClicked(actionItemData: ActionItemData) {}
                        override fun onActionDismissed(data: ActionItemData?) {
                            data?.let { handleActionItem(data) }
                        }
                    },
                )
            }

            actionItemData.actionData is RatingPopupData -> {
                // The rating popup gets a fixed app name string as its first argument.
                RatingPopupHelper.show(
                    "Zomato",
                    actionItemData.actionData as RatingPopupData,
                    this
                )
            }


            actionItemData.actionData is RestaurantHeaderTimingsData -> {
                // After onDestroy the listener is null, so the call does nothing.
                restaurantActivityListener?.showTimingsPopup(actionItemData.actionData as RestaurantHeaderTimingsData)
            }

            actionItemData.actionData is AlertData -> {
                val alertData = actionItemData.actionData as? AlertData
                // A dialog button runs its own click action through handleClickAction, if it has
                // one.
                showCommonDialog(alertData, this, { buttonData: ButtonData? ->
                    buttonData?.clickAction?.let { handleClickAction(it) }
                })
            }

            actionItemData.actionData is OpenNavigationActionSheetData -> {
                val data = actionItemData.actionData as OpenNavigationActionSheetData
                // The sheet opens only with a non-empty action list and a live activity.
                if (!CommonsHelper.isNullOrEmpty(data.actions)) {
                    if (!isFinishing and (!isDestroyed)) {
                        NavigationActionSheet
                            .newInstance(data).show(supportFragmentManager, "NavigationActionSheet")
                    }
                }
            }

            actionItemData.actionData is TabsActionData -> {
                // Picks the click action of the first tab whose tabIds include the selected tab
                // id. With no match the action is null, and handleClickAction ignores it.
                val selectedTabId = viewModel2?.selectedTabId
                val actionData = (actionItemData.actionData as TabsActionData).tabs?.find {
                    it.tabIds?.contains(selectedTabId) == true
                }?.clickAction
                handleClickAction(actionData)
            }


            actionItemData.actionType == "open_time_slot_selector" -> {
                val entryPoint = EntryPoint.TYPE_MENU
                val scheduleSelectorData = actionItemData.actionData as? ApiCallActionData
                // A null viewModel or repoState passes a null cart map to getAllItems.
                val cartMap = viewModel?.repoState?.selectedItems
                val parsedCart = MenuCartHelper.getAllItems(cartMap)
                val data = InitModel(entryPoint, scheduleSelectorData, parsedCart)
                openOrderScheduleSelector(data, object : OrderScheduleSelectorFragment.ScheduleSelectorListener {
                    override fun onSlotSelected(s: String?) {
                        initModel?.let {
                            if (it is MenuCartInitModel) {
                                MenuCartHelper.setSelectedScheduleSlot(it, s)
                            }
                        }
                    }

                    override fun onButtonClicked(actionData: ActionItemData) {
                        resolveAction(actionData)
                    }
                })
            }

            // Each ActionItemData in the list is handled in order; other items are skipped.
            actionItemData.actionType == "action_list" -> {
                val list = actionItemData.actionData as? List<*>
                list?.forEach { item ->
                    if (item is ActionItemData) {
                        handleClickAction(item)
                    }
                }
            }

            actionItemData.actionType == "refresh_pages" -> {
                // Only the first element of the list is examined. A menu refresh copies its
                // postback params onto the menu init model before refreshing; an ORP refresh
                // reloads the page with its post body; any other kind does nothing.
                when ((((actionItemData.actionData as? List<*>)?.let { ListUtils2.getItemAt(0, it) }) as? RefreshPagesData)?.refreshPageData) {
                    is MenuRefreshPageData -> {
                        val actionData = (((actionItemData.actionData as? List<*>)?.let { ListUtils2.getItemAt(0, it) }) as? RefreshPagesData)?.refreshPageData as? MenuRefreshPageData
                        actionData?.let {
                            it.deeplinkPostbackParams?.let { deeplinkPostbackParams ->
                                (initModel as? MenuCartInitModel)?.deeplinkPostbackParams = deeplinkPostbackParams
                            }
                        }
                        RefreshActionResolver.resolve(
                            actionItemData,
                            MenuPageRefreshListener(this)
                        )
                    }

                    is ORPRefreshPageData -> {
                        // Only refreshOrpPage does work here, and consumesRefresh returns false;
                        // every other refresh hook is left empty.
                        RefreshActionResolver.resolve(
                            actionItemData,
                            object : RefreshPageListener {
                                override fun refreshCartPage(data: CartRefreshPageData?) {}

                                override fun refreshDateTimePickerBottomSheet(data: DateTimePickerBottomSheetData?) {}

                                override fun refreshGenericFormBottomSheet(data: GenericFormBottomSheetData?) {}

                                override fun refreshGenericBottomSheet(data: GenericBottomSheetData?) {}

                                override fun refreshTrBookingPage(data: RefreshTrBookingPageActionData?) {}

                                override fun refreshMapsPage(data: RefreshMapsPageData) {}

                                override fun refreshMenuPage(data: MenuRefreshPageData?) {}

                                override fun refreshProfile(data: RefreshProfileData?) {}

                                override fun refreshSearch(data: SearchRefreshData?) {}

                                override fun genericRefresh(data: GenericRefreshData?) {}

                                override fun refreshGenericCart(data: RefreshGenericCartData?) {}

                                override fun refreshZomatoPayCart(data: ZomatoPayRefreshCartActionData?) {}

                                override fun refreshPage() {}

                                override fun refreshOrpPage(data: ORPRefreshPageData?) {
                                    viewModel2?.refresh(data?.postBodyParams)
                                }

                                override fun consumesRefresh(): Boolean {
                                    return false
                                }
                            }
                        )
                    }
                }

            }

            else -> {
                CrystalActionHandler.resolve(
                    actionItemData,
                    this,
                    flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                )
            }
        }

    }

    /**
     * After the mute toggle, the tracked value is the opposite of VideoPreferences.isMuted as read
     * at that moment. The sound icon text is cleared when no top video model exists.
     */
    fun toggleVideoSound() {
        videoView2?.videoVM?.toggleMute()
        binding?.soundIcon?.text =
            if (videoView2?.videoVM != null) VideoAllControlsType1VM.soundIconFont else null
        MenuTrackingImpl.trackVideoSoundToggle(
            viewModel?.repoState?.resId,
            getMenuFragment()?.viewModel?.menuRepository?.menuTrackingSessionId,
            !VideoPreferences.isMuted
        )
    }

    /** The app bar's scroll over which the toolbar turns opaque (at least 1 px). */
    val headerHeight2: Int
        get() = (binding?.appBarLayout?.totalScrollRange ?: 0).coerceAtLeast(1)

    /** The app bar is fully expanded again: the header's animation and video play on. */
    fun onAppBarExpanded() {
        playBgLottieIfNeeded()
        resumeBgVideoIfNeeded()
    }

    /**
     * Resumes the Lottie from where it stopped, and only when its animation data asks for
     * playback.
     */
    fun playBgLottieIfNeeded() {
        if ((viewModel2?.pageHeader?.value?.bgMedia?.mediaData as? AnimationData)?.shouldPlayLottie() == true) {
            binding?.headerLottie?.resumeAnimation()
        }
    }

    final override fun getRestaurantActivityListener(): RestaurantActivityListener? =
        interaction.getRestaurantActivityListener()

    final override fun showLoginBottomSheet() {
        interaction.showLoginBottomSheet()
    }

    final fun onButtonActionClicked(actionItem: ActionItemData) {
        handleClickAction(actionItem)
    }

    final fun onActionClicked(actionItem: ActionItemData) {
        handleClickAction(actionItem)
    }

    final override fun showAddressSelectionBottomSheet() {
        interaction.showAddressSelectionBottomSheet()
    }

    /**
     * Falls back to blue 500 text and stroke on a blue 100 fill. The loader is hidden, and a click
     * listener is set only when the button has a click action, so an earlier listener stays
     * otherwise.
     */
    final fun setupCtaButton(buttonData: ButtonData?) {
        val buttonTextColor = getColorFromData(buttonData?.color)
            ?: ResourceUtils.getColor(R.color.sushi_blue_500)
        ViewUtils.setRoundedBackgroundWithStroke(
            binding?.buttonContainer,
            getColorFromData(buttonData?.bgColor) ?: ResourceUtils.getColor(R.color.sushi_blue_100),
            ResourceUtils.getDimension(R.dimen.sushi_corner_radius),
            buttonTextColor
        )
        binding?.buttonLoader?.root?.visibility = View.GONE
        binding?.buttonIcon?.setTextColor(buttonTextColor)
        binding?.buttonText?.setTextColor(buttonTextColor)

        binding?.buttonText?.text = buttonData?.text
        buttonData?.clickAction?.let { clickAction ->
            binding?.buttonContainer?.setOnClickListener {
                handleClickAction(clickAction)
            }
        }
    }

    fun getMenuTabLayout(): ZTabsLayout? = findViewById(R.id.menuTabLayout)

    /**
     * Inflated with rootLayout supplying layout params but without attaching, then set as content.
     * binding is null until this has run.
     */
    override fun setContentLayout() {
        binding = DataBindingUtil.inflate<ResMenuCartBinding>(
            layoutInflater,
            R.layout.activity_res_menu_cart,
            findViewById<ViewGroup>(R.id.rootLayout),
            false,
            null
        )

        setContentView(binding?.root)
    }

    override fun addMenuFragment() {
        // The fragment goes in under the "MenuFragment" tag, so later lookups by tag find this
        // same instance.
        ActivityUtils.replaceFragment(menuFragmentLazy.value, R.id.menu_fragment_container, supportFragmentManager, "MenuFragment")
    }

    /**
     * Plays only a visible top video, with an expanded app bar, that isn't already playing. A null
     * player answer counts as "don't play".
     */
    fun playHeaderVideo() {
        if (viewModel2?.pageHeader?.value?.topVideoData?.media?.type == "video" &&
            videoView2?.visibility == View.VISIBLE &&
            appBarState == AppBarStateChangeListener.State.EXPANDED &&
            videoView2?.videoVM?.playable?.isPlaying()?.not() == true
        ) {
            binding?.headerIcon?.animate()?.rotation(0f)?.start()
            // The expand tooltip runs each time the video starts, unless it is already running.
            startTooltipAnimation()
            videoView2?.videoVM?.playVideo()
        }
    }

    override fun onSheetDismissed() {}

    override fun showTabItems(tabId: String?, pageTitle: String, items: List<*>) {
        interaction.showTabItems(tabId, pageTitle, items)
    }

    /**
     * The listener also becomes appBarListener, which onCartVisibilityChanged later adds or
     * removes.
     */
    fun setOffsetChangeListener(offsetChangeListener: AppBarLayout.OnOffsetChangedListener?) {
        appBarListener = offsetChangeListener
        offsetChangeListener?.let { binding?.appBarLayout?.addOnOffsetChangedListener(it) }
    }

    /**
     * Returns true when ARCore is installed and camera access is granted.
     * Otherwise shows the ARCore install popup or the camera access bottom sheet and returns false.
     */
    fun checkArAvailability() : Boolean {
        val availability = ArCoreApk.getInstance().checkAvailability(this)
        // A transient answer schedules another check in 200 ms; this call still goes on with the
        // current answer.
        if (availability.isTransient) {
            Handler().postDelayed(
                {
                    checkArAvailability()
                },
                200
            )
        }
        val arMetrics = SmartMenuHelper
        // The install popup shows unless ARCore reports SUPPORTED_INSTALLED or an earlier install
        // request returned INSTALLED.
        if (availability != ArCoreApk.Availability.SUPPORTED_INSTALLED && arInstallStatus != ArCoreApk.InstallStatus.INSTALLED) {
            val alertData = AlertData()
            alertData.title = TextData(
                text = ResourceUtils.getString(R.string.arcore_popup_action_ar),
                fontSizeData = TextSizeData("semibold", "700")
            )
            alertData.message = TextData(
                text = ResourceUtils.getString(R.string.arcore_popup_message_ar),
                fontSizeData = TextSizeData("medium", "400")
            )
            val positiveAction = ButtonData()
            positiveAction.text = ResourceUtils.getString(R.string.arcore_popup_action_ar)
            alertData.positiveAction = positiveAction
            alertData.shouldShowCrossButton = false
            alertData.image = viewModel?.repoState?.menuConfig?.arConfig?.popupImages?.arCoreInstallImage
            arMetrics.trackEvent(
                MenuARMetrics.EventName.EVENT_DOWNLOAD_IMPRESSION,
                viewModel?.repoState?.resId,
            )
            // The popup's positive button runs ArCorePermissionPopupAction with that button.
            AlertPopupUtils.showAlert(alertData, this) { ArCorePermissionPopupAction(this).invoke(positiveAction) }
            return false
        }
        if (!CameraPermissionHelper.hasCameraPermission(this)) {
            // Marks that the camera sheet is showing, so trackCameraAccessTap can later log a
            // dismissal without permission.
            arPermissionRequested = true
            arMetrics.trackEvent(
                MenuARMetrics.EventName.EVENT_CAMERA_ACCESS_IMPRESSION,
                viewModel?.repoState?.resId,
            )
            // Server-sent intro snippets are used as given. Only when they are missing is a
            // default sheet built: a top animation, an AR title with an icon, and two lines of
            // centred text.
            var snippets : ArrayList<SnippetResponseData>? = (viewModel?.repoState?.menuConfig?.arConfig?.introSheetConfig?.items)
            if (snippets == null) {
                snippets = ArrayList<SnippetResponseData>()
                snippets.add(
                    SnippetResponseData().apply {
                        type = "image_text_snippet_type_13"
                        snippetData = ImageTextSnippetDataType13(imageData = ImageData("").apply {
                            aspectRatio = 1.64f
                            animationData = AnimationData(
                                viewModel?.repoState?.menuConfig?.arConfig?.introSheetConfig?.topLottieUrl
                            )
                        })
                    }
                )
                snippets.add(
                    SnippetResponseData().apply {
                        type = "section_header_type_4"
                        snippetData =
                            SnippetHeaderType4DataV2(
                                titleData = TextData(
                                    text = "  " + ResourceUtils.getString(
                                        R.string.ar
                                    ),
                                    colorData = ColorData("black"),
                                    fontSizeData = TextSizeData("bold", "700"),
                                    leftIcon = IconData(
                                        code = "ea7e",
                                        color = ColorData("black"),
                                        size = 700
                                    ),
                                    textAlignment = "center"
                                ),
                                dividerVisibility = false,
                                layoutConfigData = LayoutConfigData(
                                    bottomSpacing = R.dimen.dimen_12,
                                )
                            )
                    }
                )
                snippets.add(
                    SnippetResponseData().apply {
                        type = "section_header_type_4"
                        snippetData =
                            SnippetHeaderType4DataV2(
                                titleData = TextData(
                                    text = ResourceUtils.getString(
                                        R.string.ar_bottom_sheet_text_1
                                    ),
                                    colorData = ColorData("black"),
                                    fontSizeData = TextSizeData("semibold", "600"),
                                    textAlignment = "center",
                                ),
                                dividerVisibility = false,
                                layoutConfigData = LayoutConfigData(
                                    bottomSpacing = R.dimen.dimen_12,
                                )
                            )
                    }
                )
                snippets.add(
                    SnippetResponseData().apply {
                        type = "section_header_type_4"
                        snippetData =
                            SnippetHeaderType4DataV2(
                                titleData = TextData(
                                    text = ResourceUtils.getString(
                                        R.string.ar_bottom_sheet_text_2
                                    ),
                                    colorData = ColorData("black"),
                                    fontSizeData = TextSizeData("medium", "300"),
                                    textAlignment = "center",
                                ),
                                dividerVisibility = false,
                                layoutConfigData = LayoutConfigData(
                                    bottomSpacing = R.dimen.dimen_12,
                                )
                            )
                    }
                )
            }
            // A server bottom button is used unchanged; the default asks for the camera through
            // the CAMERA action type that handleActionItem recognises.
            var bottomButton = viewModel?.repoState?.menuConfig?.arConfig?.introSheetConfig?.bottomButton
            if (bottomButton == null){
                bottomButton = ButtonData()
                bottomButton.text = ResourceUtils.getString(
                    R.string.ar_camera_access_button
                )
                // Asks for the camera permission and sends the result back to this screen
                bottomButton.clickAction = ActionItemData(
                    actionType = "send_back_result",
                    actionData = ActionItemData(
                        actionType = "android.permission.CAMERA"
                    )
                )
            }
            showGenericBottomSheet(
                GenericBottomSheetData(
                    snippets = snippets,
                    bottomButton = bottomButton,
                    showCloseButton = true,
                )
            )
            return false
        }

        return true
    }

    /**
     * LIGHT clears the light-status-bar flag; any other style sets it.
     */
    fun setStatusBarStyle(
        activity: Activity,
        statusBar: CurrentStatusBar
    ) {
        if (statusBar === CurrentStatusBar.LIGHT) {
            StatusBarUtils.clearLightStatusBar(activity)
        } else {
            StatusBarUtils.setLightStatusBar(activity)
        }
    }

    fun onActionClick(data: ActionItemData) {
        handleClickAction(data)
    }

    override fun getSnippetViewModel(): SnippetRestaurantViewModel? {
        return null
    }

    open fun onNothingChanged() {

    }

    override fun onTabReselected(pos: Int) {

    }

    fun getReviewContainer(): View? = findViewById<FrameLayout>(R.id.frame_menu_res_review_container)

    final fun getSubcategoryRailContainer(): View? = findViewById(R.id.menuSubcategoryRailContainer)

    /**
     * Does anything only when the page header asks for the subtitle switcher. With a subtitle
     * available, the switcher shows and animates in the scroll direction; without one, the plain
     * subtitle shows in black at a larger size. Spacing depends on whether the buttons use rounded
     * borders.
     */
    final fun updateSubtitleSwitcher(
        direction: Int,
        subtitleText: String?,
        isSubtitleAvailable: Boolean
    ) {
        if (viewModel2?.pageHeader?.value?.shouldShowSubtitleSwitcher == true) {
            if (isSubtitleAvailable) {
                binding?.subtitleSwitcher?.visibility = View.VISIBLE
                isAppBarExpanded = true
                binding?.subtitleSwitcher?.let { switcher ->
                    switcher.inAnimation = null
                    binding?.subtitleSwitcher?.outAnimation = null
                    // A positive direction slides the new text up from the bottom and the old one
                    // out at the top; zero or less reverses both.
                    if (direction > 0) {
                        binding?.subtitleSwitcher?.inAnimation =
                            AnimationUtils.loadAnimation(
                                switcher.context,
                                R.anim.slide_in_bottom
                            )
                        binding?.subtitleSwitcher?.outAnimation =
                            AnimationUtils.loadAnimation(
                                switcher.context,
                                R.anim.slide_out_top
                            )
                    } else {
                        binding?.subtitleSwitcher?.inAnimation =
                            AnimationUtils.loadAnimation(
                                switcher.context,
                                R.anim.slide_in_top
                            )
                        binding?.subtitleSwitcher?.outAnimation =
                            AnimationUtils.loadAnimation(
                                switcher.context,
                                R.anim.slide_out_bottom
                            )
                    }
                }

                binding?.subtitleSwitcher?.let {
                    AtomicViewUtils.applyDimenSpacing(
                        it,
                        if (navigationActions?.shouldToggleRoundedBorder == true) {
                            R.dimen.sushi_spacing_mini
                        } else {
                            R.dimen.sushi_spacing_femto
                        },
                        R.dimen.sushi_spacing_nano,
                        R.dimen.sushi_spacing_base,
                        R.dimen.sushi_spacing_mini
                    )
                }
                val currentView = binding?.subtitleSwitcher?.currentView as? ZTruncatedTextView
                // The text changes only when the current view holds a non-null text that differs.
                // A switcher whose current view is missing, or holds null text, is left as it is.
                if (currentView != null && currentView.text != null && currentView.text != subtitleText) {
                    (binding?.subtitleSwitcher?.currentView as? ZTruncatedTextView)?.text = ""
                    binding?.subtitleSwitcher?.setText(subtitleText)
                }
                binding?.subtitleText?.setTextColor(
                    ResourceUtils.getColor(
                        R.color.sushi_grey_600
                    )
                )
                binding?.subtitleText?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_textsize_100).toFloat()
                )

                binding?.subtitleText?.let {
                    AtomicViewUtils.applyDimenSpacing(
                        it,
                        if (navigationActions?.shouldToggleRoundedBorder == true) {
                            R.dimen.sushi_spacing_mini
                        } else {
                            R.dimen.sushi_spacing_femto
                        },
                        R.dimen.sushi_spacing_mini,
                        R.dimen.sushi_spacing_base,
                        R.dimen.sushi_spacing_femto
                    )
                }
                binding?.layoutContainer?.let {
                    AtomicViewUtils.applyDimenSpacing(
                        it,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_mini,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_nano
                    )
                }
            } else {
                binding?.subtitleSwitcher?.visibility = View.GONE
                binding?.subtitleText?.visibility = View.VISIBLE
                isAppBarExpanded = false
                binding?.subtitleText?.setTextColor(
                    ResourceUtils.getColor(
                        R.color.sushi_black
                    )
                )
                binding?.subtitleText?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_textsize_400).toFloat()
                )
                binding?.subtitleText?.let {
                    AtomicViewUtils.applyDimenSpacing(
                        it,
                        if (navigationActions?.shouldToggleRoundedBorder == true) {
                            R.dimen.sushi_spacing_mini
                        } else {
                            R.dimen.sushi_spacing_femto
                        },
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_base,
                        R.dimen.sushi_spacing_femto
                    )
                }
                binding?.layoutContainer?.let {
                    AtomicViewUtils.applyDimenSpacing(
                        it,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_mini,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_nano
                    )
                }
            }
        } else {
            binding?.subtitleSwitcher?.visibility = View.GONE
        }
    }

    final override fun onMenuItemsChanged(updatedMenuItemsList: List<String>?) {
        interaction.onMenuItemsChanged(updatedMenuItemsList)
    }

    /**
     * The smooth path animates from 0, not from the current offset, to the target over 400 ms; for
     * a target of -300 the values run 0 … -300. The instant path sets the offset on the behavior
     * and calls onVerticalOffsetChanged itself, so media and carousel follow. Without an
     * AppBarLayout.Behavior the instant path does nothing.
     */
    fun animateAppBarOffset(targetOffset: Int, smoothScroll: Boolean) {
        val appBar = binding?.appBarLayout
        val params = appBar?.layoutParams as? CoordinatorLayout.LayoutParams
        val behavior = params?.behavior as? AppBarLayout.Behavior

        if (smoothScroll) {
            val animator = ValueAnimator.ofInt(0, targetOffset)
            animator.duration = 400
            animator.addUpdateListener(AppBarOffsetUpdateListener(
                this, behavior, animator
            ))
            animator.start()
        } else if (behavior != null) {
            behavior.setTopAndBottomOffset(targetOffset)
            onVerticalOffsetChanged(targetOffset)
        }
    }

    final fun hasTopMedia(): Boolean {
        val header = viewModel2?.pageHeader?.value
        return header?.topVideoData != null ||
                header?.topSnippetData != null ||
                header?.topCarouselData != null
    }

    final fun animateToolbarSection(show: Boolean) {
        // Only pages with dynamic toolbar visibility animate the section.
        if (!hasDynamicVisibility()) return
        with(toolbarSectionHelper) {
            sectionView?.visibility = View.VISIBLE
            if (show) {
                // Showing overshoots slightly on the way in; hiding ends through
                // ToolbarSectionHideListener.
                animateView(sectionView, 1.0f, interpolator = OvershootInterpolator())
            } else {
                animateView(
                    sectionView,
                    0.0f,
                    onEnd = ToolbarSectionHideListener(this)
                )
            }
        }
    }

    final fun showButtonTooltip(data: TooltipActionData?) {
        // The first button whose id equals the tooltip's viewId gets a "tooltip_type_2" container;
        // showAnchor defaults to true.
        viewModel2?.navigationActions?.value?.buttons?.firstOrNull { button ->
            button.data?.id == data?.viewId
        }?.let { actionButton ->
            actionButton.data?.toolTipDataContainer = ZTooltipDataContainer(
                data?.viewId,
                ZTooltipGenericData(
                    "tooltip_type_2",
                    TooltipDataType2(
                        data?.title,
                        data?.subtitle,
                        data?.image
                    ).apply {
                        this.rightIcon = data?.iconData
                        this.bgColor = data?.bgColor
                        this.direction = data?.direction
                        this.showAnchor = data?.showAnchor ?: true
                    }
                ),
                ToolTipConfigData(
                    isAnimationRequired = true
                )
            )
        }
        // Tooltips are then shown for every button with a valid container, not only the one just
        // set.
        viewModel2?.navigationActions?.value?.buttons?.let { actionButtons ->
            showActionButtonTooltips(actionButtons)
        }
    }

    fun collapseAppBar() {
        binding?.appBarLayout?.setExpanded(false, true)
    }

    fun getCollapsingLayout(): View? {
        return findViewById<View>(R.id.collapsingLayout)
    }

    /**
     * Has an effect only when the app bar uses ResMenuAppbarLayoutBehaviour.
     */
    fun setAppBarBehaviourState(isEnabled: Boolean) {
        (
                (
                        binding?.appBarLayout
                                ?.layoutParams as? CoordinatorLayout.LayoutParams
                        )
                        ?.behavior as? ResMenuAppbarLayoutBehaviour
                )
                ?.isActive = isEnabled
    }

    /**
     * Shows the header's top snippets after a tap from [source], or hides them when [hide]; the page's
     * expanded state carries it to the menu's cart bar.
     */
    fun showTopSnippet(source: Int, hide: Boolean) {
        expandedLiveData.value = !hide
    }

    open fun onAppBarToggled(expanded: Boolean) {
        // No implementation
    }

    open fun setInitModel(model: ResMenuInitModel?) {
        initModel2 = model
    }

    fun provideMenuFragment(): MenuFragment {
        return menuFragment
    }

    /**
     * The five toolbar views of the menu fragment are shown or hidden together through the section
     * helper.
     */
    fun onToolbarViewsVisibilityChanged(show: Boolean) {
        val helper = toolbarSectionHelper
        val fragment = helper.menuFragment
        if (show) {
            helper.showViews(fragment?.getSearchView())
            helper.showViews(fragment?.getShareView())
            helper.showViews(fragment?.getFavouriteView())
            helper.showViews(fragment?.getBackView())
            helper.showViews(fragment?.getMoreOptionsView())
        } else {
            helper.hideViews(fragment?.getSearchView())
            helper.hideViews(fragment?.getShareView())
            helper.hideViews(fragment?.getFavouriteView())
            helper.hideViews(fragment?.getBackView())
            helper.hideViews(fragment?.getMoreOptionsView())
        }
    }

    /**
     * With a page header: media or a gradient makes the header transparent until the bar
     * collapses. Otherwise a non-collapsed header takes its bgColor (white if that doesn't
     * resolve), and a collapsed one is transparent with a top snippet and white without. With no
     * header, the MENU flow uses defaultResource and every other flow white.
     */
    fun getHeaderColor(defaultResource: Int): Int {
        var headerColor = defaultColor
        val pageHeader = viewModel2?.pageHeader?.value
        if (pageHeader != null) {
            val hasNoTopMedia = pageHeader.bgMedia == null && pageHeader.topVideoData == null &&
                pageHeader.topSnippetData == null && pageHeader.topCarouselData == null
            // Media or a gradient in the header keeps the plain background until the app bar collapses
            if (!(hasNoTopMedia && ListUtils.isNullOrEmpty(pageHeader.bgGradient?.colors)) &&
                appBarState != AppBarStateChangeListener.State.COLLAPSED
            ) {
                return backgroundColor
            }
            if (appBarState != AppBarStateChangeListener.State.COLLAPSED) {
                getColorFromData(pageHeader.bgColor)?.let { headerColor = it }
            } else if (pageHeader.topSnippetData != null) {
                headerColor = backgroundColor
            }
            return headerColor
        }
        return if (getInitModel()?.flow == ResMenuInitModel.Flow.MENU) ResourceUtils.getColor(defaultResource) else headerColor
    }

    open fun getInitModel(): ResMenuInitModel? {
        return initModel2
    }

    override fun onActionItemClicked(actionItem: ActionItemData?) {
        handleClickAction(actionItem)
    }

    override fun getAnchorView(): View? = anchorView

    fun onTopMediaHidden() {
        // The gallery is told ON_DESTROY only after the screen has become visible; the behavior is
        // switched off in every case.
        if (canUpdateOffset) {
            galleryView?.onLifecycleEventChanged(Lifecycle.Event.ON_DESTROY)
        }
        setAppBarBehaviourState(false)
    }

    fun getRestaurantFragment(): Fragment? {
        return null
    }

    override fun getCartLocationData(bottomStickySnippetData: BottomStickySnippetData): CartLocationData {
        // Only the id, icons and button of the sticky snippet are carried over
        val snippetData = BottomStickySnippetData(
            id = bottomStickySnippetData.id,
            leftIcon = bottomStickySnippetData.leftIcon,
            rightButton = bottomStickySnippetData.rightButton,
            leftImage = bottomStickySnippetData.leftImage
        )
        // The current location is read three times here: for the location itself, its display
        // title and its subtitle.
        val location = LocationKitUtils.getCurrentLocation()
        val address = UserAddress().apply {
            alias = LocationKitUtils.getCurrentLocation()?.displayTitle
            addressText = LocationKitUtils.getCurrentLocation()?.entitySubtitle
        }
        val cartLocationData = MenuCartUIHelper.createCartLocationData(
            snippetData,
            AddressResultModel(userAddress = address, zomatoLocation = location),
            resources.getString(R.string.change),
            null
        )
        cartLocationData.trackingDataList = bottomStickySnippetData.trackingDataList
        return cartLocationData
    }

    override fun onCharactersUpdated(characters: List<String>?) {
        // No implementation
    }

    /**
     * Callers in this class pass the header's bottomOffset as topMaskColor, so any non-null offset
     * picks the view by media type: image, lottie, or the container for anything else.
     */
    fun getMediaView(topMaskColor: Int?, mediaData: Media?): View? {
        return if (topMaskColor != null && mediaData != null) {
            if (mediaData.type == "image") {
                binding?.headerImage
            } else if (mediaData.type == "lottie") {
                binding?.headerLottie
            } else {
                binding?.headerMediaContainer
            }
        } else {
            binding?.headerMediaContainer
        }
    }

    override fun onBottomSheetDismissed() {
        // No implementation
    }

    override fun openBottomSheet(bottomSheetType: BottomSheetType, sourcePageId: String?) {
        interaction.openBottomSheet(bottomSheetType, sourcePageId)
    }

    override fun handleActionItemClick(actionItem: ActionItemData) {
        (actionItem.actionData as? OpenSearchResultBottomsheetData)?.let {
            val resId = getInitModel()?.resId?.toString() ?: ""
            val params = CustomEventMetrics.EventRecord().apply {
                eventName = "O2MenuOutletSwitcherTapped"
                data = resId
            }
            Jumbo.logEvent(params.build())
        }
        handleClickAction(actionItem)
    }

    /**
     * Height the carousel adds beyond a square, in px. With a 1080 px wide screen and ratio 1.2
     * the carousel is 900 px and the delta is 180; a missing ratio counts as 1.2. Offsets at or
     * above -delta count as carousel on screen.
     */
    fun getCarouselHeightDelta(): Int =
        abs(
            (ViewUtils.getDeviceWidth() / (viewModel2?.pageHeader?.value?.topCarouselConfig?.aspectRatio ?: 1.2f)).toInt()
                .minus(ViewUtils.getDeviceWidth())
        )

    fun updateHeaderBackground() {
        // AR without a cart, stories, or a cart-kit cart on screen leave the header and status bar
        // untouched.
        if (supportFragmentManager.findFragmentByTag("ArFragment") != null && !isCartShown() && !arPending) {
            return
        }
        if (supportFragmentManager.findFragmentByTag("MenuStoriesFragment") != null) {
            return
        }
        if (isCartKitCartVisible()) {
            return
        } else {
            val pageHeader = viewModel2?.pageHeader?.value
            // Any header media or gradient keeps the current status bar colour
            if (pageHeader != null && (pageHeader.bgMedia?.mediaData != null || !ListUtils.isNullOrEmpty(pageHeader.bgGradient?.colors) || pageHeader.topVideoData?.media?.mediaData != null || pageHeader.topCarouselData != null || pageHeader.topSnippetData?.states != null)) {
                updateStatusBarColor(false, null)
            } else {
                updateStatusBarColor(false, getHeaderColor(R.color.sushi_indigo_050))
            }
            return
        }
    }

    /**
     * Draws the toolbar from navigationActions. Buttons get the rounded-border theme or a plain
     * colour; the search bar is set up only when the search config has a title; then the expanded
     * or collapsed title is chosen by appBarState, with nothing for IDLE. refreshTopSnippetToolbar
     * runs at the end in every case.
     */
    fun refreshToolbarState() {
        binding?.apply {
            toolbarContainer.setBackgroundColor(backgroundColor)

            if (navigationActions?.shouldToggleRoundedBorder == true) {
                updateButtonsForAppBarState()
            } else {
                // Without a configured icon colour, a light header gets white icons and any other
                // header black ones.
                val iconColor = AtomicViewUtils.getColorFromData(
                    this@ResMenuCartActivity,
                    navigationActions?.iconColor
                ) ?: ResourceUtils.getColor(
                    if (isHeaderLight()) R.color.sushi_white else R.color.sushi_black
                )
                setActionButtonsColor(iconColor)
            }

            navigationActions?.searchConfig?.titleData?.let { data ->

                data.text.takeIf { !it.isNullOrEmpty() }?.let {

                    searchBar?.visibility = View.GONE

                    searchBar?.setupLeftIcon(data.prefixIcon)
                    searchBar?.setHint(it)

                    searchBar?.setBackgroundStroke(
                        strokeColor = ResourceUtils.getColor(R.color.sushi_grey_300),
                        strokeWidth = R.dimen.sushi_spacing_femto
                    )

                    // set placeholders in flipper
                    val placeholders = navigationActions?.searchConfig?.placeholders
                    // With placeholders the edit text gives way to a flipper holding one ZTextView
                    // per placeholder; without them, the plain edit text shows.
                    if (placeholders != null && !CommonsHelper.isEmpty(placeholders)) {
                        searchBar?.editText?.visibility = View.GONE
                        searchBar?.editTextFrameLayout?.visibility = View.GONE
                        searchBar?.viewFlipper?.let {
                            AtomicViewUtils.setPaddingDimens(
                                it,
                                R.dimen.sushi_spacing_femto,
                                R.dimen.sushi_spacing_nano,
                                R.dimen.sushi_spacing_macro,
                                R.dimen.sushi_spacing_nano
                            )
                        }
                        // Old placeholder views are cleared first, so repeated refreshes don't
                        // stack them.
                        searchBar?.viewFlipper?.stopFlipping()
                        searchBar?.viewFlipper?.removeAllViews()
                        for (placeholder in placeholders) {
                            val mTextView =
                                ZTextView(this@ResMenuCartActivity)
                            val llp = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT
                            )
                            mTextView.layoutParams = llp
                            mTextView.gravity = Gravity.CENTER_VERTICAL

                            mTextView.setPaddingRelative(
                                expandedSearchbarHeight,
                                defaultPaddingMarginInDp,
                                defaultPaddingMarginInDp,
                                defaultPaddingMarginInDp
                            )
                            val typeData = ZTextData.create(
                                type = 14,
                                text = placeholder.text,
                                color = R.color.sushi_grey_600,
                                maxLines = 1,
                                ellipsize = TextUtils.TruncateAt.END
                            )
                            AtomicViewUtils.setTextData(mTextView, typeData)

                            mTextView.setBackgroundColor(
                                ResourceUtils.getColor(
                                    R.color.sushi_white
                                )
                            )

                            mTextView.setTypeface(
                                ResourcesCompat.getFont(
                                    ResourceUtils.context,
                                    R.font.okra_regular
                                )
                            )
                            searchBar?.viewFlipper?.addView(mTextView)
                        }
                        // Each placeholder slides in from 120% of the parent's height below and
                        // leaves to 120% above, each move taking 800 ms; the views change every
                        // 2.5 s.
                        val inAnimation = TranslateAnimation(
                            Animation.RELATIVE_TO_PARENT,
                            0.0f,
                            Animation.RELATIVE_TO_PARENT,
                            0.0f,
                            Animation.RELATIVE_TO_PARENT,
                            1.2f,
                            Animation.RELATIVE_TO_PARENT,
                            0.0f
                        )
                        inAnimation.duration = 800
                        inAnimation.interpolator = AccelerateDecelerateInterpolator()
                        searchBar?.viewFlipper?.inAnimation = inAnimation

                        val outAnimation = TranslateAnimation(
                            Animation.RELATIVE_TO_PARENT,
                            0.0f,
                            Animation.RELATIVE_TO_PARENT,
                            0.0f,
                            Animation.RELATIVE_TO_PARENT,
                            0.0f,
                            Animation.RELATIVE_TO_PARENT,
                            -1.2f
                        )
                        outAnimation.duration = 800
                        outAnimation.interpolator = AccelerateDecelerateInterpolator()
                        searchBar?.viewFlipper?.outAnimation = outAnimation
                        searchBar?.viewFlipper?.setFlipInterval(2500)
                        searchBar?.viewFlipper?.setOnClickListener(ViewFlipperClickListener(this@ResMenuCartActivity, 1))
                        searchBar?.viewFlipper?.visibility = View.VISIBLE
                    } else {
                        searchBar?.editText?.visibility = View.VISIBLE
                        searchBar?.editTextFrameLayout?.visibility = View.VISIBLE
                        searchBar?.viewFlipper?.visibility = View.GONE
                    }

                    searchBar?.textChangeListener = SearchTextChangeListener(this@ResMenuCartActivity)
                    searchBar?.editText?.onFocusChangeListener = ToolbarFocusListener(this@ResMenuCartActivity)
                    searchBar?.setOnClickListener(SearchBarClickListener(this@ResMenuCartActivity, 1))
                }
            }
        }

        when (appBarState) {
            AppBarStateChangeListener.State.COLLAPSED -> {
                // show collapsed header
                toolbarSectionHelper.setCollapsedTitle(
                    viewModel2?.navigationHeader?.value?.collapsedTitle?.text,
                    hasDynamicVisibility(),
                    true
                )
            }
            AppBarStateChangeListener.State.EXPANDED -> {
                // show expanded header
                toolbarSectionHelper.setExpandedTitle(
                    viewModel2?.navigationHeader?.value?.expandedTitle?.text,
                    hasDynamicVisibility(),
                    true
                )

                // On expansion, a menu fragment that asks to be reset is cleared and reset once.
                getMenuFragment3()?.let { fragment ->
                    if (fragment.viewModel?.shouldResetOnExpand() == true) {
                        fragment.menuHelper.update(null)
                        fragment.viewModel?.resetOnExpand()
                    }
                }

            }
            else -> {
            }
        }
        refreshTopSnippetToolbar()
    }

    fun onInteractionDetached() {
    }

    override fun getAdapterInteraction(): RestaurantAdapterInteractionImpl? {
        return adapterInteraction
    }

    /**
     * Applies the header's top image, carousel, video, background colour, gradient or media from [data].
     */
    open fun setupHeader(data: PageHeaderData?) {

        // HEADER PIECE
        data?.bottomOffset?.let { offset ->
            getMediaView(data.bottomOffset?.toInt(), data.bgMedia)?.apply {
                // A negative bottom margin of bottomOffset dp lets the media reach below the
                // header by that much.
                setMargins(bottom = -offset.toInt().dpToPx())
            }
        }

        // TOOLBAR+COLLAPSING PIECE
        AtomicViewUtils.setImageData(binding?.topImage, data?.topImageData, null)
        binding?.topImage?.bringToFront()

        // Any top video is hidden first; only bindTopVideo below shows it again.
        videoView2?.visibility = View.GONE
        updateHeaderBackground()
        updateTopSection()

        // Only one style is applied, checked in this order: carousel, top video with a URL,
        // bgColor, gradient, bgMedia, then the plain default.
        if (data?.topCarouselData != null) {
            topCarouselConfig = data.topCarouselConfig
            setupTopMediaView(data.topCarouselData)
            if(shouldShowMenuCart()) {
                LiveDataMediator.observe(expandedLiveData, this) {
                    (activityUIHelper as MenuCartUIHelper).onTopSnippetVisibilityChanged(
                        binding = binding,
                        shouldShowCart = isCartExpanded() != true || !isCartVisible(),
                        topSnippetVisible = it
                    )
                }
            }
        } else if (!(data?.topVideoData?.media?.mediaData as? NetworkVideoData)?.url.isNullOrEmpty()) {
            // A non-empty video URL implies data isn't null, so the !! can't fail here.
            bindTopVideo(data!!.topVideoData)
        } else {
            if (data?.bgColor != null) {
                val bgColor =
                    resolveColor(
                        this,
                        data.bgColor
                    )
                binding?.headerTopView?.setBackgroundColor(
                    bgColor
                        ?: ResourceUtils.getColor(R.color.sushi_indigo_050)
                )
                // With fillTopSnippets, the list behind the top snippets gets the same colour with
                // a corner radius of 0.
                if (data.fillTopSnippets == true){
                    recyclerView?.let { applyBackgroundWithRadius(0f, bgColor ?: defaultColor, it) }
                }
                binding?.headerContainer?.setBackgroundColor(bgColor ?: defaultColor)
                binding?.appBar?.addOnOffsetChangedListener(appBarListener2)
            } else {
                if (data?.bgGradient != null) {

                    binding?.headerContainer?.setBackgroundColor(backgroundColor)
                    binding?.headerTopView?.setBackgroundColor(backgroundColor)
                    binding?.headerBottomView?.setBackgroundColor(backgroundColor)
                    if (data.fillTopSnippets == true){
                        recyclerView?.setBackgroundColor(backgroundColor)
                    }

                    binding?.headerContainer?.setGradientBackground(data.bgGradient)

                    setOffsetChangeListener(appBarListener2)
                }
                else if (data?.bgMedia != null) {

                    // removeScrollOffset keeps whatever background headerContainer already has.
                    if (data.removeScrollOffset != true)
                        binding?.headerContainer?.setBackgroundColor(backgroundColor)
                    binding?.headerTopView?.setBackgroundColor(backgroundColor)
                    binding?.headerBottomView?.setBackgroundColor(backgroundColor)
                    if (data.fillTopSnippets == true){
                        recyclerView?.setBackgroundColor(backgroundColor)
                    }

                    when (data.bgMedia?.type) {
                        "image" -> {
                            binding?.headerImage?.visibility = View.VISIBLE
                            binding?.headerLottie?.visibility = View.GONE
                            val imageData = (data.bgMedia?.mediaData as? ImageData)
                            imageData?.let { it ->
                                if(it.aspectRatio != null){
                                    (binding?.headerImage?.layoutParams as? ConstraintLayout.LayoutParams)?.bottomToBottom = -1
                                    if(data.removeScrollOffset != true) {
                                        (binding?.headerMediaSpace?.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                                            params.topToTop = -1
                                            params.bottomToBottom = 0
                                        }
                                        binding?.appBar?.removeOnOffsetChangedListener(appBarListener2)
                                        setOffsetChangeListener(actionCommunicator)
                                    }
                                }
                            }

                            binding?.headerImage?.let { it1 ->
                                it1.loadImage(ZImageData.init(imageData))
                            }
                        }

                        "lottie" -> {
                            binding?.headerImage?.visibility = View.GONE
                            binding?.headerLottie?.visibility = View.VISIBLE

                            val animationData = (data.bgMedia?.mediaData as? AnimationData)
                            binding?.headerLottie?.setAnimationFromUrl(animationData?.url)

                            binding?.headerLottie?.let {
                                // repeat false plays the Lottie once (repeat count 0); otherwise
                                // the given repeat count is used, or infinite when none is given.
                                it.repeatCount =
                                    when {
                                        animationData?.repeat == false -> {
                                            0
                                        }

                                        else -> {
                                            animationData?.repeatCount ?: LottieDrawable.INFINITE
                                        }
                                    }
                            }
                            binding?.headerLottie?.repeatMode = LottieDrawable.RESTART
                            binding?.headerLottie?.playAnimation()
                        }

                        "video" -> {
                            binding?.headerImage?.visibility = View.GONE
                            binding?.headerLottie?.visibility = View.GONE
                            (binding?.headerMediaSpace?.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                                params.topToTop = -1
                                params.bottomToBottom = 0
                            }
                            recyclerView?.let { applyBackgroundWithRadius(0f, backgroundColor, it) }
                            binding?.appBar?.removeOnOffsetChangedListener(appBarListener2)
                            setOffsetChangeListener(actionCommunicator)
                            // The ratio is the thumbnail's, then the video's, then 1.5, and is
                            // written back onto the video. With a 1080 px screen and ratio 1.5 the
                            // player is 720 px tall.
                            val ratio = ((data.bgMedia?.mediaData as? NetworkVideoData)?.thumbnail?.aspectRatio
                                ?: (data.bgMedia?.mediaData as? NetworkVideoData)?.aspectRatio) ?: 1.5f
                            (data.bgMedia?.mediaData as? NetworkVideoData)?.aspectRatio =
                                ratio
                            val nh = (ViewUtils.getScreenWidth()  / ratio).toInt()

                            (data.bgMedia?.mediaData as? NetworkVideoData)?.let { type1Data ->
                                binding?.billboardVideoStub?.apply {
                                    // The stub inflates only once; later headers reuse the same
                                    // videoView.
                                    if (!isInflated) {
                                        viewStub?.layoutResource = R.layout.layout_media_snippet_type1
                                        val inflatedView = viewStub?.inflate()
                                        videoView = inflatedView?.findViewById(R.id.billboard_video)
                                    }
                                }
                                binding?.headerImage?.visibility = View.GONE
                                videoView?.let { videoView ->
                                    videoView.visibility = View.VISIBLE
                                    videoView.prepareForPlayback()
                                    val param = videoView.layoutParams
                                    param.height = nh
                                    videoView.layoutParams = param
                                    videoView.findViewById<View>(R.id.leftBottomControlsContainer)?.visibility = View.GONE
                                    videoView.findViewById<View>(R.id.pausePlayRewindForward)?.visibility = View.GONE
                                    val mediaSnippetVideoData = MediaSnippetType1VideoData()
                                    mediaSnippetVideoData.shouldKeepScreenOn = false
                                    mediaSnippetVideoData.shouldTakeAudioFocus = false
                                    mediaSnippetVideoData.setFrom(type1Data)
                                    mediaSnippetVideoData.snippetVideoConfig?.showMute = 0

                                    val mediaSnippetType1VideoVM: MediaSnippetType1VideoVM = MediaSnippetType1VideoVM(
                                        videoView,
                                        mediaSnippetVideoData,
                                        VideoInteractionListener(videoView)
                                    )
                                    mediaSnippetType1VideoVM.item = mediaSnippetVideoData
                                    videoView.setupVideoVMInteraction(mediaSnippetType1VideoVM)
                                    videoView.setData(mediaSnippetVideoData)
                                    // Controls are prepared only while the menu itself is in view.
                                    if (isCartFragmentVisible()) {
                                        prepareVideoControls()
                                    }
                                    OrderingUikitTracker.trackEvent(type1Data, "impression", null, null, null)
                                }
                            }
                        }

                        else -> {
                            // An unknown media type keeps the plain offset listener, clears header
                            // padding and hides both image and Lottie.
                            setOffsetChangeListener(appBarListener2)
                            binding?.headerContainer?.setPadding(0, 0, 0, 0)
                            binding?.headerImage?.visibility = View.GONE
                            binding?.headerLottie?.visibility = View.GONE
                        }
                    }
                }
                else {
                    val bgColorInner = ResourceUtils.getColor(R.color.sushi_indigo_050)
                    // A MENU flow whose top view is visible uses indigo 050 for the three header
                    // views; everything else uses white.
                    if (getInitModel()?.flow == ResMenuInitModel.Flow.MENU && (binding?.headerTopView?.visibility == View.VISIBLE)) {
                        binding?.headerContainer?.setBackgroundColor(bgColorInner)
                        binding?.headerTopView?.setBackgroundColor(bgColorInner)
                        binding?.headerBottomView?.setBackgroundColor(bgColorInner)
                    } else {
                        binding?.headerContainer?.setBackgroundColor(defaultColor)
                        binding?.headerTopView?.setBackgroundColor(defaultColor)
                        binding?.headerBottomView?.setBackgroundColor(defaultColor)
                    }

                    binding?.headerImage?.visibility = View.GONE
                    binding?.headerLottie?.visibility = View.GONE
                    binding?.headerLottie?.clearAnimation()
                    setOffsetChangeListener(appBarListener2)

                    recyclerView?.let {
                        it.setBackgroundColor(defaultColor)
                        // In the MENU flow the list is padded by collapsedHeight2 on three sides
                        // and 0 on the last.
                        if (getInitModel()?.flow == ResMenuInitModel.Flow.MENU) {
                            setPaddingValues(
                                it,
                                collapsedHeight2,
                                collapsedHeight2,
                                collapsedHeight2,
                                0
                            )
                        }
                    }
                }
            }
        }

        // A rounded header switches the background below it to the header colour
        var headerBackgroundColor = defaultColor
        // A rounded header gets 24-size corners on its media view, and the background behind it
        // turns indigo 050; otherwise the media view's outline is removed.
        val roundedHeaderColor = ResourceUtils.getColor(R.color.sushi_indigo_050)
        if (data?.shouldRoundCornerInHeader == true && binding?.headerContainer != null) {
            getMediaView(data.bottomOffset?.toInt(), data.bgMedia)?.apply {
                setRoundedCorners(ResourceUtils.getDimension(R.dimen.size24), null)
            }
            headerBackgroundColor = roundedHeaderColor
        }
        else {
            getMediaView(data?.bottomOffset?.toInt(), data?.bgMedia)?.apply {
                outlineProvider = null
            }
        }
        // The background colour is set only when there is neither a top video nor a carousel.
        if (data?.topVideoData == null && data?.topCarouselData == null)
            binding?.headerBackground?.setBackgroundColor(headerBackgroundColor)
    }

    /**
     * Takes over drags only while shouldShowMenuCart holds. Down records the point and the app bar
     * offset. A mostly vertical move, starting below the list's top while the bar isn't collapsed,
     * drags the bar itself. Release decides whether the top snippets stay or hide. All else passes
     * through normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (!shouldShowMenuCart() || ev == null) {
            return super.dispatchTouchEvent(ev)
        }

        val yOffset: Float
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                expandedLiveData.value = true
                aspectRatioValue = ev.y
                appBarOffset = ev.x
                lastShownTime = System.currentTimeMillis()

                // The offset at touch-down is stored here, so release can measure how far the bar
                // moved during this gesture.
                currentTabIndex = lastOffset ?: 0

                return super.dispatchTouchEvent(ev)
            }

            MotionEvent.ACTION_MOVE -> {
                // Top edge of the list on screen
                val coordinates = IntArray(2)
                recyclerView?.getLocationOnScreen(coordinates)
                // y of the list's top on screen; a finger that went down below it is inside the
                // list.
                yOffset = ListUtils.getSafely(1, coordinates.toList())?.toFloat() ?: 0f
                if (yOffset < aspectRatioValue) {
                    return super.dispatchTouchEvent(ev)
                }
                else {
                    //If appbar is collapsed then let appbar handle the scroll
                    if (appBarState == AppBarStateChangeListener.State.COLLAPSED) {
                        return super.dispatchTouchEvent(ev)
                    }
                    recyclerView?.apply {
                        if (yOffset > aspectRatioValue) {
                            val x = ev.x
                            val y = ev.y

                            if (ev.historySize > 0) {
                                val prevX = ev.getHistoricalX(0)
                                val prevY = ev.getHistoricalY(0)

                                val disY = Math.abs(y - prevY)
                                val disX = Math.abs(x - prevX)
                                if (disY >= disX) {
                                    // Example: samples at y 805 then 815 with lastOffset -100 give
                                    // an offset of -90, applied at once. The move is consumed, so
                                    // children don't see it.
                                    val offset = (lastOffset ?: 0) + (y - prevY)
                                    // Move the app bar along with the vertical drag

                                    if (cachedFillTopSnippets != true) {
                                        // No vertical change within 200 ms of the down event
                                        // counts as the start of a tap: the snippets are marked
                                        // expanded and the event passes through.
                                        if (y - prevY == 0.0f && System.currentTimeMillis() - lastShownTime < 200) {
                                            isScrollingDown = ev.rawY < aspectRatioValue
                                            expandedLiveData.value = true
                                            return super.dispatchTouchEvent(ev)
                                        }
                                        animateAppBarOffset(offset.toInt(), false)
                                    }
                                    return true
                                }
                                else {
                                    // In fill mode a sideways move is still consumed once the
                                    // finger is 2 px or more from its down y.
                                    if (cachedFillTopSnippets == true) {
                                        val yv = Math.abs(aspectRatioValue)
                                        val yv2 = Math.abs(ev.y)
                                        if (Math.abs(yv - yv2) >= 2) {
                                            return true
                                        }
                                    }
                                    return super.dispatchTouchEvent(ev)
                                }
                            }
                            else {
                                if (cachedFillTopSnippets == true) {
                                    val yv = Math.abs(aspectRatioValue)
                                    val yv2 = Math.abs(ev.y)
                                    if (Math.abs(yv - yv2) >= 2) {
                                        return true
                                    }
                                }
                            }
                        }
                        else {
                            if (cachedFillTopSnippets == true) {
                                val yv = Math.abs(aspectRatioValue)
                                val yv2 = Math.abs(ev.y)
                                if (Math.abs(yv - yv2) >= 2) {
                                    return true
                                }
                            }
                        }
                    } ?: run {
                        if (cachedFillTopSnippets == true) {
                            val yv = Math.abs(aspectRatioValue)
                            val yv2 = Math.abs(ev.y)
                            if (Math.abs(yv - yv2) >= 2) {
                                return true
                            }
                        }
                    }
                    return super.dispatchTouchEvent(ev)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isScrollingDown = ev.rawY < aspectRatioValue

                val coordinates = IntArray(2)
                recyclerView?.getLocationOnScreen(coordinates)
                yOffset = ListUtils.getSafely(1, coordinates.toList())?.toFloat() ?: 0f

                // Checked with a carousel, or when the finger went down at or above the list's
                // top.
                if (viewModel2?.pageHeader?.value?.topCarouselData != null || yOffset >= aspectRatioValue) {
                    //Calculate difference and return accordingly.
                    if ((Math.abs(Math.abs(ev.y) - Math.abs(aspectRatioValue))) < (Math.abs(Math.abs(ev.x) - Math.abs(
                            appBarOffset
                        )))) {
                            expandedLiveData.value = true
                            return super.dispatchTouchEvent(ev)
                    }
                    else {
                        //If appbar is collapsed then let the appbar handle the scroll
                        if (appBarState != AppBarStateChangeListener.State.COLLAPSED) {
                            // Example: the offset went from -100 at down to -130 by release, a 30
                            // px change, and the gesture lasted at least 50 ms, so the snippets
                            // hide. The UP event is consumed, so children never get it.
                            if (Math.abs(
                                            Math.abs(lastOffset ?: 0) - Math.abs(
                                                    currentTabIndex
                                            )
                                    ) > 10
                                    &&
                                    System.currentTimeMillis() - lastShownTime >= 50
                            ) {
                                expandedLiveData.value = false
                                return true
                            }
                        }
                        expandedLiveData.value = true
                        return super.dispatchTouchEvent(ev)
                    }
                }
                else {
                    return super.dispatchTouchEvent(ev)
                }
            }

            else -> {
                return super.dispatchTouchEvent(ev)
            }
        }
    }

    /**
     * Every adapter item is updated. Horizontal lists also update each child, and carousel
     * galleries each card with snippet data; the bookmark id is taken from favourite when it is a
     * BookmarkResponseData.
     */
    final fun onBookmarkUpdated(resId: String, favourite: Any?, sourceId: String, isFav: Boolean) {
        adapter?.items?.forEachIndexed { index, element ->
            (element as? HorizontalRvData ?: element as? HorizontalSnapRvData)?.let { hrv ->
                hrv.horizontalListItems?.forEachIndexed { itemIndex, universalRvData ->
                    UiViewUtils.updateBookmarkInAdapter(adapter, universalRvData, isFav, resId, index, itemIndex, true, favourite = favourite, sourceId = sourceId, bookmarkId = (favourite as? BookmarkResponseData)?.bookmarkId)
                }
            }
            (element as? ZCarouselGalleryRvData)?.let { gallery ->
                gallery.data?.forEachIndexed { itemIndex, item ->
                    item.snippetData?.let { card ->
                        UiViewUtils.updateBookmarkInCarousel(adapter, card as? UniversalRvData, isFav, resId, index, itemIndex, false, element, favourite, sourceId, (favourite as? BookmarkResponseData)?.bookmarkId)
                    }
                }
            }
            UiViewUtils.updateBookmarkInAdapter(adapter, element, isFav, resId, index, favourite = favourite, sourceId = sourceId, bookmarkId = (favourite as? BookmarkResponseData)?.bookmarkId)
        }
    }

    /**
     * Has an effect only when the app bar uses ResMenuAppbarLayoutBehaviour.
     */
    final fun setAppBarScrollable(makeAppBarScrollable: Boolean) {
        ((binding?.appBarLayout?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? ResMenuAppbarLayoutBehaviour)?.scrollEnabled =
            makeAppBarScrollable
    }

    final fun getRestaurantId(): Int? = getInitModel()?.resId

    /**
     * Taken from the init model's shimmer_type param, else from the menu_shimmer_version
     * preference, with "v1" as default; null for any init model that isn't a MenuCartInitModel.
     */
    val shimmerType: String? get() = if (initModel is MenuCartInitModel) {
        (initModel as MenuCartInitModel).params?.get("shimmer_type")
            ?: BasePreferencesManager.getString("menu_shimmer_version", "v1")
    }
    else {
        null
    }

    /**
     * Updates the first bookmark action inside the first action-sheet button and the first direct
     * bookmark button, then redraws the info bar. A null isFav is passed through as is.
     */
    final fun updateBookmarkState(isFav: Boolean?) {
        binding?.infoBarViewModel?.apply {
            infoBarData?.buttons?.firstOrNull {
                it?.type == UserActionButton.TYPE_ACTION_SHEET
            }?.apply {
                (data)?.apply {
                    (clickAction?.actionData as? OpenNavigationActionSheetData)
                            ?.actions?.firstOrNull { it?.type == UserActionButton.TYPE_BOOKMARK }
                            ?.apply {
                                (data as? BookmarkUserActionButtonData)?.setBookmarked(
                                        isFav
                                )
                            }
                }
            }
            infoBarData?.buttons?.firstOrNull {
                it?.type == UserActionButton.TYPE_BOOKMARK
            }?.apply {
                (data)?.apply {
                    (this as? BookmarkUserActionButtonData)?.setBookmarked(
                            isFav
                    )
                }
            }
            infoBarAdapter?.notifyChange()
        }
    }

    final override fun handleSnippetsWithButton(list: List<UniversalRvData>, clickAction: ButtonData?) {
        interaction.handleSnippetsWithButton(list, clickAction)
    }

    /**
     * clazz.isAssignableFrom(X) is true when clazz is X or one of its supertypes. The branches are
     * tried in order, and the first match wins.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun <T> get(clazz: Class<T>): T? {
        return when {
            clazz.isAssignableFrom(MasterDataSource::class.java) -> resMenuViewModel?.getRepo() as? T
            clazz.isAssignableFrom(kotlinx.coroutines.CoroutineScope::class.java) -> viewModel?.getScope() as? T
            clazz.isAssignableFrom(O2CartViewModel::class.java) -> cartViewModel as T?
            else -> super.get(clazz)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(clazz: Class<T>, data: Any?): T? {
        return when {
            clazz.isAssignableFrom(O2CartViewModel::class.java) -> cartViewModel as T?
            else -> super.get(clazz, data)
        }
    }


    // Layout of one of the five sections of the info bar, or null for any other index
    fun getSectionLayout(sectionType: Int): LinearLayout? {
        return when {
            sectionType < 0 || sectionType >= 5 -> null
            sectionType == 0 -> binding?.resInfoBar?.firstButton?.buttonLayout
            sectionType == 1 -> binding?.resInfoBar?.secondButton?.buttonLayout
            sectionType == 2 -> binding?.resInfoBar?.thirdButton?.buttonLayout
            sectionType == 3 -> binding?.resInfoBar?.fourthButton?.buttonLayout
            else -> binding?.resInfoBar?.fifthButton?.buttonLayout

        }
    }

    final fun getSmartMenu(): SmartMenuFragment? {
        return findSmartMenuFragment()
    }

    /**
     * The shimmer layout is chosen in order: grocery, the "packages" sub tab, then the shimmer
     * type v2, everyday, v3 (MENU flow only), v4 and v5, with the menu shimmer as default. Showing
     * the shimmer hides the content, and hiding it shows the content again.
     */
    open fun updateShimmerVisibility(isVisible: Boolean) {
        binding?.shimmerView?.setShimmerLayout(
            when {
                initModel is MenuCartInitModel && (initModel as MenuCartInitModel).isGrocery() -> R.layout.shimmer_orp_grocery
                initModel is MenuCartInitModel && "packages" == (initModel as MenuCartInitModel).getSubTab() -> R.layout.shimmer_menu
                shimmerType == "v2" -> R.layout.shimmer_v2_header
                shimmerType == "everyday" -> R.layout.shimmer_everyday_header
                shimmerType == "v3" && getInitModel()?.flow == ResMenuInitModel.Flow.MENU -> R.layout.shimmer_menu_header_v2
                shimmerType == "v4" -> R.layout.shimmer_header_layout
                shimmerType == "v5" -> R.layout.shimmer_menu
                else -> R.layout.shimmer_menu
            }
        )
        binding?.shimmerView?.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding?.contentContainer?.visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    /**
     * A null action does nothing.
     */
    final override fun handleClickAction(data: ActionItemData?) {
        data?.let { handleActionItem(it) }
    }

    final fun onScreenVisible() {
        // From now on offsets are accepted; the gallery resumes only if canPlayMedia also holds.
        canUpdateOffset = true
        if(canPlayMedia()){
            galleryView?.onLifecycleEventChanged(Lifecycle.Event.ON_RESUME)
        }
    }

    fun updateTopSection(){
        // Reads resMenuViewModel, not viewModel2, to decide on the switcher.
        if(resMenuViewModel?.pageHeader?.value?.shouldShowSubtitleSwitcher == true){
            binding?.subtitleSwitcher?.run {
                // setFactory adds two fresh children, and a ViewSwitcher can't hold more than two,
                // so the old ones are removed first.
                removeAllViews()
                // sets the Factory of text
                setFactory(SubtitleSwitcherFactory(this, 0))

                // New subtitles slide in from the bottom and old ones leave at the top, each in
                // 200 ms.
                setInAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom)) //this is used when the new text slides in
                inAnimation.duration = 200
                setOutAnimation(
                    AnimationUtils.loadAnimation(context, R.anim.slide_out_top)
                ) // this is used when the new text slides out
                outAnimation.duration = 200
            }
            binding?.headerTitle?.applySpacing(
                if(navigationActions?.shouldToggleRoundedBorder == true){
                    R.dimen.sushi_spacing_mini
                }else{
                    R.dimen.sushi_spacing_femto
                },
                R.dimen.sushi_spacing_extra,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_femto
            )
            binding?.headerContainer?.applySpacing(
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_mini,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_nano
            )


        }else{
            binding?.subtitleSwitcher?.visibility = View.GONE
            binding?.headerTitle?.applySpacing(
                if(navigationActions?.shouldToggleRoundedBorder == true){
                    R.dimen.sushi_spacing_mini
                }else{
                    R.dimen.sushi_spacing_femto
                },
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_femto
            )
            binding?.headerContainer?.applySpacing(
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto
            )
        }
    }

    final fun onRestaurantCardClicked(type4: V2RestaurantCardDataType4?) {
        val clickAction = type4?.clickAction
        if (clickAction != null) {
            handleClickAction(clickAction)
        }
    }


    final fun setAppBarDraggable(isDraggable: Boolean) {
        val layoutParams = binding?.appBarLayout?.layoutParams as? CoordinatorLayout.LayoutParams?
        val behavior: ResMenuAppbarLayoutBehaviour? =
            layoutParams?.behavior as? ResMenuAppbarLayoutBehaviour
        if (behavior != null) {
            behavior.isDragEnabled = isDraggable
        }
    }


    /**
     * Example: a 900 px scroll range, a 300 px list, 200 px of top snippets and 1 px femto spacing
     * give 402.
     */
    val appBarScrollOffset: Int get() {
        val scrollRange: Int = binding?.appBarLayout?.totalScrollRange ?: 0
        return ((scrollRange - (recyclerView?.height ?: 0)) - (topSnippetsRecyclerView?.height ?: 0)) + expandedHeight * 2
    }

    /**
     * Lays out the carousel header: every background goes transparent and the carousel height is
     * screen width ÷ aspect ratio (1.2 by default). The list is pushed below the carousel, and the
     * start state is applied. The carousel stub inflates once; the gallery gets one page per item,
     * and both offset listeners are registered.
     */
    fun setupTopMediaView(itemList: List<TopMediaData>?) {
        binding?.backgroundView?.setBackgroundColor(backgroundColor)
        binding?.appbarLayoutContainer?.setBackgroundColor(backgroundColor)
        binding?.coordinatorLayout?.setBackgroundColor(backgroundColor)
        binding?.collapsingToolbarLayout?.setBackgroundColor(backgroundColor)
        binding?.topMediaContainer?.visibility = View.VISIBLE

        val aspectRatio = viewModel2?.pageHeader?.value?.topCarouselConfig?.aspectRatio ?: 1.2f
        // Example: width 1080 and ratio 1.2 give a 900 px header and a collapsed offset of -180.
        val headerHeight = (ViewUtils.getScreenWidth() / aspectRatio).toInt()
        // 65% of appBarScrollOffset; onVerticalOffsetChanged shows the logo past this depth.
        collapsedHeight = (appBarScrollOffset * 0.65).toInt()
        val collapsedOffset = -Math.abs(headerHeight - ViewUtils.getScreenWidth())

        recyclerView?.let { view ->
            val topMargin = headerHeight - bottomOffset - ResourceUtils.getDimensionPixelOffset(R.dimen.size_56)
            val radius = viewModel2?.orpConfig?.value?.topRadius?.let { (it - 4).dpToPx() } ?: 0
            view.setViewMargins(top = topMargin - radius)
        }

        val expandedState = viewModel2?.pageHeader?.value?.topCarouselConfig?.expandedState
        when {
            // PARTIAL starts at the collapsed offset (-180 in the example); COLLAPSED starts at
            // -70% of the header (-630 for 900 px); any other state leaves the bar expanded.
            expandedState.equals("PARTIAL", ignoreCase = true) -> {
                animateAppBarOffset(collapsedOffset, false)
            }

            expandedState.equals("COLLAPSED", ignoreCase = true) -> {
                val offset = -(headerHeight * 0.7).toInt()
                animateAppBarOffset(offset, false)
            }
        }

        // The config's load action runs each time the carousel is set up; a null action is
        // ignored.
        handleClickAction(topCarouselConfig?.loadAction)

        // Inflated only once; later calls reuse the found views.
        binding?.headerGalleryViewStub?.takeIf { !it.isInflated }?.apply {
            viewStub?.layoutResource = R.layout.layout_menu_header_carousel
            val inflatedView: View? = viewStub?.inflate()
            galleryView = inflatedView?.findViewById(R.id.base_gallery_view)
            anchorView = inflatedView?.findViewById(R.id.base_gallery_bottom_gradient)
            logoImageView = inflatedView?.findViewById(R.id.res_logo_image)
            contentFrame = inflatedView?.findViewById(R.id.res_logo_image_container)
        }

        galleryView?.apply {
            this.visibility = View.VISIBLE
            val params = layoutParams
            params.height = headerHeight
            layoutParams = params
        }

        anchorView?.setGradientBackground(
            intArrayOf(R.color.color_transparent, R.color.color_black_alpha_sixty),
            GradientDrawable.Orientation.TOP_BOTTOM
        )

        viewModel2?.pageHeader?.value?.topCarouselConfig?.logoImageData?.let { logoData ->
            contentFrame?.setRoundedBackground(
                bgColor = AtomicInitHolder.getColor(R.color.sushi_white),
                cornerRadius = ResourceUtils.getDimension(R.dimen.dimen_10),
                strokeColor = AtomicInitHolder.getColor(R.color.sushi_white),
                strokeWidth = AtomicInitHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            )
            // The logo is loaded but hidden; onVerticalOffsetChanged reveals it later.
            logoImageView?.apply {
                setImageDataDimensions(logoData, 1.0f, R.dimen.size_52)
                loadImageData(logoData)
                visibility = View.GONE
                contentFrame?.visibility = View.GONE
            }
        } ?: run {
            logoImageView?.visibility = View.GONE
            contentFrame?.visibility = View.GONE
        }

        val dataList = mutableListOf<BaseGalleryItemData>()
        val durationList = mutableListOf<Long>()

        // For each item: images are prefetched, non-blank video URLs pre-cached, and the page
        // duration taken from the item, then the config, then 5000 ms.
        itemList?.forEachIndexed { index, media ->
            val imageData = media.mediaData?.mediaData as? ImageData
            if (imageData != null) {
                ZImageLoader.prefetchImage(imageData.url, 7, ImageView.ScaleType.FIT_CENTER, null)
            }

            (media.mediaData?.mediaData as? NetworkVideoData)?.url
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    ExoPlayerVideoCaching.preCacheVideo(it)
                }

            durationList.add(media.duration ?: topCarouselConfig?.autoScrollDuration ?: 5000L)

            val bottomContainer = media.bottomContainerData
            val bottomContainerData = BottomContainerData(
                bottomContainer?.id,
                bottomContainer?.title,
                bottomContainer?.subtitle,
                bottomContainer?.centerImage
            )
            val resTopHeaderData = ResTopHeaderData(
                media.mediaData,
                bottomContainerData,
                media.clickAction,
                media.soundEnabled,
                index,
                VideoPreferences.isMuted,
                ZIconData.Companion.build(
                    iconData = IconData("EA61"),
                    color = R.color.sushi_white,
                    size = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_textsize_300)
                ),
                ZIconData.Companion.build(
                    iconData = IconData("EA60"),
                    color = R.color.sushi_white,
                    size = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_textsize_300)
                )
            )
            dataList.add(BaseGalleryItemData(data = resTopHeaderData))
        }

        // First-page duration is that of the first item, else 5000 ms; the general page duration
        // is the config's, else 5000 ms.
        val firstDuration = (ListUtils2.getElementAt(0, durationList) ?: 5000L).toDouble()
        val longValue = topCarouselConfig?.autoScrollDuration?.toDouble() ?: 5000.0
        val layoutData = LayoutData(
            pagingConfig = topCarouselConfig?.pagingConfig,
            shouldAutoScroll = topCarouselConfig?.shouldAutoScroll,
            firstPageDuration = firstDuration,
            pageDuration = longValue,
            listOfPageDurations = durationList
        )

        val marginConfigData = MarginConfigData(null, ResourceUtils.getDimensionPixelSize(R.dimen.size_28))
        val baseGalleryData = BaseGalleryData(dataList, layoutData, marginConfigData, false)

        galleryView?.setBaseGalleryInteraction(SetupTopMediaViewInteraction(this, baseGalleryData))
        galleryView?.setData(baseGalleryData)

        binding?.appBarLayout?.addOnOffsetChangedListener(appBarListener2)

        setOffsetChangeListener(offsetChangeListener)
    }

    override fun onListChanged(itemList: List<String>?) {
        interaction.onListChanged(itemList)
    }

    fun getLazyHeightValue(): Int {
        return lazyHeight.value
    }

    /**
     * Lays out the top video header. With a 1080 px screen and ratio 1.5 the video is 720 px. If
     * getHeaderHeight() is 150, maxTitleBarHeight is 570. With no title (size_56 as minimum, say
     * 168 px) and dragSpacing 108, the scroll range is 570 - (168 + 108) = 294.
     */
    fun bindTopVideo(data: TopVideoData?) {
        binding?.headerContainer?.setBackgroundColor(transparentWhiteColor)
        binding?.toolbarBackground?.setBackgroundColor(transparentWhiteColor)
        binding?.tabsContainer?.setBackgroundColor(transparentWhiteColor)
        binding?.appBarContainer?.setBackgroundColor(transparentWhiteColor)
        var maxTitleBarHeight = 0
        val videoData = data?.media?.mediaData as? NetworkVideoData
        var aspectRatio = videoData?.thumbnail?.aspectRatio
        // The thumbnail's ratio is preferred, then the video's own; the result, or 1.5, is written
        // back onto the video.
        if (videoData?.thumbnail == null || aspectRatio == null) {
            aspectRatio = (data?.media?.mediaData as? NetworkVideoData)?.aspectRatio
        }
        (data?.media?.mediaData as? NetworkVideoData)?.aspectRatio = aspectRatio ?: 1.5f
        val screenHeight = ((ViewUtils.getScreenWidth()) /
                (aspectRatio ?: 1.5f)).toInt() // 1.5 aspect ratio is taken as default
        maxTitleBarHeight = screenHeight - getHeaderHeight()

        val minimumPadding = ResourceUtils.getDimensionPixelSize(com.application.zomato.R.dimen.size_56)
        // A non-empty title's height is its line count at the chosen font size times the title
        // view's line height; no title gives 0.
        val titleHeight = if (!data?.titleData?.text.isNullOrEmpty()) {
            val typeFaceLevel = data?.titleData?.font?.let { getZTextViewType(it) } ?: 2
            val textSize = ResourceUtils.getDimensionPixelOffset(ZTextView.getTextSizeRes(typeFaceLevel))
            binding?.videoTitle?.setZTextData(ZTextData.create(2, data?.titleData))
            calculateLineCount(
                this,
                listOf(data?.titleData?.text ?: ""),
                -2.1474836E9f,
                0f,
                ResourcesCompat.getFont(ResourceUtils.context, com.application.zomato.R.font.okra_light)!!,
                textSize,
                (ViewUtils.getScreenWidth() - ResourceUtils.getDimensionPixelSize(com.application.zomato.R.dimen.size76)).toFloat()
            ) * (binding?.videoTitle?.lineHeight ?: 0)
        } else {
            0
        }

        // The drag space is 1.5 × topRadius dp, but never less than size_36.
        val topDragSpacing = viewModel2?.orpConfig?.value?.topRadius?.let { dpToPx((it * 1.5).toInt()) } ?: 0

        val dragSpacing = max(topDragSpacing,
            ResourceUtils.getDimensionPixelSize(com.application.zomato.R.dimen.size_36))
        // Scroll range of the app bar before the video is collapsed up to the title
        val scrollRange = maxTitleBarHeight - (max(titleHeight, minimumPadding) + dragSpacing)
        bottomPadding = dragSpacing
        expandedOffset = dragSpacing + scrollRange - collapsedHeight2
        binding?.topVideoContainer?.visibility = View.VISIBLE
        binding?.videoGradient?.let {
            setGradientBackground(
                it,
                intArrayOf(
                    com.application.zomato.R.color.color_transparent,
                    com.application.zomato.R.color.color_black_alpha_ten,
                    com.application.zomato.R.color.color_black_alpha_forty_four,
                    com.application.zomato.R.color.color_black_alpha_eighty
                ),
                GradientDrawable.Orientation.TOP_BOTTOM,
                6
            )
        }

        binding?.videoGradient?.let {
            // The gradient spans three collapsed toolbar heights plus the title area and the drag
            // spacing; it is resized only when that changes.
            val gradientHeight = collapsedHeight2 * 3 + (max(titleHeight, minimumPadding) + bottomPadding)
            if (it.layoutParams != null && it.layoutParams.height != gradientHeight) {
                it.layoutParams.height = gradientHeight
            }
        }

        (data?.media?.mediaData as? NetworkVideoData)?.let { mediaData ->
            val isExpanded = data?.isExpanded != false

            val stub = binding?.videoStub
            // Inflated once; later calls reuse videoView2.
            if (stub != null && !stub.isInflated) {
                stub.viewStub?.layoutResource = com.application.zomato.R.layout.layout_media_snippet_type1
                videoView2 = stub.viewStub?.inflate()?.findViewById(com.application.zomato.R.id.billboard_video)
            }

            videoView2?.let { snippetBinding ->
                snippetBinding.visibility = View.VISIBLE
                snippetBinding.resetState()
                val params = snippetBinding.layoutParams
                params.height = screenHeight
                snippetBinding.layoutParams = params
                snippetBinding.findViewById<View>(com.application.zomato.R.id.leftBottomControlsContainer)?.visibility = View.GONE
                snippetBinding.findViewById<View>(com.application.zomato.R.id.pausePlayRewindForward)?.visibility = View.GONE
                val mediaData2 = MediaSnippetType1VideoData().apply {
                    shouldKeepScreenOn = false
                    shouldTakeAudioFocus = false
                    setFrom(mediaData)
                    snippetVideoConfig?.showMute = 0
                }

                val itemRoomVm = MediaSnippetType1VideoVM(snippetBinding, mediaData2,
                    TopVideoInteractionListener(snippetBinding, this, isExpanded))
                itemRoomVm.setItem(mediaData2)
                // Mute is set globally before data binding, so the top video always starts muted.
                VideoPreferences.setMuted(true)
                snippetBinding.setupVideoVMInteraction(itemRoomVm)
                snippetBinding.setData(mediaData2)

                binding?.videoClickOverlay?.setOnClickListener(TopVideoClickListener(this, 0))

                (snippetBinding.findViewById<View>(com.application.zomato.R.id.videoSnippetParent) as? ConstraintLayout)
                    ?.setOnClickListener(ActionClickListener(2, snippetBinding, this))

                // Plays at once only when expanded and the menu is in view.
                if (isExpanded && isCartFragmentVisible()) {
                    playHeaderVideo()
                }
                OrderingUikitTracker.trackVideoEvent(mediaData, "impression", null, null, null)
            }
        }

        // The expand arrow and a collapsed start both go to -scrollRange plus mini spacing.
        val collapsedOffset = -scrollRange
        val offset = ResourceUtils.getDimensionPixelSize(com.application.zomato.R.dimen.sushi_spacing_mini) + collapsedOffset

        binding?.expandArrow?.setOnClickListener(ExpandArrowClickListener(this, offset))

        recyclerView?.let {
            val height = (screenHeight - getHeaderHeight())
            val height2 = viewModel2?.orpConfig?.value?.topRadius?.let { topRadius -> dpToPx(topRadius - 4) } ?: 0
            it.updateMargins(null, height - height2)
        }

        // A collapsed start turns the arrow down, lifts the arrow and title by expandedOffset, and
        // jumps the bar there.
        if (data?.isExpanded == false) {
            binding?.expandArrow?.rotation = 180f
            binding?.expandArrow?.updateMargins(null, null, null, expandedOffset)
            binding?.videoTitle?.updateMargins(null, null, null, expandedOffset)
            animateAppBarOffset(offset, false)
        } else {
            binding?.expandArrow?.updateMargins(null, null, null, bottomPadding)
            binding?.videoTitle?.updateMargins(null, null, null, bottomPadding)
            binding?.expandArrow?.rotation = 0f
        }
        // appBarOffsetListener is removed before offsetChangeListener is registered.
        binding?.appBar?.removeOnOffsetChangedListener(appBarOffsetListener)
        setOffsetChangeListener(offsetChangeListener)
    }

    override fun refreshMenu() {
        updateHeaderBackground()
    }

    /**
     * The menu button flag is true when the menu hasn't loaded.
     */
    override fun onMenuReady() {
        MenuFragment.notifyReady(menuFragment)
        updateMenuButtonVisibility(menuFragment?.isMenuLoaded() != true)
    }

    /**
     * Playback resumes only while the menu is in view, the screen is visible and offsets are
     * accepted; the header video and carousel also need the bar within the carousel delta. Any
     * other case pauses all four kinds of media.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        if (isCartFragmentVisible() && isVisible && canUpdateOffset) {
            if ((lastOffset ?: 0) >= -getCarouselHeightDelta()) {
                playHeaderVideo()
                galleryView?.onLifecycleEventChanged(Lifecycle.Event.ON_RESUME)
            }
            playBgLottieIfNeeded()
            resumeBgVideoIfNeeded()
        } else {
            pauseTopVideo()
            galleryView?.onLifecycleEventChanged(Lifecycle.Event.ON_PAUSE)
            binding?.lottieAnimation?.pauseAnimation()
            pauseBgMediaVideo()
        }
    }

    /**
     * All four must hold: bar within the carousel delta, activity RESUMED, menu in view, and
     * offsets accepted.
     */
    fun canPlayMedia(): Boolean =
        (lastOffset ?: 0) >= -getCarouselHeightDelta() &&
        lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) &&
        isCartFragmentVisible() &&
        canUpdateOffset

    fun handleActionItem2(data: ActionItemData) {
        CrystalActionHandler.resolveActionItem(
            data,
            this,
            ActionResolverCallback(),
            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
        )
    }

    /**
     * Checks if scroll position is beyond the collapsed threshold
     */
    fun isScrollBeyondThreshold(currentOffset: Int, previousMargin: Int, currentMargin: Int): Boolean =
        (currentOffset - getHeaderHeight() > collapsedHeight2 || previousMargin > currentMargin) && previousMargin != currentMargin

    /**
     * Runs in two passes: a call with openModeCalled false stores tabName and imageUrl in
     * pendingName and currentMode and opens only if checkArAvailability() allows; a later call with
     * openModeCalled true uses and clears those stored values and opens without that check.
     */
    override fun openSmartMenu(tabName: String?, imageUrl: String?, openMode: String, openModeCalled: Boolean) {
        var tempTabNameFinal = tabName
        var tempTabUrlFinal = imageUrl
        val canOpen: Boolean
        if (openModeCalled){
            tempTabNameFinal = pendingName
            tempTabUrlFinal = currentMode
            pendingName = null
            currentMode = null
            canOpen = true
        }else{
            pendingName = tabName
            currentMode = imageUrl
            canOpen = checkArAvailability()
        }

        // Nothing opens while a smart menu fragment already exists.
        if (canOpen && findSmartMenuFragment() == null) {
            val listOfMenus = viewModel?.repoState?.menuInfo?.menus
            var isAR = false

            if (listOfMenus != null) {
                for (menuTab in listOfMenus) {
                    if (menuTab.itemCountAR > 0) {
                        isAR = true
                    }
                }
            }
            // Needs the is-ar-capable preference set to "1", at least one menu with AR items, and
            // a live activity.
            if (BasePreferencesManager.getString("is-ar-capable", "0") != "1" || !isAR || isFinishing || isDestroyed) return
            if (viewModel2?.getSelectedTabId()?.equals("menu", ignoreCase = true) == true) {
                binding?.arContainer?.visibility = View.VISIBLE
            } else {
                binding?.arContainer?.visibility = View.GONE
            }
            // Without a binding there is no container, so nothing opens.
            val containerId = binding?.arContainer?.id ?: return
            val fragmentTag = "ArFragment"
            val fragment = supportFragmentManager.findFragmentByTag(fragmentTag) as? SmartMenuFragment

            val setOpenMode = { mode: String ->
                BasePreferencesManager.putString("open_mode_smart_menu", mode)
            }

            if (fragment == null) {
                val cachedOpenMode = BasePreferencesManager.getString("open_mode_smart_menu", "")
                // The cached mode is kept when it can work and switched otherwise; with neither
                // camera nor 3D, nothing opens. Example: cached 3D, 3D off and camera granted → AR
                // is stored.
                when (cachedOpenMode) {
                    "open_mode_smart_menu_AR"->{
                        if (CameraPermissionHelper.hasCameraPermission(this)) {
                            setOpenMode("open_mode_smart_menu_AR")
                        } else {
                            if (viewModel?.repoState?.shouldEnableThreeDSupport() == true) {
                                setOpenMode("open_mode_smart_menu_3D")
                            } else {
                               return
                            }
                        }
                    }

                    "open_mode_smart_menu_3D"->{
                        if (viewModel?.repoState?.shouldEnableThreeDSupport() == true) {
                            setOpenMode("open_mode_smart_menu_3D")
                        } else {
                            if (CameraPermissionHelper.hasCameraPermission(this)) {
                                setOpenMode("open_mode_smart_menu_AR")
                            } else {
                                return
                            }
                        }
                    }
                    else -> {

                        if (CameraPermissionHelper.hasCameraPermission(this)) {
                            setOpenMode("open_mode_smart_menu_AR")
                        } else {
                            if (viewModel?.repoState?.shouldEnableThreeDSupport() == true) {
                                setOpenMode("open_mode_smart_menu_3D")
                            } else {
                                return
                            }
                        }
                    }
                }

                // The openMode argument is passed as given; only the stored preference reflects
                // the fallback.
                SmartMenuFragment.newInstance(tempTabNameFinal, tempTabUrlFinal , openMode).also { fragment ->
                    supportFragmentManager.beginTransaction().apply {
                        setCustomAnimations(
                            R.anim.fade_in_fast,
                            R.anim.fade_out_fast,
                            0,
                            0
                        )
                        add(containerId, fragment, fragmentTag)
                        commitAllowingStateLoss()
                    }
                }
            }
        }
    }


    fun onVerticalOffsetChanged(offset: Int) {
        // Repeated offsets, a paused activity, a menu out of view, or offsets not yet accepted are
        // ignored; lastOffset keeps the last accepted value.
        if (lastOffset != null && lastOffset == offset || !lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) || !isCartFragmentVisible() || !canUpdateOffset) {
            return
        }

        // Within the carousel delta the header video and gallery play; beyond it tooltips and the
        // spotlight close and the media pauses.
        if (offset >= -getCarouselHeightDelta()) {
            playHeaderVideo()
            galleryView?.onLifecycleEventChanged(Lifecycle.Event.ON_RESUME)
        } else {
            // Dismiss visible tooltips
            firstLazy.value.currentTooltip?.dismiss()
            tooltipManager.dismissSpotlight(scrollHelper)
            pauseTopVideo()
            galleryView?.onLifecycleEventChanged(Lifecycle.Event.ON_PAUSE)
        }

        val collapsedOffset = -getCarouselHeightDelta()
        // Past the collapsed offset the gallery moves at a quarter speed. Example with a delta of
        // 180 and offset -380: (-200) / 4 - 180 = -230.
        val target = if (offset < collapsedOffset) {
            anchorView?.visibility = View.VISIBLE
            (offset - collapsedOffset) / 4 + collapsedOffset
        } else {
            anchorView?.visibility = View.GONE
            offset
        }

        galleryView?.translationY = target.toFloat()
        anchorView?.translationY = offset.toFloat()
        contentFrame?.translationY = offset.toFloat()

        val url = viewModel2?.pageHeader?.value?.topCarouselConfig?.logoImageData?.url
        // The logo shows only with a non-empty URL and an offset deeper than collapsedHeight;
        // visibility is written only when it changes.
        if (!url.isNullOrEmpty() && offset < -collapsedHeight) {
            if (contentFrame?.visibility != View.VISIBLE) {
                contentFrame?.visibility = View.VISIBLE
            }
            if (logoImageView?.visibility != View.VISIBLE) {
                logoImageView?.visibility = View.VISIBLE
            }
        } else {
            if (contentFrame?.visibility != View.GONE) {
                contentFrame?.visibility = View.GONE
            }
            if (logoImageView?.visibility != View.GONE) {
                logoImageView?.visibility = View.GONE
            }
        }
        lastOffset = offset
    }

    override fun onBottomSheetAction(
        flag: Boolean,
        data: GenericBottomSheetData?,
    ) {
        // Any bottom sheet action, with either flag, runs the camera-access dismissal check.
        trackCameraAccessTap()
    }

    /**
     * Shows tooltips for action buttons
     */
    fun showActionButtonTooltips(actionButtons: List<UserActionButton?>) {
        actionButtons.forEachIndexed { index, userActionButton ->
            val tooltipData = userActionButton?.data?.toolTipDataContainer
            val tooltipView = getSectionLayout(index)
            if (tooltipData != null && tooltipView != null && TooltipManager.isValidBasicTooltip(tooltipData)) {
                // The last button's tooltip gets fixed end and top spacing.
                if (index == actionButtons.size - 1) {
                    tooltipData.tooltipData?.data?.let {
                            data ->
                        data.layoutConfigData = LayoutConfigData(
                            end = R.dimen.dimen_12,
                            endMargin = R.dimen.dimen_12,
                            top = R.dimen.size24,
                            topMargin = R.dimen.sushi_spacing_macro
                        )
                    }
                }

                TooltipManager.createBasicTooltipAndShow(
                    this,
                    null,
                    tooltipView,
                    tooltipData,
                    {},
                    this
                )
            }
        }

    }

    override fun getRestaurantInteraction(): RestaurantCallback? = null

    /**
     * The index is ignored; the menu fragment is returned for every position.
     */
    fun getFragmentAt(i: Int): Fragment = menuFragment

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, intent)

        // This request code is handled here alone: a share result is logged as "share" or "cancel"
        // with the stored tracking data, which is then removed, and nothing is forwarded.
        if (requestCode == 572) {
            val trackingShare = BasePreferencesManager.getString("tracking_data_sharing", "")
            val eventData = hashMapOf<String, Any>("ename" to "O2ShareProceed")
            if (resultCode == Activity.RESULT_OK) {
                eventData["var5"] = "share"
            } else {
                eventData["var5"] = "cancel"
            }
            TrackingProvider.trackO2WithV2(trackingShare, eventData)
            Jumbo.logEvent(OrderingUikitTracker.buildTrackingEvent(eventData))
            BasePreferencesManager.remove("tracking_data_sharing")
            return
        }
        // Forward result to all attached fragments
        supportFragmentManager.fragments.forEach { f ->
            if (f.isAdded) {
                f.onActivityResult(requestCode, resultCode, intent)
            }
        }
    }

    override fun onBackPressed() {
        // Despite its name, this is true while the activity is valid; the popup is only looked up
        // then.
        val isCallFragmentAdded = Utils.isActivityInvalid(this).not()
        val backFragment = if (isCallFragmentAdded) supportFragmentManager.findFragmentByTag("CALL_FRAGMENT_POPUP") else null

        val callFragment = (backFragment as? RestaurantCallFragment)?.takeIf { it.contactCount != 0 }
        // An open call popup with contacts closes instead of leaving the screen.
        if (callFragment != null) {
            callFragment.dismissPopup()
        } else {
            //This will stop video caching
            ExoPlayerVideoCaching.stopCaching()
            // Media is paused and caching stopped before super.onBackPressed finishes the screen.
            onVisibilityChanged(false)
            galleryView?.onLifecycleEventChanged(Lifecycle.Event.ON_PAUSE)
            super.onBackPressed()
            // Transition style 1 replaces the exit animation with a fade in and a slide out to the
            // bottom.
            if (intent?.extras?.getInt("transition_style") == 1) {
                overridePendingTransition(R.anim.fade_in, R.anim.slide_out_bottom)
            }
            RestaurantPageULCTracker.trackEvent(
                "back_button",
                "shopfront",
                eventType = "tapped_back_button"
            )
        }
    }

    override fun onBottomButtonClicked(sourceData: BottomButtons?) {
        viewModel2?.onBottomButtonClicked(sourceData)
    }

    override fun onBottomRightButtonClicked(sourceData: ActionItemData?) {
        sourceData?.let { handleActionItem(it) }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Performance events are logged before super.onCreate so the trace starts as early as
        // possible.
        val jumboEventMap = hashMapOf(Pair("res_id", (intent?.extras?.get("res_menu_init_model") as? ResMenuInitModel)?.resId.toString()), Pair("FIREBASE_FLAG", androidx.compose.ui.util.AppHelpers.orderSdkCommunicator?.isFlagEnabled().toString()))
        PerfTracker.trackEvent("RES_CARD_TAP_TO_MENU_ON_CREATE_STARTED", jumboEventMap)
        JumboPerfTrace.trackEvent(
                    "RES_CARD_TAP_TO_MENU_ON_CREATE_STARTED",
                    AppDebugEventsEventName.RES_CARD_TAP_TO_MENU_ON_CREATE_STARTED,
                    hashMapOf(Pair("res_id", (intent?.extras?.get("res_menu_init_model") as? ResMenuInitModel)?.resId.toString()), Pair("FIREBASE_FLAG", androidx.compose.ui.util.AppHelpers.orderSdkCommunicator?.isFlagEnabled().toString()))
                )
        super.onCreate(savedInstanceState)
        ViewUtils.setUpWindow(window)
        // After a restore, each restored fragment is removed in its own transaction, so the screen
        // builds its fragments afresh.
        if (savedInstanceState != null) {
            supportFragmentManager.getFragments().forEach {
                run {
                    val localFragmentManager = getSupportFragmentManager();
                    val localFragmentTransaction = localFragmentManager.beginTransaction();
                    localFragmentTransaction.remove(it);
                    localFragmentTransaction.commitAllowingStateLoss();
                }
            }
        }
        val extras = intent?.extras
        setInitModel(extras?.get("res_menu_init_model") as? ResMenuInitModel)
        onAppBarToggled(extras?.getBoolean(BUNDLE_FLAG_KEY) ?: false)
        // Without an init model the screen logs the extras and finishes.
        if (getInitModel() == null) {
            val logMessage = "ResMenuInitModel is null:" + (intent?.extras).toString()
            AppLogger.log(logMessage)
            finish()
            return
        } else {
            // A pending global reset clears the stored state once and lowers the flag.
            if (GlobalStateHandler.isResetPending) {
                GlobalStateHandler.hasPendingState = false
                GlobalStateHandler.pendingState = null
                GlobalStateHandler.isResetPending = false
            }
            LiveDataMediator.observe(AppBarStateResetListener, this, LambdaObserverAdapter(SetObservers1(this), 0))
            EventBus.register(CartUpdateEvent, cartUpdateListener)
            EventBus.register(ClickEvent, clickListener)
            viewModel2 =
                    ViewModelProvider(
                            this, ResMenuViewModelImpl.Factory(getInitModel()!!, GetViewModel1(this), WeakReference(this))
                    )
                            .get(ResMenuViewModelImpl::class.java)
            val adapterInteractionImpl = RestaurantAdapterInteractionImpl(this)
            adapterInteraction = adapterInteractionImpl
            val headerViewHolder = ResHeaderViewHolder(adapterInteractionImpl)
            infoBarAdapter = headerViewHolder
            activityListener = RestaurantActivityListenerImpl().also { it.activity = this }
            binding?.setHeaderViewHolder(headerViewHolder)
            viewModel2?.getSelectedTabId()
            // Both tasks are posted to the main looper, so they run only after onCreate returns
            // and the first layout work has been queued.
            Looper.myLooper()?.let { myLooper ->
                HandlerFactory.create(myLooper).apply {
                    post {
                        setupAppBarLayout()
                    }
                    post {
                        setupConnectivityHandler()
                    }
                }
            }
            // A tap on the cart removes tooltips, passes the tap on, logs it and hides the coupon
            // button.
            binding?.cartLayout?.setOnClickListener {
                removeTooltipAndSettings()
                interaction.onCartLayoutClicked()
                viewModel2?.logStatsForActionButtonClick()
                binding?.couponButton?.visibility = View.GONE
            }
            binding?.viewCartButton?.setOnClickListener {
                viewModel2?.onCartViewed()
            }

            binding?.couponButton?.setOnClickListener {
                viewModel2?.applyCoupon()
            }
            binding?.bottomContainer?.setOnApplyWindowInsetsListener(
                    CartLayoutInsetsListener(this)
            )
            recyclerView = findViewById(R.id.recyclerView)
            // The adapter renders the standard snippet types plus the restaurant card and plan
            // widget renderers, all sharing viewModel2 where one is needed.
            val snippetAdapter =
                    UniversalAdapter(
                            getSnippetTypeProvidersList(
                                    viewModel2 as BaseSnippetInteractionProvider,
                                    listOf(
                                            ResCardViewRenderer(viewModel2),
                                            ConfigurableResCardViewRenderer(viewModel2, true),
                                            ResCardListViewRenderer(viewModel2),
                                            ZV2RestaurantCardViewRendererType9(),
                                            ZV2ResCardViewRendererType12(viewModel2),
                                            PlanWidgetSnippetType4VR(this@ResMenuCartActivity)
                                    )
                            )
                    )
            adapter = snippetAdapter
            recyclerView?.setAdapter(snippetAdapter)
            recyclerView?.setHasFixedSize(true)

            recyclerView?.let {
                    it.setLayoutManager(
                        SpanLayoutConfigGridLayoutManager(this, spanLayoutConfigProvider = ResMenuSpanLayoutConfigProvider(this))
                    )
            }
            recyclerView?.let {
                it.addItemDecoration(SnippetSpacingItemDecoration(ResMenuSpacingProvider(this)))
            }
            recyclerView?.let {
                it.addItemDecoration(SnippetBackgroundItemDecoration(ResMenuBackgroundProvider(this)))
            }
            recyclerView?.let {
                it.addItemDecoration(SnippetDividerItemDecoration(ResMenuDividerProvider(this), ResourceUtils.getColor(R.color.sushi_grey_200), this))
            }
            recyclerView?.addItemDecoration(ResMenuActivityItemDecoration())
            recyclerView?.visibility = View.VISIBLE
            recyclerView?.let { AtomicViewUtils.configureRecyclerView(it) }

            binding?.headerContainer?.setVisibility(
                    if (intent?.extras?.getInt("init_mode") == 1) View.GONE
                    else View.VISIBLE
            )

            // Cart mode (init_mode 1) hides the app bar and header.
            if (intent?.extras?.getInt("init_mode") == 1) {
                binding?.appBarLayout?.visibility = View.GONE
                binding?.headerContainer?.visibility = View.GONE
            }

            val notificationPermissionEvent = CustomEventMetrics.EventRecord().apply {
                eventName = "NOTIFICATION_PERMISSION"
                var1 = "${NotificationUtils.isNotificationChannelActive(this@ResMenuCartActivity, "z_others")}"
            }
            Jumbo.logEvent(notificationPermissionEvent.build())

            // Snippet views are cached only when the global handler allows it and the list exists.
            if (GlobalStateHandler.shouldCacheSnippetViews() && recyclerView != null) {
                SnippetViewCacheHelper.cacheSnippetViews(
                        snippetsToCache.value, recyclerView!!, lifecycleScope
                )
            }
            // The second argument also registers the callbacks for child fragment managers.
            supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallback.value, true)
            var featureFlags: FeatureFlags? = null
            if (AtomicViewUtils.getContext(this) != null) {
                featureFlags = (AtomicViewUtils.getContext(this)?.getApplicationContext() as?
                                FeatureFlagsProvider)?.getFeatureFlags()
            }
            featureHelper = featureFlags
        }
    }

    /**
     * Tears down in order: response cache, listener pointer, event subscriptions, fragment
     * callbacks, video caching, media, gallery and handler tasks. A failure while clearing the
     * snippet cache is logged, so super.onDestroy still runs.
     */
    public override fun onDestroy() {
        ResMenuResponseHandler.clear()
        activityListener?.activity = null
        activityListener = null
        EventBus.unregister(CartUpdateEvent, cartUpdateListener)
        EventBus.unregister(ClickEvent, clickListener)
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallback.value)
        binding?.loaderView?.clearAnimation()
        ExoPlayerVideoCaching.release()
        onVisibilityChanged(false)
        galleryView?.onLifecycleEventChanged(Lifecycle.Event.ON_DESTROY)
        handler.removeCallbacksAndMessages(null)
        try {
            SnippetViewCacheHelper.clearCache(snippetsToCache.value)
        } catch (e: Exception) {
            AppLogger.logException(e)
        }
        super.onDestroy()
    }

    public fun onImageTextType30Click(data: ImageTextSnippetDataType30?) {
        handleClickAction(data?.clickAction)
    }

    fun onRatingInfoClicked(actionItemData: ActionItemData) {
        interaction.onActionItemClickedSnippetCommand(actionItemData)
    }

    override fun onPlanWidgetSnippetType4BottomButtonImpression(
        view: View?,
        tooltipItemData: ZTooltipDataContainer?
    ) {
        // no impl
    }

    override fun onPause() {
        super.onPause()
        // Every pause also stops header media and closes the spotlight.
        onVisibilityChanged(false)
        tooltipManager.dismissSpotlight(scrollHelper)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        permissionResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, permissionResults)
        // Only request code 0 is handled here. A granted camera stores AR mode and runs the second
        // openSmartMenu pass. A denial shows a dialog whose positive answer opens 3D when
        // supported, or else shows the dialog again; the negative answer opens 3D when supported
        // and does nothing otherwise.
        if (requestCode == 0) {
            if (CameraPermissionHelper.hasCameraPermission(this)) {
                BasePreferencesManager.putString("open_mode_smart_menu", "open_mode_smart_menu_AR")
                openSmartMenu(null, null, "ar", openModeCalled = true)
            } else {
                // Only the first permission is used; an interrupted request with no permissions shows nothing.
                val permissionRequest = PermissionDialogConfig(permissions.firstOrNull() ?: return, this)
                PermissionDialogHelper.showPermissionDialog(permissionRequest, this, requestCode, false, object : PermissionDialogListener {
                    override fun onPositiveClicked() {
                        val viewModelLocal = viewModel
                        if (viewModelLocal?.repoState != null && viewModelLocal.repoState?.shouldEnableThreeDSupport() == true) {
                            BasePreferencesManager.putString(
                                "open_mode_smart_menu",
                                "open_mode_smart_menu_3D"
                            )
                            MenuFragment.SmartMenuLauncher.ThreeD.open(this@ResMenuCartActivity, null, null, true)
                        } else PermissionDialogHelper.showPermissionDialog(
                            permissionRequest,
                            this@ResMenuCartActivity,
                            requestCode,
                            true,
                            null
                        )
                    }

                    override fun onNegativeClicked() {
                        val viewModeLocal = viewModel
                        if (viewModeLocal?.repoState != null && viewModeLocal.repoState?.shouldEnableThreeDSupport() == true) {
                            BasePreferencesManager.putString(
                                "open_mode_smart_menu",
                                "open_mode_smart_menu_3D"
                            )
                            MenuFragment.SmartMenuLauncher.ThreeD.open(this@ResMenuCartActivity, null, null, true)
                        }
                    }

                    override fun onDismissed() = Unit
                })
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // While the cart is visible the header background is left alone.
        if (!isCartVisible()) {
            updateHeaderBackground()
        }

        onVisibilityChanged(true)
        // An AR install requested earlier is retried once here. On INSTALLED the smart menu opens
        // with the saved tab and URL, and any failure is only logged.
        try {
            // Retry installer
            if (shouldInstallAr) {
                arInstallStatus = ArCoreApk.getInstance().requestInstall(
                    this, false, ArCoreApk.InstallBehavior.OPTIONAL,
                    ArCoreApk.UserMessageType.USER_ALREADY_INFORMED
                )
                if (arInstallStatus == ArCoreApk.InstallStatus.INSTALLED) {
                    openSmartMenu(pendingName, currentMode, "ar", false)
                }
            }
        } catch (e: Exception) {
            AppLogger.logException(e)
        }
        shouldInstallAr = false

        // A camera sheet left without granting is logged on return.
        trackCameraAccessTap()
    }

    override fun onSubItemButtonClicked(data: ActionItemData?) {
        data?.let { handleActionItem(it) }
    }

    override fun onTabLayoutScrolled(tabPosition: Int) = Unit

    override fun onTabSnippetItemClicked(
        response: BaseTabSnippet,
        selectedTabItem: BaseTabSnippetItem?,
        tabPosition: Int?
    ) {
        // The tapped tab's click action runs with the activity context.
        CrystalActionHandler.performAction(
            selectedTabItem?.clickAction,
            AtomicViewUtils.getActivityContext(this)
        )
    }

    override fun onTabSnippetItemUnSelected(
        response: BaseTabSnippet,
        selectedTabItem: BaseTabSnippetItem?
    ) {
        super<TabSnippetInteraction>.onTabSnippetItemUnSelected(response, selectedTabItem)
    }

    fun onTextButtonSnippetType5Clicked(data: ActionItemData?) {
        handleClickAction(data)
    }

    /**
     * onEach changes the same button objects and returns the same list; every vote button takes
     * the new selection. Without navigation actions, the info bar gets null buttons.
     */
    fun updateVoteSelection(selection: Int) {
        var updatedButtons: List<UserActionButton>? = null
        navigationActions?.buttons?.let { buttons ->
            updatedButtons = buttons.onEach { button ->
                if (button.data is VoteActionButtonData) {
                    (button.data as VoteActionButtonData).selected = selection
                }
            }
        }
        infoBarAdapter?.apply {
            infoBarData = ItemResInfoBarData(updatedButtons)
            notifyChange()
        }
    }

    fun animateSearchBar(scrollView: View?) {
        // Runs only while the floating button is visible and the toolbar search is hidden.
        if (fabVisible && !toolbarSectionHelper.isToolbarSearchVisible()) {
            val searchBarLocation = IntArray(2)
            val scrollViewLocation = IntArray(2)
            binding?.mainContentCoordinatorLayout?.getLocationOnScreen(searchBarLocation)
            scrollView?.getLocationOnScreen(scrollViewLocation)
            val searchBarTop = ListUtils.tryGet(1, searchBarLocation.toList())
                ?.plus(binding?.mainContentCoordinatorLayout?.height ?: 0)
            val scrollViewBottom =
                ListUtils.tryGet(1, scrollViewLocation.toList())?.plus(scrollView?.height ?: 0)
            // The scroll view counts as passed when its bottom is at or above the coordinator's
            // bottom. Example: coordinator top 200 and height 1600 give 1800; a view at 1500 with
            // height 250 gives 1750, so the search bar enters and the AI button exits.
            val scrollViewVisible = if (searchBarTop != null && scrollViewBottom != null) {
                scrollViewBottom <= searchBarTop
            } else false

            // Skip when the search bar already has the target visibility
            if (scrollViewVisible && binding?.fabSearchBar?.visibility == View.VISIBLE ||
                !scrollViewVisible && binding?.fabSearchBar?.visibility == View.GONE
            ) return

            animatorSet?.cancel()

            binding?.fabSearchBar?.let { searchBar ->
                binding?.aiActionButtonView?.root?.let { actionView ->
                    animatorSet = AnimatorSet().apply {
                        if (scrollViewVisible) playTogether(
                            AnimatorUtil.getExitAnimator(
                                actionView, hideOnEnd = true
                            ), AnimatorUtil.getEnterAnimator(searchBar, 300L)
                        )
                        else playTogether(
                            AnimatorUtil.getEnterAnimator(
                                actionView, 300L
                            ), AnimatorUtil.getExitAnimator(searchBar, hideOnEnd = true)
                        )
                    }

                    animatorSet?.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            super.onAnimationStart(animation)
                            // The search bar becomes visible when entering starts, and goes when
                            // exiting ends.
                            if (scrollViewVisible) searchBar.visibility = View.VISIBLE
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            if (!scrollViewVisible) searchBar.visibility = View.GONE
                        }
                    })

                    animatorSet?.start()
                }
            }
        }
    }

    fun setBarHidden(hidden: Boolean) {
        arPending = hidden
    }

    override fun showTooltipForView(view: View?, tooltipData: ZTooltipDataContainer?) {
        // A tooltip shows only on a live activity, while the menu is in view, with non-null data.
        if (!isFinishing && !isDestroyed) {
            if (isCartFragmentVisible() && tooltipData != null) {
                val tooltipCallback = TooltipCallback(tooltipData, this)
                tooltipManager.showTooltip(this, null, view, tooltipData, tooltipCallback, this)
            }
        }
    }

    override fun applyFilters(appliedFilters: LinkedHashMap<String, Any?>) {
        super<GenericBottomSheetInteraction>.applyFilters(appliedFilters)
    }

    fun isCartAttached(): Boolean = supportFragmentManager.findFragmentByTag(getCartFragmentTag()) != null

    override fun getTabScrollDelay(position: Int): Long = 0L

    override fun showTooltip(tooltip: TooltipActionData, count: Int, adapterView: View?) {
        super<TabSnippetInteraction>.showTooltip(tooltip, count, adapterView)
    }

    fun handleMenuExpand(appBarHeight: Int, isAddressShowing: Boolean) {

        MenuTrackingImpl.trackMenuExpand(
            viewModel?.repoState?.resId,
            menuFragment?.viewModel?.menuRepository?.menuTrackingSessionId,
            isAddressShowing
        )

        // With the address showing, the main app bar expands fully; otherwise the bar animates to
        // appBarHeight.
        if (isAddressShowing) {
            binding?.mainContentAppBarLayout?.setExpanded(true, true)
        } else {
            animateAppBarOffset(appBarHeight, true)
        }
    }

    fun onPlaybackInfoUpdated(data: BaseVideoData, playbackInfo: PlaybackInfo) = Unit

    /**
     * Dynamic visibility always allows the button; otherwise only an explicit false from the menu
     * info allows it, and a missing answer hides it.
     */
    fun canShowPromoButton(): Boolean {
        if (hasDynamicVisibility()) return true
        val shouldHidePromoButtonOnMenu =
            viewModel?.repoState?.menuInfo?.shouldHidePromoButtonOnMenu()
        // If ZMenuInfo based condition exists:
        // if True, client to hide promo button on menu
        // if False, client to show promo button on menu
        return shouldHidePromoButtonOnMenu == false
    }

    /**
     * Both parts start together: the tooltip enters over 300 ms, and the exit waits 4 s and then
     * takes 300 ms.
     */
    fun startTooltipAnimation() {
        if (collapseAnimator?.isRunning != true) {
            binding?.zmenuExpandTooltip?.let { tooltipView ->
                collapseAnimator = AnimatorSet().apply {
                    playTogether(
                        AnimatorUtil.getEnterAnimator(tooltipView, 300L).setDuration(300L),
                        AnimatorUtil.getExitAnimator(tooltipView, hideOnEnd = true).apply {
                            startDelay = 4000L
                            duration = 300L
                        })
                }
                collapseAnimator?.start()
            }
        }
    }

    /**
     * True when the menu itself is in view: carouselIndex at most 2, no search fragment, no cart
     * in the foreground, the menu loaded and its button not expanded.
     */
    fun isCartFragmentVisible(): Boolean {
        val cartFrag = supportFragmentManager.findFragmentByTag(getCartFragmentTag()) as? BaseCartFragment
        val searchFrag = supportFragmentManager
            .findFragmentByTag("MenuSearchFragment") as? MenuSearchFragment
        val isCartInForeground = cartFrag?.cartMode == CartMode.FOREGROUND
        val isHeaderCollapsed = carouselIndex > 2
        return !isHeaderCollapsed && searchFrag == null &&
            if (isCartInForeground) false
            else menuFragment?.isMenuLoaded() == true && menuFragment?.findMenuButton()?.isExpanded != true
    }

    override fun forwardActionItem(actionItemData: ActionItemData) {
        interaction.forwardActionItem(actionItemData)
    }

    /**
     * True when any top snippet is a promo of type 1, 3, 4, 6 or 7, in any case.
     */
    fun hasPromoSnippet(): Boolean {
        return ((viewModel2?.repo?.getMasterData()?.value?.data as? MasterApiResponseData)?.topSnippets?.find { snippet ->
            snippet.layoutData?.snippetType.equals("promo_snippet_type_1", true) ||
                snippet.layoutData?.snippetType.equals("promo_snippet_type_3", true) ||
                snippet.layoutData?.snippetType.equals("promo_snippet_type_4", true) ||
                snippet.layoutData?.snippetType.equals("promo_snippet_type_6", true) ||
                snippet.layoutData?.snippetType.equals("promo_snippet_type_7", true)
        }?.layoutData?.snippetType != null)
    }

    /**
     * appBarListener follows the app bar only while the cart is visible.
     */
    override fun onCartVisibilityChanged(visible: Boolean?) {
        if (visible == true) {
            binding?.appBarLayout?.addOnOffsetChangedListener(appBarListener)
        } else {
            binding?.appBarLayout?.removeOnOffsetChangedListener(appBarListener)
        }
    }

    fun getToolbar(): Toolbar? {
        return binding?.toolbar
    }

    fun openOrderingSdk() {
        OrderSDK.getInstance().startOrdering(this, "")
    }

    fun hasDynamicVisibility() : Boolean {
        return viewModel2?.navigationActions?.value?.visibilityDynamic ?: false
    }

    fun performSearch(source: String) {
        // Any coupon is removed before the search opens, with the same source.
        findMenuFragment()?.cart?.removeCoupon(source)
        openMenuSearch(
            title = navigationActions?.searchConfig?.titleData?.text,
            _source = source
        )
    }

    /**
     * Expanded gives white icons on 40% black with a 12% white border; IDLE and COLLAPSED give
     * black icons on white with a grey border. The buttons are changed in place and redrawn.
     */
    fun updateButtonsForAppBarState() {
        val buttons = navigationActions?.buttons
        if (appBarState == State.EXPANDED) {
            applyIconTheme(true)
            buttons?.forEach { button ->
                button.data?.apply{
                    color = ResourceUtils.getColor(R.color.sushi_white)
                }
                button.data?.apply{
                    bgColor = ColorData("black", "500", null, null, 0.4)
                }
                button.data?.apply{
                    borderColor = ColorData("white", "500", alpha = 0.12)
                }
            }
        } else {
            buttons?.forEach { button ->
                button.data?.apply{
                    color = ResourceUtils.getColor(R.color.sushi_black)
                }
                button.data?.apply{
                    bgColor = ColorData("white", "500")
                }
                button.data?.apply{
                    borderColor = ColorData("grey", "200")
                }
            }
            applyIconTheme(false)
        }
        infoBarAdapter?.infoBarData = ItemResInfoBarData(buttons)
        infoBarAdapter?.notifyChange()
    }

    /**
     * Any top video, snippet or carousel counts as light; otherwise the bgColor, or the gradient's
     * first colour, must resolve to a light colour.
     */
    fun isHeaderLight(): Boolean {
        return viewModel2?.pageHeader?.value?.topVideoData !=null ||
                viewModel2?.pageHeader?.value?.topSnippetData != null ||
                viewModel2?.pageHeader?.value?.topCarouselData != null ||
                AtomicViewUtils.resolveColor(
                    this, viewModel2?.pageHeader?.value?.bgColor ?: viewModel2?.pageHeader?.value?.bgGradient?.colors?.first()
                )?.let { ViewUtils.isLightColor(it) } == true
    }

    fun applyIconTheme(isLight : Boolean) {
        // true draws a white icon on 44% black with a 12% white border; false draws black on white
        // with a grey border.
        if (isLight) {
            binding?.iconView?.setTextColor(ResourceUtils.getColor(R.color.sushi_white))
            binding?.iconView?.let { view ->
                AtomicViewUtils.setBackgroundAndBorder(
                    view,
                    ResourceUtils.getColor(R.color.color_black_alpha_forty_four),
                    binding?.iconView?.context?.let { context ->
                        AtomicViewUtils.resolveColor(
                            context,
                            ColorData("white", "500", alpha = 0.12)
                        )
                    },
                    ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_point_five)
                )
            }
        } else {
            binding?.iconView?.setTextColor(ResourceUtils.getColor(R.color.sushi_black))
            binding?.iconView?.let { view ->
                AtomicViewUtils.setBackgroundAndBorder(
                    view,
                    ResourceUtils.getColor(R.color.sushi_white),
                    ResourceUtils.getColor(R.color.sushi_grey_200),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_point_five)
                )
            }
        }
    }

    fun onActionItemClick(data: ActionItemData) {
        handleClickAction(data)
    }

    fun refreshMenuFragment() {
        findMenuFragment()?.refresh()
    }

    /** Clears the shown menu before a new one is set up: the menu button's list closes. */
    fun resetMenuView() = resetMenuFab()

    /** Sets the menu page up afresh for [items], the menu's new data. */
    fun setupMenu(items: List<*>) = refreshMenuFragment()


    fun getMenuFragment3(): MenuFragment? {
        return findMenuFragment()
    }

    override fun onCustomisationHeaderChanged(data: MenuCustomisationHeaderData?) {
        // The item id is passed as the tab name and the category id as the URL argument; the
        // scroll to that item follows 2 s later, whether or not the menu opened.
        openSmartMenu(data?.customizationHelperData?.itemId, data?.customizationHelperData?.categoryId, "ar", false)
        Handler().postDelayed({getMenuFragment3()?.scrollToListPosition(data?.customizationHelperData?.itemId, data?.customizationHelperData?.categoryId, true, false)}, 2000L)
    }

    override fun refreshGenericFormSheet() {
        val frag = supportFragmentManager.findFragmentByTag("GenericFormBottomSheet")
        // Only an added GenericFormBottomSheet is refreshed.
        if (frag != null && frag.isAdded) {
            val sheet = frag as? GenericFormBottomSheet
            sheet?.let { com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet.refreshSheet(it) }
        }
    }

    fun isDelivering(): Boolean {
        return viewModel?.repoState?.isRestaurantDelivering ?: false
    }

    /** The page's toolbar actions came: they are kept, and the toolbar and its buttons are drawn from them. */
    fun NavigationActions.handleNavigationActions() {
        navigationActions = this
        refreshToolbarState()
    }

    fun onNoOpEvent() {
    }

    override fun onFloatingBarShown (parentView: View, zFloatingBarData: ZFloatingBarData) {
        interaction.onFloatingBarShown(parentView, zFloatingBarData)
    }

    fun pauseGallery() {
        galleryView?.onLifecycleEventChanged(Lifecycle.Event.ON_PAUSE)
    }

    /**
     * Connects the view model's LiveData to the screen: loaders, tabs, header rounding and
     * padding, top snippets, snippet updates, bottom button, cart pill, stories, navigation
     * actions, backend config, photos, blockers, page header, location, navigation header and
     * notification permission. Each observer runs only while this activity's lifecycle allows.
     */
    final override fun observeViewModel() {
        super.observeViewModel()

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
                // A selected tab refreshes cached data and switches to that tab, with its id under
                // UPDATED_MENU_TAB_KEY; the tab bar shows only with more than one tab.
                if (data?.tabs?.isNotEmpty() == true) {
                    data.selectedTab?.let { tabItemId ->
                        viewModel2?.updateCachedData()
                        val infoMap = HashMap<String, Any?>()
                        infoMap["res_id"] = viewModel2?.resId
                        infoMap[UPDATED_MENU_TAB_KEY] = tabItemId
                        handleTabSwitch(infoMap)
                        viewModel2?.selectedTabName = tabItemId
                        viewModel2?.selectedTabPosition = data.tabs.indexOfFirst { it.id == tabItemId }
                        updateTabLayoutEnabled(true)
                    }
                    if (data.tabs.size > 1) {
                        with(binding?.customTabLayout) {
                            this?.visibility = View.VISIBLE
                            this?.setup(data.customTabLayoutData)
                            val tabItemList = data.tabs.mapIndexed { index, tabItem ->
                                CustomTabLayoutData(
                                    index,
                                    tabItem.tabName,
                                    tabItem.tabCount
                                )
                            }
                            data.selectedTab?.let { tabId ->
                                this?.setSelectedToTabWithId(tabId)
                                // The list scrolls to the recycler index that belongs to the
                                // selected tab.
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
                        AtomicViewUtils.setRoundedCorners(MenuCartUIHelper.cornerRadius, 0, headerView)
                        headerView.setBackgroundColor(defaultColor)
                    } else {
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

                // Padding by collapsedHeight2 on all sides, or only side padding cleared.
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
                // Each non-null top snippet is checked by type id for an avatar header, a
                // restaurant header tab or a res-page carousel.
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
                    val filteredList = first.orEmpty().filterNotNull()

                    val mutableItemList = filteredList.toMutableList()
                    // The replacement is applied only for an index inside the list. Example: 3
                    // items and index 5 leave the list unchanged, but it is still sent to the
                    // adapter.
                    val itemPosition = second?.takeIf { it in mutableItemList.indices }

                    itemPosition?.let {
                        mutableItemList[it] = third
                    }

                    adapter?.updateList(
                        mutableItemList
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
                    val safeActivity: ResMenuCartActivity? =
                        if (!this.isFinishing && !this.isDestroyed) this else null

                    // Story updates are dropped for a finishing or destroyed activity.
                    safeActivity?.let { activity ->
                        when (state?.status) {
                            // On success the ring settles, and the story screen opens with the
                            // first story collection and the card's post body.
                            Resource.Status.SUCCESS -> {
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
                // Only the "ordering" entry of the metadata is saved as backend config.
                it?.get("ordering")
                    ?.let { backendConfig -> Utils.saveBackendConfig(backendConfig) }
            }
        }

        viewModel2?.openIndividualPhotoEvent?.let {
            LiveDataMediator.observe(
                it,
                this,
                EventObserver {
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
        val locationKitUtils = LocationKitUtils.getInstance()
        val locationManager: BaseLocationManager = locationKitUtils.locationManager

        // Every location update fetches onboarding data again.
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
                        NotificationPermissionFragment.showDialog(
                            supportFragmentManager,
                            model.callback
                        )
                    }
                }
            }
        }
    }

    /**
     * Picks title, button and divider colours for the app bar state. Expanded uses the configured
     * or light/dark default icon colour; otherwise the icon colour starts from defaultHeaderColor
     * and turns black when the background isn't dark. Dividers and the status bar change only when
     * animate is true.
     */
    fun updateHeaderColors(animate: Boolean) {
        var color = getHeaderColor(com.application.zomato.R.color.sushi_indigo_050)
        var buttonColor: Int =
            AtomicViewUtils.getColorFromData(this, navigationActions?.iconColor)
                ?: ResourceUtils.getColor(if (isHeaderLight()) com.application.zomato.R.color.sushi_white else com.application.zomato.R.color.sushi_black)

        if (appBarState == AppBarStateChangeListener.State.EXPANDED) {
            val headerText = viewModel2?.navigationHeader?.value?.expandedTitle?.text
            // The expanded title is hidden unless the helper says it should be hidden;
            // toolbarTitle stays as it is in that case.
            if (!toolbarSectionHelper.shouldHideExpandedTitle(
                    headerText,
                    hasDynamicVisibility(),
                    !fabVisible
                )
            ) {
                binding?.toolbarTitle?.visibility = View.GONE
                binding?.toolbarTitle?.alpha = 0f
            }

            val fragment = getMenuFragment3()
            // Visible add-ons are reset and the menu refreshed when the bar expands.
            if (fragment?.viewModel != null && fragment.viewModel?.isAddOnsVisible == true) {
                fragment.lazyHelper.value.reset(null)
                fragment.viewModel?.refreshMenu()
            }

            applyIconTheme(true)
            binding?.headerImageView?.visibility =
                if ((navigationActions?.headerImage != null) && !fabVisible) View.VISIBLE else View.GONE
        } else {
            val onScrollText = viewModel2?.navigationHeader?.value?.collapsedTitle?.text
            buttonColor = defaultHeaderColor
            // Outside the collapsed state the page header background decides the text colour.
            val defaultColor = if (appBarState == AppBarStateChangeListener.State.COLLAPSED) {
                buttonColor
            } else {
                AtomicViewUtils.getColorFromData(
                    this,
                    viewModel2?.pageHeader?.value?.bgColor ?: viewModel2?.pageHeader?.value?.bgGradient?.colors?.first()
                ) ?: buttonColor
            }

            // Example: a white collapsed header is not dark, so the buttons and title turn black.
            if (!ViewUtils.isColorDark(defaultColor)) {
                buttonColor = ResourceUtils.getColor(com.application.zomato.R.color.sushi_black)
            }

            color = getHeaderColor(com.application.zomato.R.color.sushi_white)
            applyIconTheme(false)
            binding?.headerImageView?.visibility = View.GONE
            if (!toolbarSectionHelper.shouldShowCollapsedTitle(
                    onScrollText,
                    hasDynamicVisibility(),
                    !fabVisible
                )
            ) {
                binding?.toolbarTitle?.visibility = View.VISIBLE
                binding?.toolbarTitle?.alpha = 1f
            }
        }

        // The promo button content shows only when canShowPromoButton is false.
        binding?.contentBinding?.root?.visibility = if (!canShowPromoButton()) View.VISIBLE else View.GONE

        if (viewModel2?.pageHeader?.value?.shouldShowSubtitleSwitcher != true) {
            binding?.toolbarTitle?.setTextColor(buttonColor)
        }

        // When animate is false the dividers and status bar keep their current colours.
        if (animate) {
            binding?.topDivider?.setBackgroundColor(color)
            binding?.bottomDivider?.setBackgroundColor(color)
            updateStatusBarColor(false, color)
        }

        // Rounded-border buttons get the state theme; the others only the computed colour.
        if (navigationActions?.shouldToggleRoundedBorder == true) {
            updateButtonsForAppBarState()
        } else {
            setActionButtonsColor(buttonColor)
        }
    }

    /** Shows the nudge tooltips, made once. */
    val nitroTooltipHelperLazy = lazy(fun(): NitroTooltipHelper {
        return NitroTooltipHelper()
    })

    /** How far the nudge tooltip is moved from its anchor, in px (applied to the left). */
    var nudgeTooltipOffset: Int = 0

    /** A nudge shows only while no cart or customisation sheet covers the menu. */
    fun canShowNudgeTooltip(): Boolean = isOverlayFragmentVisible() != true

    /** The nudge tooltip's primary button: runs that button's click action on this screen. */
    class NudgePrimaryButtonCallback(
        private val activity: ResMenuCartActivity,
        private val nudgeInfoData: NudgeInfoData
    ) : com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip.ActionListener {
        /**
         * A missing primary button or click action does nothing.
         */
        override fun onDismiss() = activity.handleClickAction(nudgeInfoData.primaryButtonData?.clickAction)
    }

    /** The nudge tooltip's secondary button: runs that button's click action when it closes the tooltip. */
    class NudgeSecondaryButtonCallback(
        private val activity: ResMenuCartActivity,
        private val nudgeInfoData: NudgeInfoData
    ) : com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip.ActionListener {
        /**
         * A missing secondary button or click action does nothing.
         */
        override fun onDismiss() = activity.handleClickAction(nudgeInfoData.secondaryButtonData?.clickAction)
    }
}
