package com.application.zomato.newRestaurant.view

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.databinding.ResMenuCartBinding
import com.application.zomato.newRestaurant.uiHelpers.ResMenuActivityItemDecoration
import com.application.zomato.newRestaurant.viewholders.ResHeaderViewHolder
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModel
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.data.TopSnippetState
import com.library.zomato.ordering.events.AppDebugEventsEventName
import com.library.zomato.ordering.feature.FeatureFlags
import com.library.zomato.ordering.feature.FeatureFlagsProvider
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.getSnippetTypeProvidersList
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.repo.ResMenuResponseHandler
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.utils.CartUpdateEvent
import com.library.zomato.ordering.utils.GlobalStateHandler
import com.zomato.android.zcommons.bottomsheets.BottomSheetListener
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetListener
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.utils.ActivityInteractionListener
import com.zomato.android.zcommons.utils.ClickEvent
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.HandlerFactory
import com.zomato.commons.logging.AppLogger
import com.zomato.commons.perftrack.PerfTracker
import com.zomato.library.locations.utils.TooltipManager
import com.zomato.lifecycle.LiveDataMediator
import com.zomato.notifications.utils.NotificationUtils
import com.zomato.performance.monitoring.MonitorPerformance
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantActivityInteraction
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantActivityInteractionImpl
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.RestaurantAdapterInteractionImpl
import com.zomato.restaurantkit.newRestaurant.v14respage.utils.RestaurantActivityListenerImpl
import com.zomato.ui.android.tabs.customtablayout.CustomTabLayout
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionHandler
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryView
import com.zomato.ui.lib.organisms.snippets.helper.SnippetBackgroundItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetDividerItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetSpacingItemDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetSnippetType4
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetSnippetType4VR
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.utils.ExoPlayerVideoCaching
import com.zomato.ui.lib.utils.SnippetViewCacheHelper
import com.zomato.ui.lib.utils.ZTooltip
import com.zomato.ui.lib.utils.rv.viewrenderer.ConfigurableResCardViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ResCardListViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ResCardViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZV2ResCardViewRendererType12
import com.zomato.ui.lib.utils.rv.viewrenderer.ZV2RestaurantCardViewRendererType9
import java.lang.ref.WeakReference

