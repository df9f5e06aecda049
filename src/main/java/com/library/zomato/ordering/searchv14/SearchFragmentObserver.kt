/*
 * Applies values emitted to a search screen and an auto-suggestion screen onto their views, using
 * one observer class whose integer kind picks the branch that handles them. Kind 0 takes a
 * SearchFragmentState and rebuilds the billboard header: video, animation or image media, title
 * and overlay text, a header snippet list and a header counter, all written straight into view
 * fields held by SearchV14Fragment. Kind 1 rewrites counts in the titles of filter pills inside
 * the main adapter and sends partial-change payloads. Kind 2 hands a bus event's tab-snippet
 * action to ContainerScrollHelper, and any other kind forwards a tab snippet to the suggestion
 * fragment's listener. The view model's requestType is read during each call, so how much of the
 * billboard list is cleared or rebuilt depends on the request type current at that moment.
 */
package com.library.zomato.ordering.searchv14

import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.application.zomato.R
import com.library.zomato.ordering.home.ContainerScrollHelper
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartClickListener2
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator as CuratorsSource
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel.SearchFragmentState
import com.library.zomato.ordering.uikit.OrderingUikitTracker
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.filters.pills.vr.HorizontalPillVR
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.commons.events.BusEvent
import com.zomato.commons.helpers.CommonsHelper as CollectionHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getGravity as alignmentToGravity
import com.zomato.ui.atomiclib.utils.getTextWithIcons as buildTextWithIcons
import com.zomato.ui.atomiclib.utils.ListUtils2.getItemSafely
import com.zomato.ui.atomiclib.utils.getPlaceholderDrawable
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.setPaddingDimens as setPaddingResources
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.data.action.AddOrUpdateTabSnippetItemActionData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetTrackingDecoration
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.utils.UiViewUtils.setImageData as loadImageData
import com.zomato.zimageloader.ZImageLoader
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The fragment is cast to SearchV14Fragment for kinds 0, 1 and 2 and to AutoSuggestionV14Fragment
 * for every other kind, so a fragment and kind that don't match fail with a ClassCastException on
 * the first emission. Each branch also casts value to the type that branch expects.
 */
class SearchFragmentObserver(@JvmField val fragment: LazyStubFragment, @JvmField val kind: Int) : LifecycleObserver {

