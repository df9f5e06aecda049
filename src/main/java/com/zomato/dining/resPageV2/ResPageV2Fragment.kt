/*
 * Shows one scrollable page of server-driven snippets in a grid list under a collapsing app bar,
 * with paged loading, an error overlay, a sliding bottom container and a header that fades as the
 * bar collapses. The view model's LiveData streams drive the list, and that data flows into the
 * UniversalAdapter created in initUniRecycler. Taps from snippet renderers, the EventBus, view
 * model events and ResPageV2ApiCallListener all go through handleActionItem. That method handles
 * scrolling, story and snippet-update actions itself and passes the remaining types on to
 * DiningClickActionHandler. The order of calls matters: initModel must be read from the arguments
 * before the view model is first touched, because the lazy repository captures it once.
 */
package com.zomato.dining.resPageV2

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.application.zomato.R
import com.application.zomato.tabbed.fragment.SwitchingClickListener
import com.google.android.material.appbar.AppBarLayout
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.recyclerview.SimpleUniversalLoadMoreProvider
import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper
import com.zomato.android.zcommons.utils.MediaActionEvent
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventListener
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.clickAction.DiningClickActionHandler
import com.zomato.dining.commons.DiningSnippetBuilder
import com.zomato.dining.commons.actions.data.DiningActionEvents
import com.zomato.dining.commons.ui.DiningUiHelper
import com.zomato.dining.databinding.FragmentRespageV2Binding
import com.zomato.dining.home.DiningHomeLoadMoreViewHolder
import com.zomato.lifecycle.LiveDataUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.getColorFromColorData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.LoadMoreViewHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.action.ScrollToItemActionData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.helper.BackgroundItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetItemDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.ZTabSnippetType7
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import java.lang.ref.WeakReference
import kotlin.math.abs

/**
 * The base LazyStubFragment inflates getLayoutResourceId, binds it through getLayoutBinding, and
 * then calls onViewInflated, where all of the page setup happens.
 */
class ResPageV2Fragment : LazyStubFragment() {
    /**
     * Implemented by the parent fragment or, failing that, the host context; onAttach resolves it,
     * and the header refresh icon is its only caller here.
     */
    interface ParentCallback {
        fun onHostRefresh()
    }

    companion object {
        /** Runs [action] from [fragment]'s page (its [activity]). */
        @JvmStatic
        fun handleActionItemClick(fragment: ResPageV2Fragment, action: ActionItemData?, activity: FragmentActivity?) =
            fragment.handleActionItem(action, activity)
    }

    /**
     * Assigned only in onViewInflated; handleActionItem and animateBottomContainer read it, so
     * calling them before inflation throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentRespageV2Binding
    var parentCallback: ParentCallback? = null

    /**
     * Read from the "init_model" argument; it must be set before viewModel is first accessed,
     * because repositoryLazy passes whatever value it holds at that moment to the repository.
     */
    var initModel: ResPageV2InitModel? = null
    var headerView: ConstraintLayout? = null
    var snackbarSnippet: SnackbarSnippetType3? = null
    /**
     * Created in initUniRecycler and reused by every scroll_to_snippet action, which only sets a
     * new target position on it.
     */
    var smoothScroller: ResPageV2SmoothScroller? = null
    var viewJob: kotlinx.coroutines.Job? = null
    var coroutineScope: kotlinx.coroutines.CoroutineScope? = null
    var isAnimating = false
    var tabSnippet: ZTabSnippetType7? = null
    var storySnippetData: V2ImageTextSnippetDataType17? = null
    var videoViewModel: BaseVideoVM? = null
    var lastSpanCount = 0
    var toggleButtonData: ToggleButtonData? = null
    var toggleButton: ZButton? = null
    var currentTabIndex = -1

    val tabsList = arrayListOf<Any>()

    val defaultPosition = -1

    val blackColor = -16777216

    var isFirstLoad = true

    val playbackInfo = PlaybackInfo()