@MonitorPerformance(
    reportJank = true
)
open class ResMenuCartActivity : MenuCartActivity(), RestaurantActivityInteraction,
    CustomTabLayout.OnTabSelectedListener, BottomSheetListener, GenericBottomSheetListener, ResMenuViewModelImpl.Interaction,
    NavigationActionSheet.Listener, MenuTabFragment.Interaction, TabSnippetInteraction,
    GenericFormBottomSheet.Listener, PlanWidgetSnippetType4.Interaction,
    ActivityInteractionListener, ClickActionHandler {
    var scrollHelper: ZTooltip? = null
    var initModel2: ResMenuInitModel? = null
    var featureHelper: FeatureFlags? = null
    private var viewModel2: ResMenuViewModel? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: UniversalAdapter? = null
    private var adapterInteraction: RestaurantAdapterInteractionImpl? = null
    private var activityListener: RestaurantActivityListenerImpl? = null
    private var binding: ResMenuCartBinding? = null
    private var infoBarAdapter: ResHeaderViewHolder? = null
    private var galleryView: BaseGalleryView? = null
    private var appBarOffset: Float = 0f
    private var isScrollingDown: Boolean = false
    private var lastShownTime: Long = 0L
    var currentTabIndex: Int = 0
    private var animator: ValueAnimator? = null
    private val interaction: RestaurantActivityInteractionImpl = RestaurantActivityInteractionImpl()
    var topSnippetState: TopSnippetState? = null
    private val collapsedHeight3: Int
    private val defaultTextColor: Int
    private val lazyHelper: Lazy<Any>
    private val snippetsToCache: Lazy<List<Any>>
    private val handler: Handler
    private val tooltipManager: TooltipManager
    private val cartUpdateListener: CartUpdateEventListener
    private val clickListener: ClickEventListener
    private val fragmentLifecycleCallback: Lazy<FragmentManager.FragmentLifecycleCallbacks>

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Both perf trackers get the same map, built before super.onCreate so the timing covers
        // all of creation. If the init model is missing, res_id is logged as the string "null",
        // not left out.
        val jumboEventMap = kotlin.collections.v.c(Pair("res_id", (intent?.extras?.get("res_menu_init_model") as? ResMenuInitModel)?.resId.toString()), Pair("FIREBASE_FLAG", androidx.compose.ui.util.a_2.a?.isFirebaseFlagEnabled().toString()))
        PerfTracker.trackEvent("RES_CARD_TAP_TO_MENU_ON_CREATE_STARTED", jumboEventMap)
        JumboPerfTrace.trackEvent(
                    "RES_CARD_TAP_TO_MENU_ON_CREATE_STARTED",
                    AppDebugEventsEventName.RES_CARD_TAP_TO_MENU_ON_CREATE_STARTED,
                    kotlin.collections.v.c(Pair("res_id", (intent?.extras?.get("res_menu_init_model") as? ResMenuInitModel)?.resId.toString()), Pair("FIREBASE_FLAG", androidx.compose.ui.util.a_2.a?.isFirebaseFlagEnabled().toString()))
                )
        // This runs after the start events are logged, so framework setup and fragment restore
        // count in the measured time.
        super.onCreate(savedInstanceState)
        ViewUtils.setUpWindow(window)
        // Only on recreation: each fragment the manager restored goes through its own transaction
        // and commit. This happens before the init model is read.
        if (savedInstanceState != null) {
            supportFragmentManager.getFragments().forEach {
                run {
                    val localFragmentManager = getSupportFragmentManager();
                    val localFragmentTransaction = androidx.fragment.app.a_2(localFragmentManager);
                    localFragmentTransaction.i(it);
                    localFragmentTransaction.f();
                }
            }
        }
        val extras = intent?.extras
        setInitModel(extras?.get("res_menu_init_model") as? ResMenuInitModel)
        // A missing flag in extras counts as false. This runs even when the activity finishes just
        // below.
        onAppBarToggled(extras?.getBoolean(BUNDLE_FLAG_KEY) ?: false)
        // Without an init model the screen cannot be built, so the extras are logged and the
        // activity closes before any listener, view model or adapter is set up.
        if (getInitModel() == null) {
            val logMessage = "ResMenuInitModel is null:" + (intent?.extras).toString()
            AppLogger.log(logMessage)
            finish()
            return
        } else {
            // A pending reset is consumed before observers attach, so they never see the old
            // pending state.
            if (GlobalStateHandler.isResetPending) {
                GlobalStateHandler.hasPendingState = false
                GlobalStateHandler.pendingState = null
                GlobalStateHandler.isResetPending = false
            }
            LiveDataMediator.observe(AppBarStateResetListener, this, LifecycleObserverWrapper(SetObservers1(this), 0))
            EventBus.register(CartUpdateEvent, cartUpdateListener)
            EventBus.register(ClickEvent, clickListener)
            // ViewModelProvider uses the factory only when no instance exists yet. After
            // recreation the retained view model is returned, and the freshly read init model does
            // not reach it.
            viewModel2 =
                    ViewModelProvider(
                            this, ResMenuViewModelImpl.Factory(getInitModel()!!, GetViewModel1(this), WeakReference(this))
                    )
                            .get(ResMenuViewModelImpl::class.java)
            val adapterInteractionImpl = RestaurantAdapterInteractionImpl(this)
            adapterInteraction = adapterInteractionImpl
            val headerViewHolder = ResHeaderViewHolder(adapterInteractionImpl)
            infoBarAdapter = headerViewHolder
            binding?.setHeaderViewHolder(headerViewHolder)
            viewModel2?.getSelectedTabId()
            // These posts run after onCreate returns, in the order posted: the app bar is set up
            // before the connectivity handler.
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
            binding?.cartLayout?.setOnClickListener {
                removeTooltipAndSettings()
                interaction.onCartLayoutClicked()
                viewModel2?.logStatsForActionButtonClick()
                // 8 is View.GONE. A cart tap hides the coupon button until something shows it
                // again.
                binding?.couponButton?.visibility = 8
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
            // The cast throws ClassCastException if the view model is not a
            // BaseSnippetInteractionProvider. Most renderers share the same view model as their
            // interaction target.
            val snippetAdapter =
                    UniversalAdapter(
                            getSnippetTypeProvidersList(
                                    viewModel2 as BaseSnippetInteractionProvider,
                                    kotlin.collections.p.W(
                                            ResCardViewRenderer(viewModel2),
                                            ConfigurableResCardViewRenderer(viewModel2, true),
                                            ResCardListViewRenderer(viewModel2),
                                            ZV2RestaurantCardViewRendererType9(),
                                            ZV2ResCardViewRendererType12(viewModel2),
                                            PlanWidgetSnippetType4VR(viewModel2)
                                    )
                            )
                    )
            adapter = snippetAdapter
            recyclerView?.setAdapter(snippetAdapter)
            // Adapter updates will not make the RecyclerView re-measure its own size.
            recyclerView?.setHasFixedSize(true)

            recyclerView?.let {
                    it.setLayoutManager(
                        SpanLayoutConfigGridLayoutManager(this, spanLayoutConfigProvider = ResMenuSpanLayoutConfigProvider(this))
                    )
            }
            // Decorations draw in the order added: spacing, background, divider, then
            // ResMenuActivityItemDecoration. Their item offsets add up.
            recyclerView?.let {
                it.addItemDecoration(SnippetSpacingItemDecoration(ResMenuSpacingProvider(this)))
            }
            recyclerView?.let {
                it.addItemDecoration(SnippetBackgroundItemDecoration(ResMenuBackgroundProvider(this)))
            }
            recyclerView?.let {
                it.addItemDecoration(SnippetDividerItemDecoration(ResMenuDividerProvider(this)))
            }
            recyclerView?.addItemDecoration(ResMenuActivityItemDecoration())
            recyclerView?.visibility = View.VISIBLE
            recyclerView?.let { AtomicViewUtils.configureRecyclerView(it) }

            // getInt returns 0 when "init_mode" is absent, so the header shows by default. Mode 1
            // hides it.
            binding?.headerContainer?.setVisibility(
                    if (intent?.extras?.getInt("init_mode") == 1) View.GONE
                    else View.VISIBLE
            )

            // Mode 1 also hides the app bar, so the list is shown without any header chrome.
            if (intent?.extras?.getInt("init_mode") == 1) {
                binding?.appBarLayout?.visibility = View.GONE
                binding?.headerContainer?.visibility = View.GONE
            }

            // action_type holds "true" or "false" for whether the "z_others" notification channel
            // is enabled at this moment.
            val notificationPermissionEvent = CustomEventMetrics.EventRecord().apply {
                table_name = "NOTIFICATION_PERMISSION"
                action_type = "${NotificationUtils.areNotificationsEnabled(this@ResMenuCartActivity, "z_others")}"
            }
            Jumbo.logEvent(notificationPermissionEvent.build())

            // Views are cached only when the global flag allows it and the list exists. The same
            // snippetsToCache list is cleared in onDestroy.
            if (GlobalStateHandler.shouldCacheSnippetViews() && recyclerView != null) {
                SnippetViewCacheHelper.cacheSnippetViews(
                        snippetsToCache.value, recyclerView!!, androidx.lifecycle.q.a(this)
                )
            }
            // true makes the callback recursive, so nested child fragments are reported too.
            supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallback.value, true)
            var featureFlags: FeatureFlags? = null
            // featureHelper stays null when there is no context or the application does not
            // implement FeatureFlagsProvider.
            if (AtomicViewUtils.getContext(this) != null) {
                featureFlags = (AtomicViewUtils.getContext(this)?.getApplicationContext() as?
                                FeatureFlagsProvider)?.getFeatureFlags()
            }
            featureHelper = featureFlags
        }
    }

    /**
     * Listeners and caches are released before super.onDestroy, while the activity is still valid.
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
        // Visibility is reported false here as well as in onPause.
        onVisibilityChanged(false)
        galleryView?.onLifecycleEventChanged(Lifecycle.Event.ON_DESTROY)
        // Passing null drops every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null)
        // A failure while clearing the snippet cache is only logged, so super.onDestroy still
        // runs.
        try {
            SnippetViewCacheHelper.clearCache(snippetsToCache.value)
        } catch (e: Exception) {
            AppLogger.logException(e)
        }
        super.onDestroy()
    }

    public override fun onImageTextType30Click(data: ImageTextSnippetDataType30?) {
        handleClickAction(data?.clickAction)
    }

    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
        interaction.onActionItemClickedSnippetCommand(actionItemData)
    }

    override fun onPlanWidgetSnippetType4BottomButtonImpression(
        view: View,
        tooltipItemData: ZTooltipDataContainer?
    ) {
        // no impl
    }

    /**
     * The scroll tooltip is dismissed whenever the screen loses focus, not just when it is
     * destroyed.
     */
    override fun onPause() {
        super.onPause()
        onVisibilityChanged(false)
        tooltipManager.dismissTooltip(scrollHelper)
    }

    companion object {
        /**
         * JvmField exposes the key as a plain static field to Java callers. Callers set it in the
         * start intent extras to toggle the app bar.
         */
        @kotlin.jvm.JvmField
        val BUNDLE_FLAG_KEY: String = "SHOW_APPBAR_LAYOUT"
    }
}
