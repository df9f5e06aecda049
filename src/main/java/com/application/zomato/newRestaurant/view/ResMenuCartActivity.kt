package com.application.zomato.newRestaurant.view

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.databinding.ResMenuCartBinding
import com.application.zomato.newRestaurant.viewholders.ResHeaderViewHolder
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModel
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.google.android.material.appbar.AppBarLayout
import com.google.ar.core.ArCoreApk
import com.library.zomato.ordering.data.NavigationActions
import com.library.zomato.ordering.data.TopCarouselConfig
import com.library.zomato.ordering.data.TopSnippetState
import com.library.zomato.ordering.feature.FeatureFlags
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.repo.CartDataRepository
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.newcart.viewmodel.CartViewModel
import com.library.zomato.ordering.newcart.viewmodel.O2CartViewModel
import com.zomato.android.zcommons.bottomsheets.BottomSheetInteraction
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetInteraction
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.utils.ZActivityCallback
import com.zomato.android.zcommons.zStories.StoriesHelper
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.utils.TooltipManager
import com.zomato.notifications.permission.NotificationPermissionListener
import com.zomato.performance.monitoring.MonitorPerformance
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantMetaData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantActivityInteractionImpl
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantPageInteraction
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.RestaurantAdapterInteractionImpl
import com.zomato.restaurantkit.newRestaurant.v14respage.utils.RestaurantActivityListenerImpl
import com.zomato.ui.android.tabs.customtablayout.CustomTabLayout
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.interfaces.AtomicInteractionProvider
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetType4ViewHolder.PlanWidgetType4Interaction
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.utils.ScrollHelper
import kotlinx.coroutines.delay

/**
 * The restaurant menu and cart screen. It implements the interaction interfaces of its tabs,
 * bottom sheets and snippets so they can call back into it, and jank is reported through
 * MonitorPerformance.
 */