    val miniSpacing = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_mini)

    val macroSpacing = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)

    /**
     * Built on first access with the current initModel and the shared fetcher; later changes to
     * initModel do not reach this repository.
     */
    private val repositoryLazy = lazy {
        ResPageV2Repository(initModel, fetcherLazy.value)
    }

    /**
     * Scoped to this fragment through ViewModelProvider, so the factory and its repository are
     * used only when no ResPageV2ViewModelImpl is already stored for it.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(
            this,
            ResPageV2ViewModelImpl.ResPageV2ViewModelFactory(repositoryLazy.value)
        )[ResPageV2ViewModelImpl::class.java]
    }

    private val fetcherLazy = lazy {
        ResPageV2Fetcher()
    }

    /**
     * requireActivity throws if the fragment is detached, so the first access must come after
     * attachment; in practice that is initUniRecycler. The activity captured here is the one
     * renderer taps pass to handleActionItem.
     */
    private val adapterLazy = lazy {
        val activity = requireActivity()
        val renderers = DiningSnippetBuilder.build(
            { actionItemData: ActionItemData? -> handleActionItem(actionItemData, activity) }
        )
        object : UniversalAdapter(renderers) {}.apply {
            // Starts as FINISHED so the footer shows no progress until loadMoreForTab or the
            // loadMoreState observer changes the state.
            queryRequestState = UniversalAdapter.LoadMoreRequestState.FINISHED
            loadMoreProvider = LoadMoreProvider()
            clickHandler = ClickHandler(this@ResPageV2Fragment)
        }
    }

    /**
     * Only Boolean payloads count, as the mute flag; other data and a null videoViewModel leave
     * playback unchanged.
     */
    private val mediaEventListener = EventListener { event ->
        (event.data as? Boolean)?.let { isMuted ->
            videoViewModel?.toggleMuteUnmuteAudio(isMuted)
        }
    }

    /**
     * A payload that is not ActionItemData becomes null, which handleActionItem ignores at once.
     */
    private val fragmentEventListener = EventListener { event ->
        handleActionItem(event.data as? ActionItemData, activity)
    }

    val universalAdapter: UniversalAdapter
        get() = adapterLazy.value

    val viewModel: ResPageV2ViewModelImpl
        get() = viewModelLazy.value

    /**
     * Dispatches on the action type string; a null item or a null type returns without doing
     * anything.
     */
    fun handleActionItem(actionItemData: ActionItemData?, activity: FragmentActivity?) {
        val actionType = actionItemData?.actionType ?: return
        when (actionType) {
            "scroll_to_snippet" -> {
                val snippetId = (actionItemData.actionData as? ScrollToItemActionData)?.id
                binding.appbar.setExpanded(false)
                // Keeps the last matching position, whereas indexOfSnippetId returns the first, so
                // duplicate ids can resolve to different rows in the two paths.
                var index = -1
                universalAdapter.items.forEachIndexed { position, item ->
                    if (snippetId == (item as? Identifiable)?.id) {
                        index = position
                    }
                }
                // -1 means no row matched, and then no scroll starts.
                index.takeIf { it != -1 }?.let { position ->
                    smoothScroller?.targetPosition = position
                    binding.rvResPage.layoutManager?.startSmoothScroll(smoothScroller)
                }
            }

            "open_story_collection" -> {
                // Passes the data last delivered by storySnippetDataEvent, which is null until
                // that event fires.
                viewModel.fetchStoryDetailsV2Type17(storySnippetData)
            }

            "update_snippet" -> {
                val updateSnippetActionData = actionItemData.actionData as? UpdateSnippetActionData
                // The row is replaced only when the id is found and the action carries response
                // data; curateItems turns that data into list rows, and only the first row is
                // used.
                val index = indexOfSnippetId(updateSnippetActionData?.id)
                if (index != -1 && updateSnippetActionData != null) {
                    val snippetResponseData = updateSnippetActionData.data ?: return
                    val item: UniversalRvData? = ListUtils2.getItemAt(
                        0,
                        DiningUiHelper.curateItems(listOf(snippetResponseData))
                    )
                    // When curation yields no row at position 0, the existing item stays as it
                    // was.
                    if (item != null) {
                        universalAdapter.updateItem(index, item)
                    }
                }
            }

            "api_call_on_tap" -> {
                val apiCallActionData = actionItemData.actionData as? ApiCallActionData ?: return
                // Runs the API call only while the fragment is added and its activity is neither
                // finishing nor destroyed; in any other case the tap is dropped silently.
                val fragment = if (isAdded) this else null
                val hostActivity = fragment?.activity ?: return
                if (!hostActivity.isFinishing && !hostActivity.isDestroyed) {
                    // Shows a loader during the call, and ResPageV2ApiCallListener receives the
                    // outcome together with the same action data.
                    ClickActionApiOnTapExecutionHelper.executeApiOnTap(
                        "DiningSdk",
                        apiCallActionData,
                        weakActivity = WeakReference(this.activity),
                        context = requireContext(),
                        listener = ResPageV2ApiCallListener(apiCallActionData, this),
                        showLoader = true
                    )
                }
            }

            else -> {
                DiningClickActionHandler.handleClickAction(actionItemData, activity)
            }
        }
    }

    override fun getLayoutResourceId(): Int = R.layout.fragment_respage_v2

    override fun getLayoutBinding(inflatedView: View): ViewBinding {
        return FragmentRespageV2Binding.bind(inflatedView)
    }

    /**
     * Both subscriptions are removed in onDetach; the listeners are stored in fields so that the
     * same instances can be unsubscribed.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentCallback = (parentFragment ?: context) as? ParentCallback
        parentCallback = (parentFragment ?: context) as? ParentCallback
        EventBus.subscribe(DiningActionEvents, fragmentEventListener)
        EventBus.subscribe(MediaActionEvent, mediaEventListener)
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.unsubscribe(DiningActionEvents, fragmentEventListener)
        EventBus.unsubscribe(MediaActionEvent, mediaEventListener)

        // Detaches the player from the lifecycle, releases it and clears the reference, so later
        // mute events find no player.
        videoViewModel?.let { lifecycle.removeObserver(it) }
        videoViewModel?.release()
        videoViewModel = null
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        // If there is no binding, the method returns and none of the setup below runs.
        val viewBinding = getViewBinding() as FragmentRespageV2Binding? ?: return
        binding = viewBinding

        initModel = arguments?.getSerializable("init_model") as? ResPageV2InitModel
        // Touching viewModel here creates the repository with the initModel assigned just above.
        viewModel.loadPage(isFirstLoad = true)

        headerView = binding.header.root
        binding.headerIcons.refresh.setOnClickListener {
            parentCallback?.onHostRefresh()
        }

        binding.rvResPage.initUniRecycler()

        // Fades the header out while the app bar collapses
        val collapsedOffsetListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val totalScrollRange = appBarLayout.totalScrollRange
            // The guard avoids dividing by zero when the bar cannot scroll. For example, with a
            // range of 200 and an offset of -50 the alpha is 1 - 50/200 = 0.75, and at -200 it
            // reaches 0.
            if (totalScrollRange > 0) {
                headerView?.alpha = 1f - abs(verticalOffset).toFloat() / totalScrollRange
            }
        }
        binding.appbar.addOnOffsetChangedListener(collapsedOffsetListener)

        // Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed,
        // even if the fragment itself lives on.
        LiveDataUtils.observe(viewModel.pageItems, viewLifecycleOwner, Observer { items: List<UniversalRvData>? ->
            universalAdapter.setItems(items)
        })
        LiveDataUtils.observe(
            viewModel.loadingState,
            viewLifecycleOwner,
            Observer { isLoading: Boolean? ->
                binding.shimmerView.visibility = if (isLoading == true) View.VISIBLE else View.GONE
            }
        )
        LiveDataUtils.observe(
            viewModel.showError,
            viewLifecycleOwner,
            Observer { showError: Boolean? ->
                // Its retry shows the page afresh through the host (SwitchingClickListener 14).
                binding.nitroOverlay.setItem(if (showError != true) null else NitroOverlayData().apply {
                    // Any value other than true passes null to the overlay instead of this
                    // no-content data.
                    overlayType = NitroOverlayData.OVERLAY_TYPE_NO_CONTENT_VIEW
                    ncvType = 1
                    ncvRefreshClickListener = SwitchingClickListener(this@ResPageV2Fragment, 14)
                })
            }
        )
        LiveDataUtils.observe(
            viewModel.actionItemEvent,
            viewLifecycleOwner,
            Observer { actionItemData: ActionItemData? ->
                handleActionItem(actionItemData, activity)
            }
        )
        LiveDataUtils.observe(
            viewModel.bottomContainerVisibility,
            viewLifecycleOwner,
            Observer { visibility: Int? ->
                if (visibility != null) {
                    animateBottomContainer(visibility)
                }
            }
        )
        LiveDataUtils.observe(
            viewModel.updateItemData,
            viewLifecycleOwner,
            Observer { update: Pair<Int, UniversalRvData>? ->
                if (update != null) {
                    universalAdapter.updateItem(update.first, update.second)
                }
            }
        )
        LiveDataUtils.observe(
            viewModel.loadTabEvent,
            viewLifecycleOwner,
            Observer { tabId: String? ->
                loadMoreForTab(tabId)
            }
        )
        // Jumps straight to the first matching row, with no animation and no change to the app
        // bar, unlike scroll_to_snippet.
        LiveDataUtils.observe(
            viewModel.scrollToSnippetEvent,
            viewLifecycleOwner,
            Observer { snippetId: String? ->
                val index = indexOfSnippetId(snippetId)
                if (index != -1) {
                    binding.rvResPage.scrollToPosition(index)
                }
            }
        )
        LiveDataUtils.observe(
            viewModel.pageUIConfig,
            viewLifecycleOwner,
            Observer { pageUIConfig: PageUIConfig? ->
                val color = context?.getColorFromColorData(pageUIConfig?.bgColor) ?: return@Observer
                binding.root.setBackgroundColor(color)
            }
        )
        LiveDataUtils.observe(
            viewModel.storySnippetDataEvent,
            viewLifecycleOwner,
            Observer { data: V2ImageTextSnippetDataType17? ->
                storySnippetData = data
            }
        )
        LiveDataUtils.observe(
            viewModel.loadMoreState,
            viewLifecycleOwner,
            Observer { state: UniversalAdapter.LoadMoreRequestState? ->
                if (state != null) {
                    // The state comes from the view model alone; passing a null payload leaves the
                    // footer with no progress view.
                    universalAdapter.updateLoadMoreState(state, null)
                }
            }
        )
    }

    /**
     * Wires the scroll listener, the smooth scroller, the adapter and the span-config grid layout.
     * The three item decorations are then added in order: spacing, snippet, background.
     */
    private fun Container.initUniRecycler() {
        addOnScrollListener(RecyclerCallback(this@ResPageV2Fragment))
        smoothScroller = ResPageV2SmoothScroller(this@ResPageV2Fragment, this, context)
        this.adapter = universalAdapter
        this.layoutManager =
            SpanLayoutConfigGridLayoutManager(
                context,
                spanConfig = ResPageV2SpanConfig(this@ResPageV2Fragment)
            )
        addItemDecoration(
            SpacingConfigItemDecoration(
                ResPageV2SpacingConfigurationProvider(universalAdapter)
            )
        )
        addItemDecoration(SnippetItemDecoration(ResPageV2ScrollListener(this@ResPageV2Fragment, this)))
        addItemDecoration(BackgroundItemDecoration(
            ResPageV2ImpressionListener(this@ResPageV2Fragment, this),
            fillColor = ResourceUtils.getColor(R.color.sushi_white),
            context = context
        ))
    }

    /**
     * Connects adapter pagination to the view model: it reports whether more data exists and the
     * page size, and it supplies the dining footer view.
     */
    inner class LoadMoreProvider : SimpleUniversalLoadMoreProvider() {
        override fun hasMoreData(): Boolean {
            return viewModel.hasMoreData
        }

        override fun onLoadMore(payload: Any?) {
            // The load is skipped when the fragment is not added or its activity is finishing or
            // destroyed.
            val fragment = this@ResPageV2Fragment.takeIf { it.isAdded } ?: return
            val activity = fragment.activity ?: return
            if (!activity.isFinishing && !activity.isDestroyed) {
                loadMoreForTab(null)
            }
        }

        override fun getLoadMoreView(context: Context): LoadMoreViewHolder {
            return DiningHomeLoadMoreViewHolder(context, this)
        }

        override val size: Int
            get() = viewModel.paginationSize
    }

    /**
     * Sets the request type to LOAD_MORE, shows the footer progress in the page background color,
     * and requests the next page. A tabId of "x" sends {"tab_id": "x"}; null sends an empty map.
     */
    fun loadMoreForTab(tabId: String?) {
        viewModel.requestType = RequestType.LOAD_MORE
        val context = context
        // Falls back to sushi_white when there is no context or the page config has no resolvable
        // color.
        val bgColor = if (context != null) {
            context.getColorFromColorData(viewModel.pageUIConfig.value?.bgColor)
                ?: ResourceUtils.getColor(R.color.sushi_white)
        } else {
            ResourceUtils.getColor(R.color.sushi_white)
        }
        universalAdapter.updateLoadMoreState(
            UniversalAdapter.LoadMoreRequestState.STARTED,
            DiningHomeLoadMoreViewHolder.PayloadLoadingView.PROGRESS(bgColor)
        )
        tabId?.let {
            val params = mutableMapOf<String, String>()
            params["tab_id"] = tabId
            viewModel.loadPage(params, false)
        } ?: viewModel.loadPage(mapOf(), false)
    }

    /**
     * GONE slides the container down by its own height, so a container that has not been laid out
     * (height 0) does not move. Any other value, including INVISIBLE, slides it back to 0.
     */
    fun animateBottomContainer(visibility: Int) {
        if (visibility == View.GONE) {
            val height = binding.bottomContainer.height.toFloat()
            binding.bottomContainer.animate()?.translationY(height)?.start()
        } else {
            binding.bottomContainer.animate()?.translationY(0f)?.start()
        }
    }

    /**
     * Returns the first Identifiable item whose id equals snippetId, or -1 if none matches; a null
     * snippetId matches an Identifiable item whose id is null.
     */
    fun indexOfSnippetId(snippetId: String?): Int {
        return universalAdapter.items.indexOfFirst {
            it is Identifiable && it.id == snippetId
        }
    }

}