    /**
     * Dispatches on kind. Each branch reads and writes the fragment's views directly, so it has to
     * run on the main thread.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as SearchFragmentState?
                val searchFragment = fragment as SearchV14Fragment
                // A billboard is shown only when it carries an image, a media or an animation
                val info = state?.billboardInfo?.takeIf {
                    !(it.image?.url.isNullOrEmpty() && it.media == null) ||
                            !it.image?.animationData?.url.isNullOrEmpty()
                }
                info?.let { billboardInfo ->
                    searchFragment.billboardDefaultView?.visibility = View.GONE
                    searchFragment.billboardContainer?.background = null
                    // Height comes from the image's aspect ratio, else the video's, else 1.5. For
                    // example, a 1080 px screen width over 1.5 gives a 720 px tall image, Lottie
                    // and video view.
                    val aspectRatio = billboardInfo.image?.aspectRatio
                        ?: (billboardInfo.media?.mediaData as? NetworkVideoData)?.aspectRatio ?: 1.5f
                    val height = (ViewUtils.getScreenWidth() / aspectRatio).toInt()
                    // The fade is registered before any visibility or size change below, so those
                    // changes in this frame are animated; calling it afterwards would leave them
                    // unanimated.
                    searchFragment.billboardContainer?.let { TransitionManager.beginDelayedTransition(it, Fade(Fade.IN)) }
                    // With no click action the listener is cleared, so a tap on a later billboard
                    // without an action does not reuse the previous billboard's action.
                    billboardInfo.clickAction?.let { clickAction ->
                        searchFragment.billboardContainer?.setOnClickListener(
                            CartClickListener2(7, searchFragment, clickAction))
                    } ?: run {
                        searchFragment.billboardContainer?.setOnClickListener(null)
                    }
                    searchFragment.billboardImageView?.layoutParams?.height = height
                    searchFragment.billboardLottieView?.layoutParams?.height = height
                    searchFragment.billboardLayout?.visibility = View.VISIBLE
                    searchFragment.billboardBottomView?.visibility = View.VISIBLE
                    // Media holding NetworkVideoData takes the video path; any other media, or
                    // none, falls through to the animation or image path below.
                    val mediaData = billboardInfo.media?.mediaData
                    (mediaData as? NetworkVideoData)?.let { networkVideoData ->
                        searchFragment.billboardImageView?.visibility = View.GONE
                        // The stub is inflated only while billboardVideoView is still null, so
                        // later emissions reuse the same view instead of inflating again.
                        if (searchFragment.billboardVideoView == null) {
                            searchFragment.billboardVideoView =
                                searchFragment.billboardVideoStub?.inflate() as? MediaSnippetType1VideoView
                        }
                        searchFragment.billboardVideoView?.let { videoView ->
                            videoView.visibility = View.VISIBLE
                            // resetState clears the previous video before new data is bound.
                            // Reassigning layoutParams, rather than only changing the height
                            // field, requests a layout with the new height.
                            videoView.resetState()
                            videoView.layoutParams = videoView.layoutParams.also { params -> params.height = height }
                            // The bottom controls and the play, pause, rewind and forward controls
                            // are hidden, so the billboard video shows without player controls.
                            videoView.findViewById<View>(R.id.leftBottomControlsContainer)?.visibility = View.GONE
                            videoView.findViewById<View>(R.id.pausePlayRewindForward)?.visibility = View.GONE
                            // showMute is set after setFrom so it overrides whatever value setFrom
                            // copied in. Keep-screen-on and audio focus are turned off for this
                            // video.
                            val videoData = MediaSnippetType1VideoData().also { data ->
                                data.shouldKeepScreenOn = false
                                data.shouldTakeAudioFocus = false
                                data.setFrom(networkVideoData)
                                data.snippetVideoConfig?.showMute = 0
                            }
                            // The view model gets the same data object as its item and is attached
                            // to the view; only after that is the data set on the view.
                            val videoVM = MediaSnippetType1VideoVM(videoView, videoData,
                                BillboardVideoCallback(searchFragment)).apply {
                                item = videoData
                            }
                            videoView.setupVideoVMInteraction(videoVM)
                            videoView.setData(videoData)
                            searchFragment.onBillboardVideoSetup()
                            // An impression is tracked on every emission that carries a video
                            // billboard, not only the first.
                            OrderingUikitTracker.trackVideoEvent(networkVideoData, "impression", null, null, null)
                        }
                        // Reports whether the billboard now shows a video; the non-video path and
                        // the no-billboard path both pass false.
                        searchFragment.updateVideoBillboardState(true)
                    } ?: run {
                        // Leaving the video path releases the old video view model before hiding
                        // the view.
                        searchFragment.billboardVideoView?.videoVM?.release()
                        searchFragment.billboardVideoView?.visibility = View.GONE
                        if (!billboardInfo.image?.animationData?.url.isNullOrEmpty()) {
                            // The animation is set up in a coroutine on the fragment's
                            // lifecycleScope on the main dispatcher, so it is cancelled when that
                            // lifecycle ends. Uncaught errors go to BillboardExceptionHandler,
                            // which is registered under the CoroutineExceptionHandler key.
                            searchFragment.lifecycleScope.launch(
                                BillboardExceptionHandler(CoroutineExceptionHandler.Key, searchFragment) + Dispatchers.Main
                            ) {
                                searchFragment.setupBillboardAnimation(billboardInfo)
                            }
                        } else {
                            // The URL and cross-fade settings come from the image first, else from
                            // ImageData media. The Lottie view is hidden so only the static image
                            // shows.
                            val url = billboardInfo.image?.url
                                ?: (billboardInfo.media?.mediaData as? ImageData)?.url
                            val crossFadeConfig = (billboardInfo.image?.crossFadeConfig
                                ?: (billboardInfo.media?.mediaData as? ImageData)?.crossFadeConfig)?.toImageLoaderCrossFadeConfig()
                            searchFragment.billboardImageView?.visibility = View.VISIBLE
                            searchFragment.billboardLottieView?.visibility = View.GONE
                            ZImageLoader.loadImage(searchFragment.billboardImageView, url,
                                getPlaceholderDrawable(billboardInfo.image?.placeHolderColor,
                                    searchFragment.billboardImageView, false), crossFadeConfig)
                        }
                        searchFragment.updateVideoBillboardState(false)
                    }
                    searchFragment.billboardTitle.setTextData(ZTextData.create(26, billboardInfo.title,
                        defaultTextColorAttr = android.R.attr.textColorPrimary))
                    searchFragment.billboardSubtitle.setTextData(ZTextData.create(13, billboardInfo.subtitle,
                        defaultTextColorAttr = android.R.attr.textColorSecondary))
                    // A title or subtitle without an alignment falls back to START gravity.
                    searchFragment.billboardTitle?.gravity =
                        billboardInfo.title?.alignment?.let { alignmentToGravity(it) } ?: Gravity.START
                    searchFragment.billboardSubtitle?.gravity =
                        billboardInfo.subtitle?.alignment?.let { alignmentToGravity(it) } ?: Gravity.START
                    // The text strip is hidden only when title and subtitle are both empty.
                    // Otherwise its background is bgColor, or sushi_grey_050 when that colour
                    // can't be resolved or the fragment has no context.
                    if (billboardInfo.title?.text.isNullOrEmpty() && billboardInfo.subtitle?.text.isNullOrEmpty()) {
                        searchFragment.billboardTextContainer?.visibility = View.GONE
                    } else {
                        searchFragment.billboardTextContainer?.visibility = View.VISIBLE
                        searchFragment.billboardTextContainer?.setBackgroundColor(
                            searchFragment.context?.resolveColor(billboardInfo.bgColor)
                                ?: ResourceUtils.getColor(R.color.sushi_grey_050))
                    }
                    billboardInfo.overlayData?.let { overlayData ->
                        searchFragment.overlayContainer?.visibility = View.VISIBLE
                        searchFragment.overlayImage?.let {
                            loadImageData(overlayData.bottomStartImage, it, R.dimen.size24, null)
                        }
                        // setTextData must run before the icon step, because buildTextWithIcons
                        // reads the title text back from the view.
                        searchFragment.overlayTitle.setTextData(ZTextData.create(58, overlayData.bottomStartTitle,
                            defaultTextColor = R.color.sushi_white))
                        // Icons are rebuilt into the text only when a suffix icon code exists. The
                        // start and end drawables are cleared first, so no earlier drawable shows
                        // beside the inline icons. The prefix icon is passed along but is reached
                        // only in that case.
                        if (!overlayData.bottomStartTitle?.suffixIcon?.code.isNullOrEmpty() &&
                            searchFragment.overlayTitle?.context != null) {
                            searchFragment.overlayTitle?.setTextDrawableStart(null)
                            searchFragment.overlayTitle?.setTextDrawableEnd(null)
                            searchFragment.overlayTitle?.let { titleView ->
                                val context = titleView.context
                                val textColor = context.resolveColor(overlayData.bottomStartTitle?.color)
                                    ?: ContextCompat.getColor(context, R.color.sushi_white)
                                // The suffix icon falls back to the title colour, then to white
                                val iconColor = context.resolveColor(overlayData.bottomStartTitle?.suffixIcon?.color)
                                    ?: context.resolveColor(overlayData.bottomStartTitle?.color)
                                    ?: ContextCompat.getColor(context, R.color.sushi_white)
                                titleView.text = buildTextWithIcons(context, titleView.text, textColor,
                                    overlayData.bottomStartTitle?.suffixIcon?.code,
                                    overlayData.bottomStartTitle?.prefixIcon?.code, titleView.textSize, true,
                                    listOf(iconColor))
                            }
                        }
                        searchFragment.overlaySubtitle.setTextData(ZTextData.create(58,
                            overlayData.bottomStartSubtitle1, defaultTextColor = R.color.sushi_white))
                        searchFragment.overlayTitle?.gravity = alignmentToGravity(overlayData.bottomStartTitle?.alignment)
                        searchFragment.overlaySubtitle?.gravity =
                            alignmentToGravity(overlayData.bottomStartSubtitle1?.alignment)
                        // Without an overlay alignment, the overlay sits at the bottom start of
                        // its container.
                        searchFragment.overlayContainer?.gravity = if (overlayData.alignment.isNullOrEmpty()) {
                            Gravity.BOTTOM or Gravity.START
                        } else {
                            alignmentToGravity(overlayData.alignment)
                        }
                    } ?: run {
                        searchFragment.overlayContainer?.visibility = View.GONE
                    }
                    // The game button is shown and filled only when the billboard has a
                    // bottomAnimatedButton; otherwise it is hidden.
                    billboardInfo.bottomAnimatedButton?.let {
                        searchFragment.billboardGameButton?.apply {
                            visibility = View.VISIBLE
                            setData(it)
                        }
                    } ?: run {
                        searchFragment.billboardGameButton?.visibility = View.GONE
                    }
                    val headerSnippet = billboardInfo.headerItem
                    // NORMAL and INITIAL requests start the header list from empty. The items list
                    // is cleared directly, with no adapter notification, before any new header
                    // item is added below.
                    if (searchFragment.getSearchViewModel().requestType == RequestType.NORMAL ||
                        searchFragment.getSearchViewModel().requestType == RequestType.INITIAL) {
                        searchFragment.getBillboardAdapter().items.clear()
                    }
                    // The header list is rebuilt only when the request is not LOAD_MORE and either
                    // the adapter is empty or a new header exists. For example, a NORMAL request
                    // with no header clears the list, hides the RecyclerView and leaves it hidden,
                    // while a LOAD_MORE request leaves the existing list as it is.
                    if (searchFragment.getSearchViewModel().requestType != RequestType.LOAD_MORE &&
                        (searchFragment.getBillboardAdapter().itemCount == 0 || headerSnippet != null)) {
                        searchFragment.billboardRecyclerView?.visibility = View.GONE
                        // The header is shown only when its snippetData is a
                        // SnippetItemListResponse with a non-null itemList; otherwise the
                        // RecyclerView stays hidden.
                        if (headerSnippet != null &&
                            (headerSnippet.snippetData as? SnippetItemListResponse)?.itemList != null) {
                            if (searchFragment.billboardRecyclerView == null) {
                                searchFragment.billboardRecyclerView =
                                    searchFragment.billboardRecyclerViewStub?.inflate() as? ZTouchInterceptRecyclerView
                            }
                            if (searchFragment.billboardRecyclerView != null) {
                                // The layout manager, decorations and pool are set up only while
                                // the RecyclerView has no adapter, so repeated emissions don't add
                                // the same decorations again.
                                if (searchFragment.billboardRecyclerView?.adapter == null) {
                                    searchFragment.billboardRecyclerView?.adapter = searchFragment.getBillboardAdapter()
                                    searchFragment.billboardRecyclerView?.let { recyclerView ->
                                        recyclerView.adapter = searchFragment.getBillboardAdapter()
                                        val manager: LinearLayoutManager = BillboardLayoutManager(recyclerView.context,
                                            12, callback = BillboardScrollCallback(searchFragment))
                                        // recycleChildrenOnDetach returns this list's child views
                                        // to the pool when the RecyclerView is detached from the
                                        // window.
                                        manager.recycleChildrenOnDetach = true
                                        recyclerView.layoutManager = manager
                                        recyclerView.setHasFixedSize(true)
                                        recyclerView.addItemDecoration(SpacingItemDecoration(
                                            BillboardHeaderSpacingConfiguration(searchFragment.getBillboardAdapter())))
                                        recyclerView.addItemDecoration(SnippetItemDecoration(
                                            BillboardDecorationCallback(searchFragment, recyclerView)))
                                        recyclerView.addItemDecoration(SnippetTrackingDecoration(
                                            BillboardTrackingCallback(searchFragment)))
                                        searchFragment.getBillboardAdapter()
                                            .setRecyclerViewPool(RecyclerView.RecycledViewPool())
                                    }
                                }
                                // The runnable is posted to the search container, so it runs only
                                // after this call has finished changing the views.
                                searchFragment.searchContainer?.post(SearchFragmentRunnable(searchFragment, 0))
                                searchFragment.billboardRecyclerView?.visibility = View.VISIBLE
                                // The header snippet is curated into list items and appended after
                                // the list is made visible.
                                searchFragment.getBillboardAdapter()
                                    .addItems(CuratorsSource.curateSnippets(listOf(headerSnippet)))
                            }
                        }
                    }
                    // The lambda ends with Unit so that let yields a non-null result, and the
                    // no-billboard branch below runs only when info is null.
                    Unit
                } ?: run {
                    // With no billboard, passing a null transition makes TransitionManager use its
                    // default transition. If the header list still has items, only the media, text
                    // and overlay views are hidden and the list stays; otherwise the whole
                    // billboard layout is hidden.
                    searchFragment.billboardContainer?.let { TransitionManager.beginDelayedTransition(it, null) }
                    if (CollectionHelper.isEmpty(searchFragment.getBillboardAdapter().items)) {
                        searchFragment.billboardLayout?.visibility = View.GONE
                    } else {
                        searchFragment.billboardTextContainer?.visibility = View.GONE
                        searchFragment.billboardLottieView?.visibility = View.GONE
                        searchFragment.billboardImageView?.visibility = View.GONE
                        searchFragment.billboardVideoView?.visibility = View.GONE
                        searchFragment.overlayContainer?.visibility = View.GONE
                        searchFragment.billboardRecyclerView?.visibility = View.VISIBLE
                    }
                    searchFragment.billboardBottomView?.visibility = View.GONE
                    // The app bar collapses only when both banner checks return false and the
                    // header list is empty; a null result from either check leaves the app bar as
                    // it is.
                    if (searchFragment.getSearchViewModel().isBannerSnippetDataPresent() == false &&
                        searchFragment.getSearchViewModel().isBannerHeaderSnippetDataPresent() == false &&
                        CollectionHelper.isEmpty(searchFragment.getBillboardAdapter().items)) {
                        searchFragment.appBarLayout?.setExpanded(false)
                    }
                    searchFragment.updateVideoBillboardState(false)
                }
                // TAB_REFRESH requests leave the header counter and its related paddings and
                // backgrounds untouched.
                if (searchFragment.getSearchViewModel().requestType != RequestType.TAB_REFRESH) {
                    val headerCounterData = state?.billboardInfo?.headerCounterData
                    if (headerCounterData != null) {
                        searchFragment.headerCounterView?.visibility = View.VISIBLE
                        searchFragment.headerCounterView?.run {
                            // Animation is turned off on the data itself; the count-up is driven
                            // separately, either through animateHeaderCounter or later through
                            // pendingCounterValue.
                            headerCounterData.shouldAnimateCounter = false
                            setData(headerCounterData)
                        }
                        // With a counter, the image and Lottie views get a size_32 bottom padding
                        // and the app bar and header become transparent. Without a counter, the
                        // two paddings are set back to zero.
                        searchFragment.billboardImageView?.setPaddingResources(bottom = R.dimen.size_32)
                        searchFragment.appBarLayout?.setBackgroundColor(ResourceUtils.getColor(R.color.color_transparent))
                        searchFragment.headerContainer?.setBackgroundColor(ResourceUtils.getColor(R.color.color_transparent))
                        searchFragment.billboardLottieView?.setPaddingResources(bottom = R.dimen.size_32)
                        // The counter animates right away only while the screen is resumed
                        if (searchFragment.activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true) {
                            // Animating now clears pendingCounterValue, so only a value that was
                            // not animated is kept pending; otherwise the latest value is stored
                            // there.
                            searchFragment.pendingCounterValue = null
                            searchFragment.animateHeaderCounter(headerCounterData.bottomContainer?.counterData?.counterValue)
                        } else {
                            searchFragment.pendingCounterValue =
                                headerCounterData.bottomContainer?.counterData?.counterValue
                        }
                    } else {
                        searchFragment.headerCounterView?.visibility = View.GONE
                        searchFragment.billboardImageView?.setPaddingResources(bottom = R.dimen.dimen_0)
                        searchFragment.billboardLottieView?.setPaddingResources(bottom = R.dimen.dimen_0)
                    }
                }
                // The header background colour is applied last, on both the billboard and the
                // no-billboard paths. If the colour does not resolve, the container keeps its
                // current background.
                val context = searchFragment.context
                if (context != null) {
                    context.resolveColor(state?.billboardInfo?.headerBgColor)?.let {
                        searchFragment.billboardContainer?.setBackgroundColor(it)
                    }
                }
            }
            1 -> {
                // The map keys are matched against a filter's parentModelID and the values are
                // counts. A key that isn't a String or a value that isn't a Number fails its cast.
                val filterCountChangeHashMap = value as HashMap<*, *>?
                val searchFragment = fragment as SearchV14Fragment
                if (filterCountChangeHashMap != null && filterCountChangeHashMap.size > 0) {
                    // Only the first MIXED_PILLS pill row in the main adapter is updated; if there
                    // is none, the whole map is ignored.
                    val position = searchFragment.getMainAdapter().items.indexOfFirst {
                        it is HorizontalPillRvData && it.listType == "MIXED_PILLS"
                    }
                    if (position != -1) {
                        val pillRvData = searchFragment.getMainAdapter().getItem(position) as? HorizontalPillRvData
                        for (entry in filterCountChangeHashMap.entries) {
                            // The key is compared ignoring case, and Kotlin's nullable equals
                            // treats a null key as matching a null parentModelID. index is null
                            // when the row has no pill list and -1 when no pill matches; either
                            // value skips the entry.
                            val index = pillRvData?.horizontalListItems?.indexOfFirst {
                                it is PillRenderer.PillData && it.data is FilterObject.FilterItem &&
                                        (entry.key as String?).equals(
                                            (it.data as? FilterObject.FilterItem)?.parentModelID, ignoreCase = true)
                            }
                            if (index != null && index != -1) {
                                val pillData = getItemSafely(index, pillRvData?.horizontalListItems) as? PillRenderer.PillData
                                val filter = (pillData?.data as? FilterObject.FilterItem)
                                    ?.takeIf { it.filterTitleAppendConfig?.shouldAppendCountInTitle == true }
                                if (pillData != null && filter != null) {
                                    // A count of 0 restores the plain title; any other count
                                    // formats the base title and the count through
                                    // text_with_number. When a config title is present it is the
                                    // base, so a new count is not appended to text that already
                                    // holds the previous one.
                                    if ((entry.value as Number).toInt() == 0) {
                                        filter.textData?.text =
                                            filter.filterTitleAppendConfig?.title?.text ?: filter.textData?.text
                                    } else {
                                        filter.textData?.text = ResourceUtils.getString(R.string.text_with_number,
                                            filter.filterTitleAppendConfig?.title?.text ?: filter.textData?.text,
                                            entry.value)
                                    }
                                    // notifyItemChanged with a payload lets the row's binder
                                    // update just this pill at its index instead of rebinding the
                                    // whole row. One notification is sent per matching entry.
                                    searchFragment.getMainAdapter().notifyItemChanged(position,
                                        HorizontalPillVR.Payload.UpdateItem(index, pillData))
                                }
                            }
                        }
                    }
                }
            }
            2 -> {
                // value must be a non-null BusEvent. Its data is passed on as
                // AddOrUpdateTabSnippetItemActionData, or as null when it is of another type.
                val event = value as BusEvent
                val searchFragment = fragment as SearchV14Fragment
                val actionData = event.data as? AddOrUpdateTabSnippetItemActionData
                ContainerScrollHelper.addOrUpdateTabSnippet(searchFragment.getMainAdapter(), actionData)
            }
            else -> {
                // The tab snippet, possibly null, is forwarded only while the suggestion fragment
                // is showing its tab-switch shimmer; at other times the emission is dropped.
                val snippet = value as BaseTabSnippet?
                val suggestionFragment = fragment as AutoSuggestionV14Fragment
                if (suggestionFragment.showShimmerForTabSwitch) {
                    suggestionFragment.interactionListener?.onTabSnippetChanged(snippet)
                }
            }
        }
    }
}