@MonitorPerformance(reportJank = true)
open class ResMenuCartActivity : MenuCartActivity(), RestaurantPageInteraction,
    CustomTabLayout.TabClickListener,
    BottomSheetInteraction,
    GenericBottomSheetInteraction, ResMenuViewModelImpl.Interaction,
    NavigationActionSheet.Interaction,
    MenuTabFragment.Interaction, TabSnippetInteraction,
    GenericFormBottomSheet.Interaction,
    PlanWidgetType4Interaction, ZActivityCallback,
    AtomicInteractionProvider {
    var currentMode: String? = null
    var recyclerView: RecyclerView? = null

    companion object {
        const val TAG: String = "mode"
        const val BUNDLE_FLAG_KEY: String = "isSourceAerobar"

        /**
         * A show is delayed by 100 ms on the activity's handler. A hide runs at once: it shows the
         * edit text and its frame, then hides the flipper and stops its flipping.
         */
        @JvmStatic
        fun toggleSearchBar(activity: ResMenuCartActivity, visible: Boolean) {
            val mHandler = activity.handler
            if (visible) {
                mHandler.postDelayed(ShowSearchBarTask(activity), 100)
            } else {
                // Passing null removes every pending callback and message on this handler, not
                // just a queued show task. A hide within 100 ms cancels a pending show, and it
                // also drops anything else posted to the activity's handler.
                mHandler.removeCallbacksAndMessages(null)
                activity.binding?.searchBar?.editText?.visibility = View.VISIBLE
                activity.binding?.searchBar?.editTextFrameLayout?.visibility = View.VISIBLE
                activity.binding?.searchBar?.viewFlipper?.visibility = View.GONE
                activity.binding?.searchBar?.viewFlipper?.stopFlipping()
            }
        }

        /**
         * Must be called from a coroutine. It returns early when the restaurant card has no
         * progressive image data, and the counter is left untouched in that case.
         */
        @JvmStatic
        suspend fun animateStoriesFirstTime(activity: ResMenuCartActivity) {
            if(activity.restaurantCardData?.progressiveImageData == null) return

            // The count starts at 0 when the key is missing, so counts 0 to 4 show the animation.
            // A stored 5 or more turns it off for good.
            val loaderText: Int = BasePreferencesManager.getInt(
                "initial_res_story_loader", 0
            )

            // The first-time story loader animation is shown at most five times.
            if (loaderText < 5) {
                // The count is stored before the two-second wait, so a run cancelled during the
                // delay still uses up one of the five showings.
                BasePreferencesManager.putInt(
                    loaderText + 1,
                    "initial_res_story_loader"
                )

                delay(2000L)

                // The loading state is read only after the delay because it can change while
                // waiting. LOADING_CLICKED settles to CLICKED, and every other state, including
                // null, settles to UNCLICKED.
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

        @JvmStatic
        fun showTooltip2(
            activity: ResMenuCartActivity,
            tooltipData: ZTooltipDataContainer?,
            anchorView: View?
        ) {
            // No tooltip is shown once the activity is finishing or destroyed, or when there is no
            // tooltip data.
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
    }

    var lastOffset: Int? = null
    var canUpdateOffset = false
    var expandedOffset: Int = 0
    var currentTabIndex: Int = 0
    var scrollHelper: ScrollHelper? = null
    var initModel: ResMenuInitModel? = null
    var featureHelper: FeatureFlags? = null
    var viewModel: ResMenuViewModel? = null
    var appBarListener2: AppBarLayout.e_2? = null
    var pendingPermissionAction: NotificationPermissionListener? = null
    var adapter: UniversalAdapter? = null
    var adapterInteraction: RestaurantAdapterInteractionImpl? = null
    var activityListener: RestaurantActivityListenerImpl? = null
    var binding: ResMenuCartBinding? = null
    var videoView: MediaSnippetType1VideoView? = null
    var infoBarAdapter: ResHeaderViewHolder? = null
    var videoView2: MediaSnippetType1VideoView? = null
    var restaurantMetaData: RestaurantMetaData? = null
    var navigationActions: NavigationActions? = null
    var galleryExpanded = false
    var cartViewModelImpl: CartViewModel? = null
    var galleryView: BaseGalleryView? = null
    var isLoaded = false
    var cartViewModel: O2CartViewModel? = null
    var anchorView: View? = null
    var restaurantCardData: V2RestaurantCardDataType4? = null
    var pendingName: String? = null
    var resImageView: ZRoundedImageView? = null
    var pendingTag: String? = null
    var frameContainer: FrameLayout? = null
    var animatorSet: AnimatorSet? = null
    var arPending = false
    var collapseAnimator: AnimatorSet? = null
    var arPermissionRequested = false
    var arInstallStatus: ArCoreApk.InstallStatus? = null
    var carouselIndex = 0
    var shouldInstallAr = false
    var topCarouselConfig: TopCarouselConfig? = null
    var cachedFillTopSnippets: Boolean? = null
    var aspectRatioValue: Float = 0.0f
    var appBarOffset = 0f
    var isScrollingDown = false
    var lastShownTime: Long = 0
    var scrollOffset = 0
    var animator: ValueAnimator? = null
    var bottomPadding = 0

    val activityInteraction = RestaurantActivityInteractionImpl()

    /**
     * One MenuFragment per activity, created on first access and reused after that.
     */
    val menuFragmentLazy = lazy(fun(): MenuFragment {
        return MenuFragment()
    })

    var appBarState: AppBarStateChangeListener.State = AppBarStateChangeListener.State.IDLE

    val rgbEvaluatorLazy = lazy(fun(): ArgbEvaluator {
        return ArgbEvaluator()
    })

    var topSnippetState: TopSnippetState = TopSnippetState.ONBOARDING

    @JvmField
    val expandedLiveData: MutableLiveData<Boolean> = MutableLiveData()

    var isAppBarExpanded = true
    /**
     * Resource colours and dimensions are resolved once, when the activity object is constructed.
     */
    val defaultColor = ResourceUtils.getColor(R.color.sushi_white)
    val backgroundColor = ResourceUtils.getColor(R.color.color_transparent)
    val collapsedHeight: Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    /**
     * These are the same transparent and white values as backgroundColor and defaultColor.
     */
    val startColor = backgroundColor
    val endColor = defaultColor

    val firstLazy = lazy(fun(): TooltipHelper {
        return TooltipHelper()
    })

    val cachedSnippets = lazy(fun(): ArrayList<View> {
        return ArrayList()
    })

    /**
     * Bound to the main looper, so posted tasks such as the search bar show run on the UI thread
     * and may touch views.
     */
    val handler = Handler(Looper.getMainLooper())
    val expandedHeight: Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
    val microSpacing: Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
    var bottomOffset = ViewUtils.getScreenHeight()

    val lazyHeight = lazy { ViewUtils.getScreenHeight() }

    var appBarExpanded = true
    val tooltipManager: TooltipManager = TooltipManager

    val menuCartListener = ResMenuCartListener(this, 1)
    val menuCartCallback = ResMenuCartCallback(this, 3)

    /**
     * Registered as a property so it happens while the activity is being constructed. AndroidX
     * requires result launchers to be registered before the activity reaches STARTED.
     */
    val notificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            RequestPermission(),
            PermissionResultHandler(this)
        )

    /**
     * Binding views are read once, on first access, and lazy keeps the result. If this is touched
     * before binding is set, the helper holds null views for the rest of the activity's life.
     * First access also creates the MenuFragment.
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
            helper.actionButton = binding?.toolbarActionButton
            return helper
        })

    val fragmentCallbackDelegate = lazy(fun(): ResMenuFragmentLifecycleCallback {
        return ResMenuFragmentLifecycleCallback(this@ResMenuCartActivity)
    })

    val scrollCallback = ResMenuScrollCallback(this)
    val layoutCallback = ResMenuLayoutCallback(this)
    val cartObserver = ResMenuCartObserver(this, 0)

    val cartRepoMap = HashMap<Int, CartDataRepository>()

    /**
     * Marked final so subclasses cannot supply their own status bar colour.
     */
    final override fun getCustomStatusBarColor(): Int? = null
}
